/*
 * Builds and immediately shows support-library AlertDialogs in one call. Except showDialog, every
 * variant is non-cancelable, so the user can close it only through a button. A button given a null
 * listener just dismisses the dialog. Default labels are Chinese confirm and cancel text, with an
 * English option in the last overload.
 */
package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
    /**
     * Shows a fixed sample title and message with two buttons that only dismiss it; unlike the
     * other methods it can also be closed with the back key.
     */
    public static void showDialog(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Material Design Dialog");
        builder.setMessage("这是android.support.v7.app.AlertDialog 中的样式");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * One-button dialog with a title; the confirm button only dismisses it, so the caller gets no
     * notice of the click.
     */
    public static void showSingleWithTitleAndMessageDialog(Context mContext, String title, String message) {
        new AlertDialog.Builder(mContext).setTitle(title).setCancelable(false).setMessage(message).setPositiveButton("确定",
                null).show();
    }

    /**
     * Same as the method above, except the caller supplies the label of the only button.
     */
    public static void showSingleWithTitleAndMessageAndPositiveDialog(Context mContext, String title, String message,
                                                                      String positiveMessage) {
        new AlertDialog.Builder(mContext).setTitle(title).setCancelable(false).setMessage(message).setPositiveButton(positiveMessage,
                null).show();
    }

    /**
     * Message-only dialog; the listener runs when the confirm button is pressed, and passing null
     * just closes it.
     */
    public static void showSingleWithMessageDialog(Context mContext, String message, DialogInterface
            .OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext).setMessage(message).setCancelable(false).setPositiveButton("确定",
                onClickListener).show();
    }

    /**
     * Like the overload above, but the caller supplies the button label.
     */
    public static void showSingleWithMessageDialog(Context mContext, String message, String btnText,
                                                   DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext).setMessage(message).setCancelable(false).setPositiveButton(btnText,
                onClickListener).show();
    }

    /**
     * Two buttons: cancel only dismisses the dialog, while confirm runs the listener.
     */
    public static void showDoubleWithMessageDialog(Context mContext, String message, DialogInterface
            .OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext).setMessage(message).setCancelable(false).setNegativeButton("取消", null)
                .setPositiveButton("确定", onClickListener).show();
    }

    /**
     * Both buttons take listeners, so the caller can react to cancel as well as to confirm.
     */
    public static void showDoubleWithMessageDialog(Context mContext, String message, DialogInterface.OnClickListener
            onCancelClickListener, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext).setMessage(message).setCancelable(false).setNegativeButton("取消",
                onCancelClickListener).setPositiveButton("确定", onClickListener).show();
    }

    /**
     * isEnglish picks the labels: true gives Cancel and Ok, false gives the Chinese defaults;
     * cancel only dismisses the dialog.
     */
    public static void showDoubleWithMessageDialog(Context mContext, String message, boolean isEnglish,
                                                   DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext).setMessage(message).setCancelable(false).setNegativeButton(isEnglish ?
                "Cancel" : "取消", null).setPositiveButton(isEnglish ? "Ok" : "确定", onClickListener).show();
    }
}
