/*
 * Submit button of the stock dialog; it holds the dialog, its amount field and the dish so one
 * click can send and close.
 */
package com.ixrilor.shopkeeper.menu;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixrilor.shopkeeper.module.MenuInfo;

/**
 * Sends the dish's new amount and closes the stock dialog.
 */
class StockSubmitListener implements View.OnClickListener {

    private final MenuManageActivity activity;
    private final Dialog dialog;
    private final EditText amountEdit;
    private final MenuInfo info;

    StockSubmitListener(MenuManageActivity activity, Dialog dialog, EditText amountEdit, MenuInfo info) {
        this.activity = activity;
        this.dialog = dialog;
        this.amountEdit = amountEdit;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The typed amount is trimmed, so " 12 " sends "12"; the dialog closes right after the
        // request is sent, without waiting for its reply.
        MenuManageActivity.updateStock(activity, amountEdit.getText().toString().trim(), info.getMenu_id(), info);
        dialog.dismiss();
    }
}
