/*
 * Hides the soft keyboard shown for the window that holds the given view.
 */
package com.ixrilor.shopkeeper.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtils {
    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideSoftInputFromWindow(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, and then nothing happens.
        if (imm != null) {
            // With HIDE_NOT_ALWAYS, a keyboard shown with SHOW_FORCED stays visible.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
