package com.ixrilor.shopkeeper.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The older screens' waiting dialog: one at a time, shown with a message, closed by dismiss.
 */
public class AlertUtil {

    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showProgress(Context context, String message) {
        show(context, message);
    }

    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
