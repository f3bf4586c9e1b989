/*
 * Lists one day's orders for the logged-in shop, split into an income tab and an expense tab. The
 * title and the request use the "day" and "day_id" extras set by the caller. Picking a tab sets
 * mType and starts the refresh layout. Its listener waits 500 ms, then asks ShopPresenter for that
 * day's orders of the current type. Results come back through getDayTurnoverOrderSuccess or
 * failed. Tapping a row opens ShopOrderDetailActivity with that order's number.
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
import com.ixrilor.shopkeeper.activity.shop.adapter.DayTurnoverOrderAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.DayTurnoverOrder;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.DayTurnoverOrderView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

public class DayTurnoverOrderActivity extends BaseActivity implements DayTurnoverOrderView {
    @BindView(R.id.textView)
    TextView mTextView;// 标题
    @BindView(R.id.layout_title)
    RelativeLayout mTitleLayout;// 标题
    @BindView(R.id.textView_income)
    SecondMenuTextView mIncomeTextView;// 收入营业额(第二行菜单)
    @BindView(R.id.textView_expend)
    SecondMenuTextView mExpendTextView;// 支出营业额(第二行菜单)
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;// 没有数据
    @BindView(R.id.listView)
    FullHeightListView mListView;// 当日订单
    private DayTurnoverOrderAdapter dayTurnoverOrderAdapter;
    /**
     * Sent unchanged as the type in each request; the initial "1" matches the income tab that
     * initView selects.
     */
    private String mType = "1";// 订单类型(1：收入  2：支出)
    private ShopPresenter shopPresenter;
    private List<DayTurnoverOrder> dayTurnoverOrderList;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_day_turnover_order);
    }

    @Override
    public void initView() {
        mTextView.setText(getIntent().getStringExtra("day") + " 流水");
        shopPresenter = new ShopPresenter(this);
        setMenu(0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // mType is read when the delayed request runs, not when refresh starts, so a tab
                // switch within the 500 ms changes which type is fetched.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The day id is read again from the intent on every refresh, so every
                        // request targets the same day.
                        shopPresenter.getHistoryOrderDayDetail(LoginSP.loadShopId(DayTurnoverOrderActivity.this),
                                getIntent().getStringExtra("day_id"), mType);
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.textView_income, R.id.textView_expend})
    public void onClick(View v) {
        switch (v.getId()) {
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

    /**
     * Position 0 maps to type "1" and the income tab, and position 1 to type "2" and the expense
     * tab; any other value changes nothing.
     */
    private void setMenu(int position) {
        switch (position) {
            case 0:
                mType = "1";
                mIncomeTextView.setSelected(true);
                mExpendTextView.setSelected(false);
                mRefreshLayout.autoRefresh();
                break;
            case 1:
                mType = "2";
                mIncomeTextView.setSelected(false);
                mExpendTextView.setSelected(true);
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Both callbacks stop the refresh indicator. A null list leaves the previous list and rows on
     * screen.
     */
    @Override
    public void getDayTurnoverOrderSuccess(List<DayTurnoverOrder> dayTurnoverOrderList) {
        mRefreshLayout.finishRefresh();
        if (dayTurnoverOrderList != null) {
            this.dayTurnoverOrderList = dayTurnoverOrderList;
            setAdapter();
        }
    }

    @Override
    public void failed(String failReason) {
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    private void setAdapter() {
        // An empty list, size 0, hides the header layout and shows the no-data layout; a list of 3
        // orders does the reverse.
        mTitleLayout.setVisibility(dayTurnoverOrderList.size() == 0 ? View.GONE : View.VISIBLE);
        mNoDataLayout.setVisibility(dayTurnoverOrderList.size() == 0 ? View.VISIBLE : View.GONE);
        // The adapter is created on the first result and only updated afterwards, so switching
        // tabs reuses it with the new list.
        if (dayTurnoverOrderAdapter == null) {
            dayTurnoverOrderAdapter = new DayTurnoverOrderAdapter(this, dayTurnoverOrderList);
            mListView.setAdapter(dayTurnoverOrderAdapter);
        } else {
            dayTurnoverOrderAdapter.update(dayTurnoverOrderList);
        }
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // The position indexes the list stored by the latest successful result, which is the one
        // the adapter was last given.
        startActivity(new Intent(this, ShopOrderDetailActivity.class)
                .putExtra("orderNumber", dayTurnoverOrderList.get(position).getOrdernumber()));
    }
}
