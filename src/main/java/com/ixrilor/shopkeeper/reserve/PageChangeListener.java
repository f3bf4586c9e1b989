/*
 * Page listener that checks the tab matching the shown page and slides the tab marker container to
 * it.
 */
package com.ixrilor.shopkeeper.reserve;

import android.support.v4.view.ViewPager;

/**
 * The page shown checks its tab and moves the tab marker under it.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ReserveMenuActivity activity;

    PageChangeListener(ReserveMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 to 2 check a tab; any other position leaves all three unchecked.
        activity.firstTab.setChecked(position == 0);
        activity.secondTab.setChecked(position == 1);
        activity.thirdTab.setChecked(position == 2);
        // For example, with tabWidth 360 and position 2, leftMargin becomes 720.
        activity.tabLayoutParams.leftMargin = position * activity.tabWidth;
        // The params object is changed in place, so it must be set again for the new margin to be
        // laid out.
        activity.tabContainer.setLayoutParams(activity.tabLayoutParams);
    }
}
