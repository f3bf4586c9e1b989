/*
 * Wheel adapter that reads the delivery dates straight from the given list, so the wheel shows
 * that list's current contents.
 */
package com.ixrilor.shopkeeper.reserve;

import java.util.List;

import ixrilor.com.pickerview.adapter.WheelAdapter;

/**
 * The delivery dates on the date wheel.
 */
class DateWheelAdapter implements WheelAdapter<String> {

    private final List<String> dates;

    DateWheelAdapter(ReserveConfirmActivity activity, ReserveConfirmActivity owner, List<String> dates) {
        this.dates = dates;
    }

    @Override
    public String getItem(int index) {
        return dates.get(index);
    }

    @Override
    public int getItemsCount() {
        return dates.size();
    }

    @Override
    public int indexOf(String o) {
        // Returns -1 when the date is not in the list.
        return dates.indexOf(o);
    }
}
