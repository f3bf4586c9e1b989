/*
 * Builds a tabbed screen from three subclass hooks: a title resource, an array of tab label
 * resources and a list of fragments. initView adds one MenuTextView per label, each an equal share
 * of the screen width, and puts the fragments in a ViewPager. Tapping a tab moves the pager, and
 * each page change marks only the tab at the same index selected.
 */
package com.ixrilor.shopkeeper.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.adapter.AllFragmentPageAdapter;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;

import java.util.List;

/**
 * 标题、标签栏和 ViewPager：标签 i 对应第 i 个 Fragment
 */
public abstract class BaseTabPagerActivity extends BaseActivity {
    private LinearLayout mMenuLayout;
    private ViewPager mViewPager;

    protected abstract int getTitleId();

    protected abstract int[] getMenuText();

    protected abstract List<Fragment> getFragments();

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_user_order);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.textView)).setText(getString(getTitleId()));
        mMenuLayout = findViewById(R.id.layout_menu);
        mViewPager = findViewById(R.id.viewPager);
        int[] menuText = getMenuText();
        int screenWidth = DeviceUtils.getWindowsWidth(this);
        for (int i = 0; i < menuText.length; i++) {
            MenuTextView menuTextView = new MenuTextView(this);
            menuTextView.setText(getString(menuText[i]));
            menuTextView.setTextSize(13);
            // Only the first tab starts selected, matching the pager's initial page 0, since
            // onPageSelected does not fire for that initial page.
            menuTextView.setSelected(i == 0);
            final int position = i;
            menuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Each tab is screenWidth / count by integer division, e.g. 1080 px over 4 tabs gives
            // 270 each, while 1080 over 7 gives 154, leaving 2 px unused.
            mMenuLayout.addView(menuTextView, i, new LinearLayout.LayoutParams(screenWidth / menuText.length, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        List<Fragment> fragments = getFragments();
        mViewPager.setAdapter(new AllFragmentPageAdapter(getSupportFragmentManager(), fragments));
        // Keeping as many pages offscreen as there are fragments means none is destroyed while
        // swiping, so each keeps its state after its first load.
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
}
