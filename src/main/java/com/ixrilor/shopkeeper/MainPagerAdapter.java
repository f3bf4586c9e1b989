package com.ixrilor.shopkeeper;

import android.support.v4.app.FragmentManager;

import com.ixrilor.shopkeeper.activity.order.adapter.AllFragmentPageAdapter;

/**
 * The older main screen's pages: its fragments, in tab order.
 */
class MainPagerAdapter extends AllFragmentPageAdapter {

    MainPagerAdapter(MainActivity activity, FragmentManager manager) {
        super(manager, activity.fragments);
    }
}
