/*
 * Wheel listener that only records the index reached; deliverTime changes only when the dialog is
 * confirmed.
 */
package com.ixrilor.shopkeeper.reserve;

import com.ixrilor.shopkeeper.util.wheel.OnWheelChangedListener;
import com.ixrilor.shopkeeper.util.wheel.WheelView;

/**
 * Remembers the date the wheel has reached.
 */
class WheelChangeListener implements OnWheelChangedListener {

    private final ReserveConfirmActivity activity;

    WheelChangeListener(ReserveConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each step of the wheel overwrites the index, so the last position before confirm wins.
        activity.selectedIndex = newValue;
    }
}
