package com.ixrilor.shopkeeper;

import android.os.CountDownTimer;

/**
 * The splash screen's wait; when it is over the splash's handler moves on.
 */
class SplashTimer extends CountDownTimer {

    private final SplashActivity activity;

    SplashTimer(SplashActivity activity, byte unused) {
        super(2000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(0);
    }
}
