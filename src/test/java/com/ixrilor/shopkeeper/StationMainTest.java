/*
 * Robolectric tests of the app's start. They cover the splash's timed hand-off to MainActivity,
 * MainActivity closing into login when no shop id is stored, and tabs and pages staying in step.
 * They also cover Bluetooth being off or missing, connecting to a bonded printer, and the push
 * receiver's broadcast. A shop id is stored through PrefsUtil before MainActivity is built in each
 * test that needs the main screen. ShopKeeperApplication statics such as bluetoothAdapter are set
 * directly to set up each case.
 */
package com.ixrilor.shopkeeper;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.ixrilor.shopkeeper.login.LoginActivity;
import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.order.OrderMessageReceiver;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's start: splash, its four-tab main screen, the printer it connects to, and the
 * push receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class StationMainTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void splashLeadsToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock on two seconds, so a delayed hand-off of up to that long
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(true, splash.isFinishing());
        StandIn.next(MainActivity.class);
    }

    @Test
    public void withoutAStationTheLoginOpens() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(true, main.isFinishing());
        StandIn.next(LoginActivity.class);
    }

    @Test
    public void tabsAndPagesStayInStepAndBluetoothOffIsAskedOn() {
        // A stored shop id keeps MainActivity open; Bluetooth is left off, so it has to ask for it
        // to be turned on.
        PrefsUtil.put("shop_id", "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // Tapping tab2 must move the pager to page 2 and check radio2.
        StandIn.click(main.findViewById(R.id.tab2));
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(true, ((RadioButton) main.findViewById(R.id.radio2)).isChecked());
        // The other direction: moving the pager must check the matching radio and uncheck the
        // previous one; idle lets any posted page-change work run.
        main.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ((RadioButton) main.findViewById(R.id.radio3)).isChecked());
        assertEquals(false, ((RadioButton) main.findViewById(R.id.radio2)).isChecked());
    }

    @Test
    public void withoutBluetoothThePagesShowAndANewIntentOpensTheOrders() {
        PrefsUtil.put("shop_id", "1001");
        // With a null adapter the app must toast that Bluetooth is unsupported and still set up
        // its pages.
        ShopKeeperApplication.bluetoothAdapter = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(application.getString(R.string.device_not_support_bluetooth), ShadowToast.getTextOfLatestToast());
        // A new intent without extras must bring the pager to page 1.
        controller.newIntent(new Intent(application, MainActivity.class));
        assertEquals(1, controller.get().viewPager.getCurrentItem());
    }

    @Test
    public void theFirstBondedPrinterIsConnected() throws Exception {
        PrefsUtil.put("shop_id", "1001");
        // Sets up Bluetooth on and one bonded printer named POS-58, with no printer connected yet.
        StandIn.bondedPrinter();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the connection is made and the status text is set, since neither happens
        // while the activity is being set up.
        StandIn.waitFor(() -> ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_CONNECTED
                && ShopKeeperApplication.printerStatusText.length() > 0);
        // The expected status text carries the bonded device's name, POS-58.
        assertEquals("已连接：POS-58", ShopKeeperApplication.printerStatusText);
    }

    @Test
    public void aPushMessageAsksForTheOrders() {
        // Sends an explicit broadcast to OrderMessageReceiver; idle delivers it, and the shadow
        // application records any broadcast the receiver sends on.
        application.sendBroadcast(new Intent("push").setClass(application, OrderMessageReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, shadowOf(application).getBroadcastIntents().stream().anyMatch(intent -> "action_get_order".equals(intent.getAction())));
    }
}
