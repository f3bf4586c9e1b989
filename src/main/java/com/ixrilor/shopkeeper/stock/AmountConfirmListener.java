/*
 * Confirm button of the stock-amount dialog. It sends the typed amount for the item and then
 * closes the dialog.
 */
package com.ixrilor.shopkeeper.stock;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixrilor.shopkeeper.module.StockInfo;

/**
 * Sends the counted amount of the item and closes the dialog.
 */
class AmountConfirmListener implements View.OnClickListener {

    private final StockTakeActivity activity;
    private final Dialog dialog;
    private final EditText amountEdit;
    private final StockInfo info;

    AmountConfirmListener(StockTakeActivity activity, Dialog dialog, EditText amountEdit, StockInfo info) {
        this.activity = activity;
        this.dialog = dialog;
        this.amountEdit = amountEdit;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before sending. The StockInfo goes along with its product id so the
        // update callback can mark that same row.
        StockTakeActivity.updateStockAmount(activity, amountEdit.getText().toString().trim(), info.getProduct_id(), info);
        // The dialog closes as soon as the request is made, before any answer arrives.
        dialog.dismiss();
    }
}
