/*
 * Cancel button of the date dialog. It dismisses activity.dialog and leaves selectedIndex,
 * deliverTime and the shown date unchanged.
 */
package com.ixrilor.shopkeeper.reserve;

import android.view.View;

/**
 * Closes the date wheel without a choice.
 */
class CancelClickListener implements View.OnClickListener {

    private final ReserveConfirmActivity activity;

    CancelClickListener(ReserveConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
