/*
 * Shows one order's details, lets the shopkeeper set per-item refunds, and submits the refund. The
 * order arrives as a serialized intent extra; initView copies its header fields into the bound
 * views and hands its package list to ShopOrderRefundAdapter. The adapter's amount-change callback
 * rewrites the total in the editable refund field. The button turns the adapter's amountMaps into
 * JSON and sends it through ShopPresenter with the typed refund total and remark. The presenter
 * reports back through submitShopOrderRefundSuccess or failed, and both close the loading dialog.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.ShopOrderRefundAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderDetail;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderMenu;
import com.ixrilor.shopkeeper.activity.shop.model.ShopOrderRefundSubmit;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ShopOrderRefundView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: 订单退款
 */
public class ShopOrderRefundActivity extends BaseActivity implements ShopOrderRefundView {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_number)
    TextView mNumberTextView;
    @BindView(R.id.textView_user_information)
    TextView mUserTextView;
    @BindView(R.id.listView)
    FullHeightListView mListView;
    @BindView(R.id.editText_remark)
    EditText mRemarkEditText;
    @BindView(R.id.textView_discount_money)
    TextView mDiscountMoneyTextView;
    @BindView(R.id.textView_order_money)
    TextView mOrderMoneyTextView;
    @BindView(R.id.editText_refund_money)
    EditText mRefundEditText;

    private ShopPresenter shopPresenter;
    private ShopOrderDetail shopOrderDetail;
    private ShopOrderRefundAdapter shopOrderDetailAdapter;

    /**
     * 加载布局
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_order_refund);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        mTextView.setText(getString(R.string.order_refund));
        shopPresenter = new ShopPresenter(this);
        // When the extra is missing nothing is filled in and no adapter is created, so the button
        // later only shows the hint toast.
        shopOrderDetail = (ShopOrderDetail) getIntent().getSerializableExtra("shopOrderDetail");
        if (shopOrderDetail != null) {
            setOrderInformation();
        }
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
                // The adapter is null when the order had no package list, and an empty maps means
                // the summed total would be 0.00; in both cases no request is sent.
                if (shopOrderDetailAdapter == null || shopOrderDetailAdapter.maps.size() <= 0) {
                    showToast(getString(R.string.order_refund_hint));
                } else {
                    // The refund sum is read from the edit text, so a value the user typed over
                    // the computed total is what gets sent. The dialog is shown after the request
                    // is started and is dismissed by either callback.
                    shopPresenter.submitShopOrderRefund(LoginSP.loadShopId(this), shopOrderDetail.getOrdernumber(), mRefundEditText.getText().toString(), getRefundDetail(shopOrderDetailAdapter.amountMaps), mRemarkEditText.getText().toString());
                    showLoadingDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交退款成功
     */
    @Override
    public void submitShopOrderRefundSuccess() {
        dismissLoadingDialog();
        showToast(getString(R.string.app_submit_success));
        // The screen is left only after the refund has been accepted; on failure it stays open so
        // the user can retry.
        onBackPressed();
    }

    /**
     * 网络请求或逻辑处理失败
     */
    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    private void setOrderInformation() {
        // Header strings are built by concatenation, e.g. position 7 gives "#7"; a null getter
        // result prints as "null".
        mNumberTextView.setText("#" + shopOrderDetail.getPosition());
        mUserTextView.setText(shopOrderDetail.getUsername() + "(" + shopOrderDetail.getMobile() + ")");
        mDiscountMoneyTextView.setText("-￥ " + shopOrderDetail.getDiscount());
        mOrderMoneyTextView.setText("￥ " + shopOrderDetail.getSummoney());
        // Without a package list the adapter is never created, which also keeps the submit button
        // blocked.
        List<ShopOrderMenu> shopOrderMenuList = shopOrderDetail.getPackages();
        if (shopOrderMenuList != null) {
            setAdapter(shopOrderMenuList);
        }
    }

    private void setAdapter(List<ShopOrderMenu> shopOrderMenuList) {
        // Only the first call creates the adapter and registers the listener; later calls just
        // pass new data to update, so the listener is attached once.
        if (shopOrderDetailAdapter == null) {
            shopOrderDetailAdapter = new ShopOrderRefundAdapter(this, shopOrderMenuList);
            mListView.setAdapter(shopOrderDetailAdapter);
            shopOrderDetailAdapter.setOnAmountChangeListener(new ShopOrderRefundAdapter.OnAmountChangeListener() {
                @Override
                public void onChange() {
                    // Each change recomputes the whole sum from maps and overwrites the refund
                    // field, discarding any manual edit made since the last change.
                    setTotalRefundMoney(shopOrderDetailAdapter.maps);
                }
            });
        } else {
            shopOrderDetailAdapter.update(shopOrderMenuList);
        }
    }

    /**
     * Sums the per-item refund money, rounded to the cent. For example, 12.5 and 3.0 give "15.50",
     * 3 × 1.1 gives "3.30", and an empty map gives "0.00".
     */
    private void setTotalRefundMoney(Map<String, Double> maps) {
        double totalMoney = 0;
        for (Map.Entry<String, Double> entry : maps.entrySet()) {
            double value = entry.getValue();
            totalMoney = totalMoney + value;
        }
        mRefundEditText.setText(new DecimalFormat("0.00").format(totalMoney));
    }

    private String getRefundDetail(Map<String, Integer> maps) {
        List<ShopOrderRefundSubmit> shopOrderRefundSubmitList = new ArrayList<>();
        // One submit record per map entry, in the map's iteration order. For example, an entry
        // "12" → 3 yields omenuid "12" and amount "3", and an empty map serializes to "[]".
        for (Map.Entry<String, Integer> entry : maps.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            ShopOrderRefundSubmit shopOrderRefundSubmit = new ShopOrderRefundSubmit();
            shopOrderRefundSubmit.setOmenuid(key);
            shopOrderRefundSubmit.setAmount(value);
            shopOrderRefundSubmitList.add(shopOrderRefundSubmit);
        }
        return new Gson().toJson(shopOrderRefundSubmitList);
    }
}
