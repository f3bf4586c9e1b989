/*
 * Wraps an AlertDialog built once with a title, a message, the system cancel and OK labels, and
 * the given listener on OK.
 */
package com.ixrilor.shopkeeper.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A title and message with cancel and confirm; confirm calls the listener.
 */
public class ConfirmDialog {

    private final AlertDialog dialog;

    public ConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, listener).create();
    }

    public void show() {
        dialog.show();
    }
}
