/*
 * Stand-in for Umeng's update SDK (its old API is served by no registry). It carries only the
 * members the app calls. There is no update server here, so every check finds no update.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(UpdateStatus.No);
        }
    }
}
