/*
 * Confirm button of the date dialog. It copies the date at selectedIndex into deliverTime and its
 * text view, then closes the dialog.
 */
package com.ixrilor.shopkeeper.reserve;

import android.view.View;

/**
 * The date on the wheel becomes the delivery date.
 */
class ConfirmClickListener implements View.OnClickListener {

    private final ReserveConfirmActivity activity;

    ConfirmClickListener(ReserveConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex is the one WheelChangeListener last stored, and it must lie within
        // deliverDates.
        activity.deliverTime = activity.deliverDates.get(activity.selectedIndex);
        activity.deliverTimeView.setText(activity.deliverTime);
        activity.dialog.dismiss();
    }
}
