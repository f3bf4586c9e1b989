/*
 * Loads one refund's details by order number and shows them, with a button that opens the original
 * order. initView starts the request through ShopPresenter and shows a loading dialog. The
 * presenter answers with getRefundDetailSuccess, which stores the result and fills the views and
 * the RefundDetailAdapter list, or with failed, which shows the reason. The button reads the
 * stored refundDetail, so it does nothing until a non-null result has arrived.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.RefundDetailAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.RefundDetail;
import com.ixrilor.shopkeeper.activity.shop.model.RefundMenu;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ShopRefundDetailView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.util.List;

/**
 * description: 退单详情
 */
public class ShopRefundDetailActivity extends BaseActivity implements ShopRefundDetailView {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_status)
    TextView mStatusTextView;
    @BindView(R.id.textView_user_information)
    TextView mUserTextView;
    @BindView(R.id.textView_pay_type)
    TextView mPayTypeTextView;
    @BindView(R.id.textView_remark)
    TextView mRemarkTextView;
    @BindView(R.id.listView)
    FullHeightListView mListView;
    @BindView(R.id.textView_money)
    TextView mMoneyTextView;
    @BindView(R.id.textView_should)
    TextView mShouldTextView;
    @BindView(R.id.textView_real)
    TextView mRealTextView;

    private ShopPresenter shopPresenter;
    private RefundDetail refundDetail;
    private RefundDetailAdapter refundDetailAdapter;

    /**
     * 加载布局
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_refund_detail);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        mTextView.setText(getString(R.string.shop_refund_detail));
        shopPresenter = new ShopPresenter(this);
        // The order number comes from the "orderNumber" intent extra; the loading dialog stays up
        // until one of the two callbacks dismisses it.
        shopPresenter.getRefundDetail(LoginSP.loadShopId(this), getIntent().getStringExtra("orderNumber"));
        showLoadingDialog();
    }

    /**
     * 设置Listener
     */
    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button:
                // Before the detail has loaded, or when the result was null, the click is ignored.
                if (refundDetail != null) {
                    startActivity(new Intent(this, ShopOrderDetailActivity.class).putExtra("orderNumber", refundDetail.getOrdernumber()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取退单详情
     */
    @Override
    public void getRefundDetailSuccess(RefundDetail refundDetail) {
        dismissLoadingDialog();
        // Stored even when null, so a null result leaves the button inactive and the views as they
        // were.
        this.refundDetail = refundDetail;
        if (refundDetail != null) {
            setRefundInformation();
        }
    }

    /**
     * 网络请求或逻辑处理失败
     */
    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    private void setRefundInformation() {
        mStatusTextView.setText(refundDetail.getStatus_label());
        mUserTextView.setText(refundDetail.getUsername() + "(" + refundDetail.getMobile() + ")");
        mPayTypeTextView.setText(refundDetail.getPaytype());
        mRemarkTextView.setText(refundDetail.getRemark());
        // The three amounts are shown as "￥ " followed by the getter's value, with no rounding or
        // formatting applied here.
        mMoneyTextView.setText("￥ " + refundDetail.getSummoney());
        mShouldTextView.setText("￥ " + refundDetail.getMustmoney());
        mRealTextView.setText("￥ " + refundDetail.getPayreturnmoney());
        List<RefundMenu> refundMenuList = refundDetail.getRefundmenu();
        // Without a menu list no adapter is set, leaving the list view empty.
        if (refundMenuList != null) {
            setAdapter(refundMenuList);
        }
    }

    private void setAdapter(List<RefundMenu> refundMenuList) {
        // The first result creates and attaches the adapter; any later result reuses it through
        // update.
        if (refundDetailAdapter == null) {
            refundDetailAdapter = new RefundDetailAdapter(this, refundMenuList);
            mListView.setAdapter(refundDetailAdapter);
        } else {
            refundDetailAdapter.update(refundMenuList);
        }
    }
}
