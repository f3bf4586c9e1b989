/*
 * Click listener for one status tab that switches the pager to its page.
 */
package com.ixrilor.shopkeeper.reserve;

import android.view.View;

/**
 * A tab shows its page.
 */
class TabClickListener implements View.OnClickListener {

    private final ReserveMenuActivity activity;
    private final int index;

    TabClickListener(ReserveMenuActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The pager's page-selected callback, PageChangeListener, then checks the tab and moves
        // the marker.
        activity.viewPager.setCurrentItem(index);
    }
}
