/*
 * Shows one shop order's details and lets the shop act on it according to the order's status.
 * initView asks ShopPresenter for the order, using the shop id from LoginSP and the "orderNumber"
 * intent extra, and shows a loading dialog. The presenter answers through
 * getShopOrderDetailSuccess or failed, each of which dismisses the dialog. The received
 * ShopOrderDetail is kept in a field and drives both the displayed text and the bottom button,
 * whose label and action depend on status id "20" or "50". A successful meal-out returns RESULT_OK
 * and closes the screen.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.ShopOrderDetailAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderDetail;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderMenu;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ShopOrderDetailView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.util.List;

public class ShopOrderDetailActivity extends BaseActivity implements ShopOrderDetailView {

    @BindView(R.id.textView)
    TextView mTextView;

    @BindView(R.id.textView_number)
    TextView mNumberTextView;

    @BindView(R.id.textView_status)
    TextView mStatusTextView;

    @BindView(R.id.textView_way)
    TextView mWayTextView;

    @BindView(R.id.textView_user_information)
    TextView mUserTextView;

    @BindView(R.id.textView_pay_time)
    TextView mPayTimeTextView;

    @BindView(R.id.textView_time)
    TextView mTimeTextView;

    @BindView(R.id.textView_discount_money)
    TextView mDiscountMoneyTextView;

    @BindView(R.id.textView_order_money)
    TextView mOrderMoneyTextView;

    @BindView(R.id.button)
    Button mButton;

    @BindView(R.id.listView)
    FullHeightListView mListView;

    private ShopPresenter shopPresenter;
    /**
     * Last order returned by the presenter; stays null until getShopOrderDetailSuccess runs, and
     * the button branch of onClick reads it.
     */
    private ShopOrderDetail shopOrderDetail;
    /**
     * Created on the first menu list and reused afterwards through update.
     */
    private ShopOrderDetailAdapter shopOrderDetailAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_order_detail);
    }

    @Override
    public void initView() {

        mTextView.setText(getString(R.string.order_detail));

        shopPresenter = new ShopPresenter(this);
        // The request is sent before the loading dialog is shown; whichever presenter callback
        // arrives dismisses it.
        shopPresenter.getShopOrderDetail(LoginSP.loadShopId(this), getIntent().getStringExtra("orderNumber"));
        showLoadingDialog();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;

            case R.id.button:
                // Uses the same status checks as setOrderDetailInformation, so the action matches
                // the button's label: "20" sends a meal-out request for the same order number,
                // "50" opens ShopOrderRefundActivity with the whole order as an extra.
                if (shopOrderDetail.getStatus_id().equals("20")) {
                    shopPresenter.mealOut(LoginSP.loadShopId(this), getIntent().getStringExtra("orderNumber"));
                    showLoadingDialog();

                } else if (shopOrderDetail.getStatus_id().equals("50")) {
                    // Passing the order object through putExtra compiles only because
                    // ShopOrderDetail is Parcelable or Serializable.
                    startActivity(new Intent(this, ShopOrderRefundActivity.class).putExtra("shopOrderDetail", shopOrderDetail));
                }
                break;
            default: break;
        }
    }

    /**
     * 接口调用成功返回
     */
    @Override
    public void getShopOrderDetailSuccess(ShopOrderDetail shopOrderDetail) {
        dismissLoadingDialog();
        // The field is replaced even when the result is null; only the view update is skipped
        // then.
        this.shopOrderDetail = shopOrderDetail;
        if (shopOrderDetail != null) {
            setOrderDetailInformation();
        }
    }

    @Override
    public void mealOutSuccess() {
        dismissLoadingDialog();
        showToast("出餐成功");
        // The starting activity receives RESULT_OK with an empty Intent as data before this screen
        // closes through onBackPressed.
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * 设置订单基本信息
     */
    private void setOrderDetailInformation() {
        // Values are joined by string concatenation, so a null getter shows the text "null"; e.g.
        // position 12 shows "#12", and username "A" with mobile "123" shows "A(123)".
        mNumberTextView.setText("#" + shopOrderDetail.getPosition());
        mStatusTextView.setText(shopOrderDetail.getStatus_label());
        mWayTextView.setText(shopOrderDetail.getWay());
        mUserTextView.setText(shopOrderDetail.getUsername() + "(" + shopOrderDetail.getMobile() + ")");
        mPayTimeTextView.setText(shopOrderDetail.getPaytime());
        mTimeTextView.setText(shopOrderDetail.getCreated());
        mDiscountMoneyTextView.setText("￥ " + shopOrderDetail.getDiscount());
        mOrderMoneyTextView.setText("￥ " + shopOrderDetail.getSummoney());

        // Any status other than "20" or "50" hides the button, so its click branch cannot run for
        // that order.
        if (shopOrderDetail.getStatus_id().equals("20")) {
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(getString(R.string.order_window_out));

        } else if (shopOrderDetail.getStatus_id().equals("50")) {
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(getString(R.string.turnover_day_expend));
        } else {
            mButton.setVisibility(View.GONE);
        }

        // A null package list leaves the list view showing whatever it had before.
        List<ShopOrderMenu> shopOrderMenuList = shopOrderDetail.getPackages();
        if (shopOrderMenuList != null) {
            setAdapter(shopOrderMenuList);
        }
    }

    /**
     * On the first call the adapter is created and attached; later calls pass the new list to
     * update, so the list view keeps the same adapter.
     */
    private void setAdapter(List<ShopOrderMenu> shopOrderMenuList) {
        if (shopOrderDetailAdapter == null) {
            shopOrderDetailAdapter = new ShopOrderDetailAdapter(this, shopOrderMenuList);
            mListView.setAdapter(shopOrderDetailAdapter);

        } else {
            shopOrderDetailAdapter.update(shopOrderMenuList);
        }
    }
}
