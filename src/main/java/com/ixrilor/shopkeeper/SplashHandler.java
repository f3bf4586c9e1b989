/*
 * Handles any message, whatever its what value, by opening the older main screen and closing the
 * splash so that back does not return to it.
 */
package com.ixrilor.shopkeeper;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Leaves the splash screen for the older main screen.
 */
class SplashHandler extends Handler {

    private final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
