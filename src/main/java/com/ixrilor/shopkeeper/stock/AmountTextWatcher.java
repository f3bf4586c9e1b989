package com.ixrilor.shopkeeper.stock;

import android.view.View;

import com.ixrilor.shopkeeper.util.RequiredTextWatcher;

/**
 * The amount dialog can be confirmed only with an amount typed.
 */
class AmountTextWatcher extends RequiredTextWatcher {

    AmountTextWatcher(StockTakeActivity activity, View confirmButton) {
        super(confirmButton);
    }
}
