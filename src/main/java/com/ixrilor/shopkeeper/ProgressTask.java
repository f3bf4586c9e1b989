package com.ixrilor.shopkeeper;

import android.view.View;

/**
 * Moves the page's progress bar up to the given progress a step at a time, off the main thread;
 * at 100 the bar goes away.
 */
class ProgressTask implements Runnable {

    private final MyWebActivity activity;
    private final int progress;

    ProgressTask(MyWebActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        while (activity.loadProgress < progress) {
            final int step = ++activity.loadProgress;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progressBar.setProgress(step);
                }
            });
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (progress >= 100) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.pageLoading = false;
                }
            });
        }
    }
}
