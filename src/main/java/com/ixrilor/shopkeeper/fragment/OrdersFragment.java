/*
 * A tab page that shows only the tab_orders string, centered.
 */
package com.ixrilor.shopkeeper.fragment;

import com.ixrilor.shopkeeper.R;

public class OrdersFragment extends TabPageFragment {

    public OrdersFragment() {
        super(R.string.tab_orders);
    }
}
