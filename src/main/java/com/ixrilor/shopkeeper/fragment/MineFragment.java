/*
 * A tab page that shows only the tab_mine string, centered.
 */
package com.ixrilor.shopkeeper.fragment;

import com.ixrilor.shopkeeper.R;

public class MineFragment extends TabPageFragment {

    public MineFragment() {
        super(R.string.tab_mine);
    }
}
