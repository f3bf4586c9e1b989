/*
 * Feeds a fixed list of fragments to a ViewPager: page n is element n, and the page count is the
 * list size.
 */
package com.ixrilor.shopkeeper.activity.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 中的 Fragment 列表，一页一个
 */
public class AllFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public AllFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list reference as it is, so getItem and getCount read whatever that
        // list holds.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
