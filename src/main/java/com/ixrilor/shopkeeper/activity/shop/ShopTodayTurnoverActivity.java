/*
 * Shows today's turnover entries for the current shop and switches between income (type "1") and
 * expenditure (type "2"). Choosing a tab sets mType and starts a refresh. The refresh listener
 * waits 500 ms, then asks ShopPresenter for data using the stored shop id and mType. The presenter
 * replies through the TodayTurnoverView callbacks, getTodayTurnoverSuccess or failed, and both end
 * the refresh animation. On success the order list is replaced and shown through a single adapter,
 * and tapping a row opens the order detail screen for that entry's order number.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.TodayTurnoverAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.TodayTurnover;
import com.ixrilor.shopkeeper.activity.shop.model.TodayTurnoverOrder;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.TodayTurnoverView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 
 * 今日营收
 *
 */
public class ShopTodayTurnoverActivity extends BaseActivity implements TodayTurnoverView {
	
	@BindView(R.id.textView)           TextView mTextView;
	@BindView(R.id.layout_title)       RelativeLayout mTitleLayout;
	@BindView(R.id.textView_income)    SecondMenuTextView mIncomeTextView;
	@BindView(R.id.textView_expend)    SecondMenuTextView mExpendTextView;
	@BindView(R.id.refreshLayout)      RefreshLayout mRefreshLayout;
	@BindView(R.id.listView)           FullHeightListView mListView;
	/**
	 * Shown in place of the list and its header when the server returns no orders.
	 */
	@BindView(R.id.layout_no_data)     LinearLayout mNoDataLayout; // 没有数据时显示

	private TodayTurnoverAdapter todayTurnoverAdapter;
	/**
	 * The list most recently received; both the adapter and onItemClick index into it, so it must
	 * match the rows on screen.
	 */
	private List<TodayTurnoverOrder> todayTurnoverOrderList;

	/**
	 * Read when the delayed request runs, not when the refresh starts, so switching tabs within
	 * the 500 ms wait changes which type is fetched.
	 */
	private String mType = "1";
	private ShopPresenter shopPresenter;

	@Override
	public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_today_turnover);
	}

	@Override
	public void initView() {
		mTextView.setText(getString(R.string.turnover_today));
		// The presenter must exist before any refresh fires, because the refresh listener calls
		// it.
		shopPresenter = new ShopPresenter(this);
		setMenu(0);
		mRefreshLayout.autoRefresh();
	}

	@Override
	public void setListener() {
		mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mRefreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The shop id is loaded from stored login data each time, so a request
						// always uses the currently saved shop.
						shopPresenter.getTodayWaterDetail(LoginSP.loadShopId(ShopTodayTurnoverActivity.this), mType);
					}
				}, 500);
			}
		});
	}
	
	@OnClick({ R.id.layout_left, R.id.textView_income, R.id.textView_expend })
	public void onClick(View successView) {
		// Any other id falls through the switch and does nothing.
		switch (successView.getId()) {
		case R.id.layout_left:
			onBackPressed();
			break;
		case R.id.textView_income:
			setMenu(0);
			break;
		case R.id.textView_expend:
			setMenu(1);
			break;
		}
	}

	@Override
	public void getTodayTurnoverSuccess(TodayTurnover todayTurnover) {
		mRefreshLayout.finishRefresh();
		// A reply with a null order list keeps the previous list and adapter unchanged; only the
		// refresh animation stops.
		if (todayTurnover.getOrders() != null) {
			todayTurnoverOrderList = todayTurnover.getOrders();
			setAdapter();
		}
	}

	@Override
	public void failed(String failReason) {
		mRefreshLayout.finishRefresh();
		showToast(failReason);
	}
	
	/**
	 * Each case updates mType before calling autoRefresh, so the refresh it starts requests the
	 * newly chosen type.
	 */
	private void setMenu(int index) {
		switch (index) {
		case 0: //营收
			mType = "1";
			mIncomeTextView.setSelected(true);
			mExpendTextView.setSelected(false);
			mRefreshLayout.autoRefresh();
			break;
		case 1://支出
			mType = "2";
			mIncomeTextView.setSelected(false);
			mExpendTextView.setSelected(true);
			mRefreshLayout.autoRefresh();
			break;
		}
	}

	private void setAdapter() {
		// An empty list hides the column header and shows the no-data layout; a non-empty list
		// does the opposite.
		mTitleLayout.setVisibility(todayTurnoverOrderList.size() == 0 ? View.GONE : View.VISIBLE);
		mNoDataLayout.setVisibility(todayTurnoverOrderList.size() == 0 ? View.VISIBLE : View.GONE);
		// The adapter is created once; later replies pass the new list through update, which keeps
		// the same adapter in place.
		if (todayTurnoverAdapter == null) {
			todayTurnoverAdapter = new TodayTurnoverAdapter(this,todayTurnoverOrderList);
			mListView.setAdapter(todayTurnoverAdapter);
		} else {
			todayTurnoverAdapter.update(todayTurnoverOrderList);
		}
	}
	
	@OnItemClick(R.id.listView)
    void onItemClick(int position) {
		// The position comes straight from the list view and is used as an index into
		// todayTurnoverOrderList, which holds because the adapter was given that same list.
		startActivity(new Intent(this,ShopOrderDetailActivity.class).putExtra("orderNumber", todayTurnoverOrderList.get(position).getOrdernumber()));
	}
}
