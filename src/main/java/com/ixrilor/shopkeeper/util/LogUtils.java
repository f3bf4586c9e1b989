/*
 * Forwards error-level logs to android.util.Log.
 */
package com.ixrilor.shopkeeper.util;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
