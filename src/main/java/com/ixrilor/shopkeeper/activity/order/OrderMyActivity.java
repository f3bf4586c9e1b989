/*
 * A tab pager of the shop's orders with four tabs (all, unpaid, receiving, complete). It builds
 * one OrderChildFragment per tab and tells each fragment which filter to load through its type,
 * and autoRefreshAll reloads every tab.
 */
package com.ixrilor.shopkeeper.activity.order;

import android.support.v4.app.Fragment;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.fragment.OrderChildFragment;
import com.ixrilor.shopkeeper.base.BaseTabPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订货单：每个标签一个 OrderChildFragment，type 为标签序号 + 1
 */
public class OrderMyActivity extends BaseTabPagerActivity {
    /**
     * Holds the fragments made in getFragments so that autoRefreshAll can reach them later.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getTitleId() {
        return R.string.order_my;
    }

    @Override
    protected int[] getMenuText() {
        return new int[]{R.string.order_all, R.string.order_unpaid, R.string.order_receiving, R.string.order_complete};
    }

    @Override
    protected List<Fragment> getFragments() {
        // The type is the tab's index plus one: the unpaid tab at index 1 gets type "2", and the
        // complete tab at index 3 gets "4". Each call adds fragments to mFragments.
        for (int i = 0; i < getMenuText().length; i++) {
            OrderChildFragment fragment = new OrderChildFragment();
            fragment.type = String.valueOf(i + 1);
            mFragments.add(fragment);
        }
        return mFragments;
    }

    /**
     * 订单状态变化后刷新所有标签
     */
    public void autoRefreshAll() {
        for (Fragment fragment : mFragments) {
            ((OrderChildFragment) fragment).autoRefresh();
        }
    }
}
