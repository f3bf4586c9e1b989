/*
 * Shows refund records in four tabs (processing, success, failed, all): a row of labels across the
 * top and a ViewPager of RefundChildFragment pages beneath it. initView sets the title and creates
 * the fragment list, then setMenu builds the tab labels and calls initFragments to fill the pager.
 * Clicking a tab moves the pager, and each page selection comes back through onPageSelected to
 * re-highlight the matching tab, so the two stay in step. Tab i and page i match only because
 * menuText and mFragments are filled in the same order.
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
import com.ixrilor.shopkeeper.activity.shop.fragment.RefundChildFragment;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款
 */
public class ShopRefundListActivity extends BaseActivity {
	
	@BindView(R.id.textView)     TextView mTextView;
	@BindView(R.id.layout_menu)  LinearLayout mMenuLayout;
	@BindView(R.id.viewPager)    ViewPager mViewPager;
	
	/**
	 * Owned by this activity and refilled by initFragments; the pager adapter is built on this
	 * list.
	 */
	private List<Fragment> mFragments;
	/**
	 * Both the initially highlighted tab and the page first shown by the pager.
	 */
	private int defaultPosition = 0;
	/**
	 * The order of these labels must match the order in which initFragments adds fragments,
	 * because a tab's index is used directly as the page index.
	 */
	int[] menuText = new int[]{R.string.shop_refund_processing, R.string.shop_refund_success, R.string.shop_refund_failed, R.string.shop_refund_all};

	@Override
	public void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_shop_refund);
	}

	@Override
	public void initView() {
		mTextView.setText(getString(R.string.shop_refund));
		// Must be created before setMenu, because setMenu ends in initFragments, which clears this
		// list.
		mFragments = new ArrayList<>();
		setMenu();
	}

	@Override
	public void setListener() {}
	
	@OnClick({R.id.layout_left})
	public void onClick(View view) {
        switch (view.getId()) {
		case R.id.layout_left:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	private void setMenu(){
		// Clearing first means a repeated call rebuilds the row instead of appending a second set
		// of tabs.
		mMenuLayout.removeAllViews();
		for (int i = 0; i < menuText.length; i++) {
			int screenWidth = DeviceUtils.getWindowsWidth(this);
			// Each tab gets an equal share of the screen width; for example, 1080 px divided by 4
			// tabs gives 270 px per tab.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / menuText.length, LinearLayout.LayoutParams.MATCH_PARENT);
			MenuTextView menuTextView = new MenuTextView(this);
			menuTextView.setText(getResources().getString(menuText[i]));
			menuTextView.setTextSize(13.0f);
			menuTextView.setTag(i);
			menuTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deselects every tab and selects only the clicked one; its child index j is
					// also the page the pager moves to.
					for (int j = 0; j < mMenuLayout.getChildCount(); j++) {
						View tabView = mMenuLayout.getChildAt(j);
						tabView.setSelected(false);
						if (tabView == v) {
							tabView.setSelected(true);
							mViewPager.setCurrentItem(j);
						}
					}
				}
			});
			// With defaultPosition 0, only the first (processing) tab starts selected.
			if( defaultPosition == i){
				menuTextView.setSelected(true);
			}else {
				menuTextView.setSelected(false);
			}
			mMenuLayout.addView(menuTextView, i, params);
		}
		initFragments();
	}
	
	private void initFragments(){
		mFragments.clear();
		
		RefundChildFragment processingFragment = new RefundChildFragment();
		// The type string is what tells each page which refunds to show; positions 0 to 3 carry
		// types "2", "3", "4" and "1".
		processingFragment.type = "2";
		RefundChildFragment successFragment = new RefundChildFragment();
		successFragment.type = "3";
		RefundChildFragment failedFragment = new RefundChildFragment();
		failedFragment.type = "4";
		RefundChildFragment allFragment = new RefundChildFragment();
		allFragment.type = "1";
		
		mFragments.add(processingFragment);
		mFragments.add(successFragment);
		mFragments.add(failedFragment);
		mFragments.add(allFragment);
		
		AllFragmentPageAdapter mPageAdapter = new AllFragmentPageAdapter(getSupportFragmentManager(),mFragments);
		mViewPager.setAdapter(mPageAdapter);
		// A limit of 4 with only 4 pages keeps every page in memory, so switching tabs does not
		// recreate them.
		mViewPager.setOffscreenPageLimit(4);
		// Shows the same page whose tab setMenu has already highlighted.
		mViewPager.setCurrentItem(defaultPosition);
	}
	
	@OnPageChange(R.id.viewPager)
    void onPageSelected(int position) {
		// Keeps the tab row in step when the page changes by swiping rather than by a tab click.
		selectMenu(position);
	}
	
	private void selectMenu(int position){
    	for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
			View checkView = mMenuLayout.getChildAt(i);
			// Exactly one tab ends up selected; a position with no matching child leaves all tabs
			// deselected.
			checkView.setSelected(position == i);
		}
	}
}
