/*
 * Lists a shop's turnover by month and opens DayTurnoverActivity for a tapped month. initView
 * starts a refresh, and the refresh listener from setListener waits 500 ms and then asks
 * ShopPresenter for the monthly history of the shop id in LoginSP. getMonthTurnoverSuccess and
 * failed both end the refresh. A non-empty result gets a new adapter and shows the list, while an
 * empty or null result shows the no-data layout.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.MonthTurnoverAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.MonthTurnover;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.MonthTurnoverView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 月营业额
 */

public class MonthTurnoverActivity extends BaseActivity implements MonthTurnoverView {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    private ShopPresenter shopPresenter;
    private List<MonthTurnover> monthTurnoverList;
    private MonthTurnoverAdapter monthTurnoverAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_month_turnover);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.turnover_month));
        shopPresenter = new ShopPresenter(this);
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
                        shopPresenter.getHistoryOrderMonth(LoginSP.loadShopId(MonthTurnoverActivity.this));
                    }
                }, 500);
            }
        });
    }

    @OnClick(R.id.layout_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getMonthTurnoverSuccess(List<MonthTurnover> monthTurnoverList) {
        mRefreshLayout.finishRefresh();
        this.monthTurnoverList = monthTurnoverList;
        // A null result leaves the previous adapter attached, but the branch below then hides the
        // list and shows the no-data layout.
        if (monthTurnoverList != null)
            setAdapter();
        if (this.monthTurnoverList != null && this.monthTurnoverList.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void failed(String failReason) {
        // Ending the refresh here too keeps a failed request from leaving the spinner running; the
        // list keeps whatever it showed before.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    private void setAdapter() {
        // The adapter keeps the list it was given, so each result gets an adapter of its own.
        monthTurnoverAdapter = new MonthTurnoverAdapter(this, monthTurnoverList);
        mListView.setAdapter(monthTurnoverAdapter);
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // position indexes monthTurnoverList directly, which matches the rows because setAdapter
        // gave the adapter this same list; the tapped month's getMonth value is passed as the
        // "month" extra.
        startActivity(new Intent(this, DayTurnoverActivity.class)
                .putExtra("month", monthTurnoverList.get(position).getMonth())
        );
    }
}
