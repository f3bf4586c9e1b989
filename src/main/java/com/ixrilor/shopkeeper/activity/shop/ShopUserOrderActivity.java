/*
 * Shows the user's orders as four swipeable pages under a row of four equal-width tabs, and keeps
 * the selected tab and the visible page in step. initView builds the tabs through setMenu, which
 * then calls initFragments to fill the pager. Tapping a tab moves the pager, and a page change
 * reported through onPageSelected re-marks the tabs. refreshAll asks every page to reload.
 * mFragments only exists after initView, so refreshAll must not run before it.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.adapter.AllFragmentPageAdapter;
import com.ixrilor.shopkeeper.activity.shop.fragment.UserOrderChildFragment;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopUserOrderActivity extends BaseActivity{
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.layout_menu)
    LinearLayout mMenuLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Index of the tab and page shown first; setMenu and initFragments both read it, so they start
     * on the same entry.
     */
    private int defaultPosition = 0;
    private List<Fragment> mFragments;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_user_order);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.shop_user_order));

        mFragments = new ArrayList<Fragment>();
        setMenu();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    /**
     * One entry per tab. Its length sets the tab count and width, and its order must match the
     * fragment order in initFragments.
     */
    int menuText[] = {R.string.user_order_new,
            R.string.user_order_meal_out,
            R.string.user_order_unpaid,
            R.string.user_order_complete};
    private void setMenu(){
        // Clearing first lets setMenu run again without adding duplicate tabs.
        mMenuLayout.removeAllViews();
        for(int i = 0;i<menuText.length;i++){
            int screenWidth = DeviceUtils.getWindowsWidth(this);
            // Each tab gets an equal share of the screen width, e.g. 1080 px over 4 entries gives
            // 270 px per tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / menuText.length, LinearLayout.LayoutParams.MATCH_PARENT);
            MenuTextView menuTextView = new MenuTextView(this);
            menuTextView.setText(getResources().getString(menuText[i]));
            menuTextView.setTextSize(13);
            menuTextView.setTag(i);
            menuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every tab, clearing its selection and picking out the tapped one by
                    // identity, so its child index j also serves as the page index.
                    for(int j = 0;j < mMenuLayout.getChildCount();j++){
                        View tabView = mMenuLayout.getChildAt(j);
                        tabView.setSelected(false);
                        if(tabView ==v){
                            tabView.setSelected(true);
                            mViewPager.setCurrentItem(j);
                        }
                    }
                }
            });
            if(defaultPosition == i){
                menuTextView.setSelected(true);
            }else{
                menuTextView.setSelected(false);
            }
            // The tab is inserted at index i, so child order follows menuText order.
            mMenuLayout.addView(menuTextView,i,params);
        }
        initFragments();
    }

    private void initFragments(){
        mFragments.clear();
        UserOrderChildFragment fragment1 = new UserOrderChildFragment();
        fragment1.type = "1";
        UserOrderChildFragment fragment2 = new UserOrderChildFragment();
        fragment2.type = "2";
        UserOrderChildFragment fragment3 = new UserOrderChildFragment();
        fragment3.type = "3";
        UserOrderChildFragment fragment4 = new UserOrderChildFragment();
        fragment4.type = "4";
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        AllFragmentPageAdapter adapter = new AllFragmentPageAdapter(getSupportFragmentManager(),mFragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 covers the three other pages, so all four fragments stay alive while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(defaultPosition);
    }

    @OnPageChange(R.id.viewPager)
    void onPageSelected(int position){
        selectMenu(position);
    }

    private void selectMenu(int position){
        for(int i = 0;i < mMenuLayout.getChildCount();i++){
            View checkView = mMenuLayout.getChildAt(i);
            // Exactly one tab is selected afterwards, the one whose index equals position.
            checkView.setSelected(position == i);
        }
    }

    public void refreshAll(){
        for (Fragment fragment : mFragments) {
            // The cast holds because initFragments only adds UserOrderChildFragment instances.
            UserOrderChildFragment childFragment = (UserOrderChildFragment) fragment;
            childFragment.autoRefresh();
        }
    }
}
