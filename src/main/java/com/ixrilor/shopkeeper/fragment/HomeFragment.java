/*
 * A tab page that shows only the tab_home string, centered.
 */
package com.ixrilor.shopkeeper.fragment;

import com.ixrilor.shopkeeper.R;

public class HomeFragment extends TabPageFragment {

    public HomeFragment() {
        super(R.string.tab_home);
    }
}
