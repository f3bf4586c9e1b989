package com.ixrilor.shopkeeper.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.adapter.AllFragmentPageAdapter;
import com.ixrilor.shopkeeper.activity.order.fragment.OrderChildFragment;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订货单：每个标签一个 OrderChildFragment，type 为标签序号 + 1
 */
public class OrderMyActivity extends BaseActivity {
    private LinearLayout mMenuLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    int menuText[] = {R.string.order_all, R.string.order_unpaid, R.string.order_receiving, R.string.order_complete};

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_user_order);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.textView)).setText(getString(R.string.order_my));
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
            OrderChildFragment fragment = new OrderChildFragment();
            fragment.type = String.valueOf(i + 1);
            mFragments.add(fragment);
        }
        mViewPager.setAdapter(new AllFragmentPageAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setOffscreenPageLimit(menuText.length);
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
     * 订单状态变化后刷新所有标签
     */
    public void autoRefreshAll() {
        for (Fragment fragment : mFragments) {
            ((OrderChildFragment) fragment).autoRefresh();
        }
    }
}
