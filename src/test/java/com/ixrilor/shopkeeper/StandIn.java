package com.ixrilor.shopkeeper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.shared.LoginSP;

import ixrilor.com.okhttp.MyOkHttp;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend afresh, from its seed, on a free loopback port and points the app
 * at it.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new StandInServer();
        server.start();
        // A process starts without a printer; the sandbox keeps statics from the test before.
        ShopKeeperApplication.printer = null;
        System.setProperty(MyOkHttp.BACKEND, server.url());
        return server;
    }

    /** Starts the stand-in afresh with the seed's shop 1001 logged in. */
    public static StandInServer startWithShop() throws IOException {
        StandInServer started = start();
        LoginSP.saveShopId(RuntimeEnvironment.getApplication(), "1001");
        return started;
    }

    /** The next screen the app started, which must be of the expected class. */
    public static Intent next(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Taps the view and runs what the tap posted, which also lets ButterKnife's click guard
     * accept the next tap.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the grid's photo slot and answers the gallery the screen opens with a new PNG picture
     * file in the folder.
     */
    public static void pickPhoto(Activity activity, GridView grid, int slot, File folder) throws IOException {
        grid.performItemClick(null, slot, slot);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(folder, "photo" + slot + ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(slot, 0, 0xFF0000);
        javax.imageio.ImageIO.write(image, "png", photo);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Bluetooth on, with one bonded printer, POS-58, and no printer connected yet. */
    public static BluetoothDevice bondedPrinter() {
        ShopKeeperApplication.printer = null;
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("POS-58");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    /** The text that reached the connected printer's socket so far, read as the printer's GBK. */
    public static String printed() throws Exception {
        Field socket = BluetoothPrinter.class.getDeclaredField("socket");
        socket.setAccessible(true);
        InputStream sink = shadowOf((BluetoothSocket) socket.get(ShopKeeperApplication.printer)).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, Charset.forName("GBK"));
    }

    /** Runs the main looper, its clock moving on, until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
