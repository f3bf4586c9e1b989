package com.ixrilor.shopkeeper.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.adapter.AllFragmentPageAdapter;
import com.ixrilor.shopkeeper.activity.shop.fragment.ActivityClassificationFragment;
import com.ixrilor.shopkeeper.activity.shop.fragment.ActivityListFragment;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理：第一页新建活动（活动类型），第二页活动列表
 */
public class ActivityManagementActivity extends BaseActivity {
    private LinearLayout mMenuLayout;
    private ViewPager mViewPager;
    private ActivityClassificationFragment classificationFragment;
    private ActivityListFragment listFragment;

    int menuText[] = {R.string.activity_classification, R.string.activity_list};

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_user_order);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.textView)).setText(getString(R.string.activity_management));
        mMenuLayout = findViewById(R.id.layout_menu);
        mViewPager = findViewById(R.id.viewPager);
        int screenWidth = DeviceUtils.getWindowsWidth(this);
        for (int i = 0; i < menuText.length; i++) {
            MenuTextView menuTextView = new MenuTextView(this);
            menuTextView.setText(getString(menuText[i]));
            menuTextView.setTextSize(13);
            menuTextView.setSelected(i == 0);
            final int position = i;
            menuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mMenuLayout.addView(menuTextView, i, new LinearLayout.LayoutParams(screenWidth / menuText.length, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        classificationFragment = new ActivityClassificationFragment();
        listFragment = new ActivityListFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(classificationFragment);
        fragments.add(listFragment);
        mViewPager.setAdapter(new AllFragmentPageAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void setListener() {
        findViewById(R.id.layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
                    mMenuLayout.getChildAt(i).setSelected(position == i);
                }
            }
        });
    }

    /**
     * 新建或撤销活动后，两页都刷新
     */
    public void refreshAll() {
        classificationFragment.autoRefresh();
        listFragment.autoRefresh();
    }
}
