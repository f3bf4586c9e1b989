/*
 * Shows the store management hub: a header with today's expected income and refunds, plus entries
 * that open related screens. initView creates the presenter and starts a refresh on the layout.
 * The refresh listener waits 500 ms and then asks the presenter for the figures of the logged-in
 * shop's id. Either getShopManagementSuccess or failed ends the refresh, showing the figures or a
 * toast. Each clickable entry starts one activity, except back, which leaves the screen.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ShopManagementView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * @description:门店管理
 */
public class ShopManagementActivity extends BaseActivity implements ShopManagementView {
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_management);
    }

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.textView_income)
    TextView mIncomeTextView;

    private ShopPresenter shopPresenter;

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.shop_operation));
        shopPresenter = new ShopPresenter(this);
        // Starts a refresh as soon as the screen opens rather than waiting for the user to pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is posted 500 ms later on the layout; the presenter answers through
                // one of the two callbacks below.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ShopManagementActivity.this is required because a plain this here would
                        // be the Runnable.
                        shopPresenter.getShopManagement(LoginSP.loadShopId(ShopManagementActivity.this));
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.layout_income, R.id.layout_order_quick_operation, R.id.layout_user_order, R.id.layout_refund
            , R.id.layout_account_flow, R.id.layout_goods_management, R.id.layout_activity_management, R.id.layout_store_configuration})
    public void onClick(View view) {
        // Every id in the annotation has a case: back leaves the screen, and each other case
        // starts its screen with no extras.
        switch (view.getId()) {
            case R.id.layout_left://返回
                onBackPressed();
                break;
            case R.id.layout_income://今日营业额
                startActivity(new Intent(this, ShopTodayTurnoverActivity.class));
                break;
            case R.id.layout_order_quick_operation://订单快捷操作
                startActivity(new Intent(this, ShopOrderQuickOperationActivity.class));
                break;
            case R.id.layout_user_order://用户订单
                startActivity(new Intent(this, ShopUserOrderActivity.class));
                break;
            case R.id.layout_refund://退款管理
                startActivity(new Intent(this, ShopRefundListActivity.class));
                break;
            case R.id.layout_account_flow://账户流水
                startActivity(new Intent(this, MonthTurnoverActivity.class));
                break;
            case R.id.layout_goods_management://商品管理
                startActivity(new Intent(this, GoodsManagementActivity.class));
                break;
            case R.id.layout_activity_management://活动管理
                startActivity(new Intent(this, ActivityManagementActivity.class));
                break;
            case R.id.layout_store_configuration://门店配置
                startActivity(new Intent(this, ShopConfigurationActivity.class));
                break;
        }
    }

    @Override
    public void getShopManagementSuccess(String income, String reFundMoney) {
        mRefreshLayout.finishRefresh();
        // Both values are inserted as given; for example, "120" and "5" put 120 after the income
        // label and 5 after the refund label.
        mIncomeTextView.setText("今日预计收入：" + income + "，退款：" + reFundMoney);
    }

    @Override
    public void failed(String failReason) {
        // Ends the refresh on failure too, so the refresh indicator does not keep running while
        // the toast shows the reason.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }
}
