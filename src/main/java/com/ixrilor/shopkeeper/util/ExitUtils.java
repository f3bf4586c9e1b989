/*
 * Implements press-twice-to-exit. The first call shows an exit hint toast and opens a one-second
 * window. A second call inside that window cancels the toast and runs the exit listener. All state
 * is static and shared by every caller, and each call replaces the stored listener.
 */
package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.widget.Toast;

import com.ixrilor.shopkeeper.R;

public class ExitUtils {
    private static Toast exitToast;
    private static boolean isExitToastDisplayed = false;
    private static OnExitExecuteListener mListener;

    /**
     * 判断是否退出系统
     *
     * @param mContext 上下文
     * @param listener 监听
     */
    public static void exitApplication(Context mContext, OnExitExecuteListener listener) {
        // With no listener given, exiting means ending the process with status 0.
        if (listener == null) {
            mListener = new OnExitExecuteListener() {
                @Override
                public void OnExitExecute() {
                    System.exit(0);
                }
            };
        } else {
            mListener = listener;
        }
        doubleBackExit(mContext);
    }

    /**
     * 双击返回键退出系统功能
     */
    private static void doubleBackExit(Context context) {
        // The toast is built once from the application context and then reused, so later calls
        // with other contexts show the same toast.
        if (exitToast == null) {
            exitToast = Toast.makeText(context.getApplicationContext(), R.string.app_exit, Toast.LENGTH_SHORT);
        }
        if (isExitToastDisplayed) {
            exitToast.cancel();
            // Runs the listener stored by the current call, not the one from the first press.
            mListener.OnExitExecute();
        } else {
            //默认显示2s
            exitToast.show();
            // The thread opens the window, sleeps one second, then closes it. The window is
            // therefore shorter than the toast stays on screen. An interrupted sleep just logs and
            // closes the window early.
            new ExitThread().start();
        }
    }

    /**
     * 监听接口
     */
    public interface OnExitExecuteListener {
        void OnExitExecute();
    }

    private static class ExitThread extends Thread {
        @Override
        public void run() {
            super.run();
            isExitToastDisplayed = true;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isExitToastDisplayed = false;
        }

    }
}
