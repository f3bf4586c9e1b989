package com.ixrilor.shopkeeper;

import com.umeng.message.PushAgent;

/**
 * Registers this device with the push service off the main thread, so that the shop's order
 * messages reach it.
 */
class StartupTask implements Runnable {

    private final MainActivity activity;

    StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PushAgent.getInstance(activity).enable();
    }
}
