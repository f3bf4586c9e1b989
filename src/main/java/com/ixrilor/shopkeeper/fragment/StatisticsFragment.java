/*
 * A tab page that shows only the tab_statistics string, centered.
 */
package com.ixrilor.shopkeeper.fragment;

import com.ixrilor.shopkeeper.R;

public class StatisticsFragment extends TabPageFragment {

    public StatisticsFragment() {
        super(R.string.tab_statistics);
    }
}
