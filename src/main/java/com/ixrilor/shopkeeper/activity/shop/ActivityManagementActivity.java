/*
 * A two-tab pager for activities: the first tab creates a new activity by type, and the second
 * lists activities. Both fragments are made once as fields, so getFragments returns the same
 * instances that refreshAll later reloads.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.support.v4.app.Fragment;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.fragment.ActivityClassificationFragment;
import com.ixrilor.shopkeeper.activity.shop.fragment.ActivityListFragment;
import com.ixrilor.shopkeeper.base.BaseTabPagerActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 活动管理：第一页新建活动（活动类型），第二页活动列表
 */
public class ActivityManagementActivity extends BaseTabPagerActivity {
    private final ActivityClassificationFragment classificationFragment = new ActivityClassificationFragment();
    private final ActivityListFragment listFragment = new ActivityListFragment();

    @Override
    protected int getTitleId() {
        return R.string.activity_management;
    }

    @Override
    protected int[] getMenuText() {
        return new int[]{R.string.activity_classification, R.string.activity_list};
    }

    @Override
    protected List<Fragment> getFragments() {
        // The fragment order must match getMenuText: classification is tab 0 and the list is tab
        // 1.
        return Arrays.<Fragment>asList(classificationFragment, listFragment);
    }

    /**
     * 新建或撤销活动后，两页都刷新
     */
    public void refreshAll() {
        classificationFragment.autoRefresh();
        listFragment.autoRefresh();
    }
}
