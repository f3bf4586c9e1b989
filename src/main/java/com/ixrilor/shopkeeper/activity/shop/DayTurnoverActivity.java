/*
 * Shows one month's turnover, day by day, for the logged-in shop. initView asks ShopPresenter for
 * the month named by the "month" extra and opens a loading dialog. The presenter answers through
 * getDayTurnoverSuccess or failed, and both close the dialog. A successful result fills the income
 * and expense totals and the day list. Tapping a day opens DayTurnoverOrderActivity. The stored
 * dayTurnover is shared by the success callback, setAdapter and onItemClick.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.DayTurnoverAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.DayTurnover;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.DayTurnoverView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class DayTurnoverActivity extends BaseActivity implements DayTurnoverView {
    @BindView(R.id.textView)
    TextView mTextView;// 标题
    @BindView(R.id.textView_income_total)
    TextView mIncomeTotalTextView;// 总收入
    @BindView(R.id.textView_expend_total)
    TextView mExpendTotalTextView;// 总支出
    @BindView(R.id.listView)
    FullHeightListView mListView;// 每日营业额
    private ShopPresenter shopPresenter;
    private DayTurnover dayTurnover;
    private DayTurnoverAdapter dayTurnoverAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // Passes the layout id to the int overload, not back into this Bundle overload.
        setContentView(R.layout.activity_day_turnover);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.turnover_day));
        // The presenter is given this activity as its view, so its results come back through the
        // DayTurnoverView callbacks below.
        shopPresenter = new ShopPresenter(this);
        shopPresenter.getHistoryOrderDay(LoginSP.loadShopId(this), getIntent().getStringExtra("month"));
        // Shown after the request is issued; getDayTurnoverSuccess and failed each dismiss it.
        showLoadingDialog();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getDayTurnoverSuccess(DayTurnover dayTurnover) {
        dismissLoadingDialog();
        // Stored before the null check, so a null result replaces the kept value while the old
        // totals and rows stay on screen.
        this.dayTurnover = dayTurnover;
        if (dayTurnover != null) {
            mIncomeTotalTextView.setText(dayTurnover.getIncomemoney());
            mExpendTotalTextView.setText(dayTurnover.getExpendmoney());
            setAdapter();
        }
    }

    /**
     * The reason is shown; the screen keeps whatever it showed before.
     */
    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    private void setAdapter() {
        // The first success creates the adapter; later ones only hand it the new list, so the
        // ListView keeps one adapter.
        if (dayTurnoverAdapter == null) {
            dayTurnoverAdapter = new DayTurnoverAdapter(this, dayTurnover.getList());
            mListView.setAdapter(dayTurnoverAdapter);
        } else {
            dayTurnoverAdapter.update(dayTurnover.getList());
        }
    }

    /**
     * The position indexes dayTurnover.getList() directly. The "day" and "day_id" extras are what
     * DayTurnoverOrderActivity reads for its title and request.
     */
    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        startActivity(new Intent(this, DayTurnoverOrderActivity.class)
                .putExtra("day", dayTurnover.getList().get(position).getDay())
                .putExtra("day_id", dayTurnover.getList().get(position).getDay_id()));
    }
}
