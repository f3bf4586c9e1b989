package com.ixrilor.shopkeeper;

import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import ixrilor.com.okhttp.MyOkHttp;
import standin.StandInServer;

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
        System.setProperty(MyOkHttp.BACKEND, server.url());
        return server;
    }

    /**
     * Taps the view and runs what the tap posted, which also lets ButterKnife's click guard
     * accept the next tap.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
