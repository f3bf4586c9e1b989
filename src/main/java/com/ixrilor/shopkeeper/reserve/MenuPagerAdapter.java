package com.ixrilor.shopkeeper.reserve;

import android.support.v4.app.FragmentManager;

import com.ixrilor.shopkeeper.util.FragmentListPagerAdapter;

/**
 * The station orders' pages, one list per status tab.
 */
class MenuPagerAdapter extends FragmentListPagerAdapter {

    MenuPagerAdapter(ReserveMenuActivity activity, FragmentManager manager) {
        super(manager, activity.fragments);
    }
}
