package com.ixrilor.shopkeeper.reserve;

import android.support.v4.app.FragmentManager;

import com.ixrilor.shopkeeper.activity.order.adapter.AllFragmentPageAdapter;

/**
 * The station orders' pages, one list per status tab.
 */
class MenuPagerAdapter extends AllFragmentPageAdapter {

    MenuPagerAdapter(ReserveMenuActivity activity, FragmentManager manager) {
        super(manager, activity.fragments);
    }
}
