package com.ixrilor.shopkeeper.menu;

import android.view.View;

import com.ixrilor.shopkeeper.util.RequiredTextWatcher;

/**
 * The stock dialog can be confirmed only with an amount typed.
 */
class StockTextWatcher extends RequiredTextWatcher {

    StockTextWatcher(MenuManageActivity activity, View submitView) {
        super(submitView);
    }
}
