/*
 * Shows one order, looked up by the "order_id" intent extra, and shows only the action buttons
 * allowed in its status. initView asks the presenter for the detail, and getOrderDetailSuccess
 * fills the views, stores the order and recomputes which buttons are visible. Cancel and complete
 * send the order number; on success, changed() sets RESULT_OK and fetches the detail again, so the
 * screen redraws with the new status. Pay, out-of-stock and feedback open other screens with the
 * order id.
 */
package com.ixrilor.shopkeeper.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.OrderPayActivity;
import com.ixrilor.shopkeeper.activity.dish.model.Order;
import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.activity.order.adapter.OrderDetailAdapter;
import com.ixrilor.shopkeeper.activity.order.presenter.OrderPresenter;
import com.ixrilor.shopkeeper.activity.order.view.OrderDetailView;
import com.ixrilor.shopkeeper.activity.slide.QualityFeedbackApplyActivity;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

/**
 * 订货单详情。状态 "1" 待支付：支付、取消；"2" 待收货：确认收货、缺货上报；"3" 已完成：质量反馈。
 * 状态改变后 RESULT_OK，列表页据此刷新。
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, View.OnClickListener {
    private OrderPresenter orderPresenter;
    /**
     * Set only in getOrderDetailSuccess; the pay, cancel and complete handlers read its order
     * number from here.
     */
    private Order order;
    private String orderId;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.textView)).setText(getString(R.string.order_detail));
        orderId = getIntent().getStringExtra("order_id");
        orderPresenter = new OrderPresenter(this);
        showLoadingDialog();
        orderPresenter.getOrderDetail(LoginSP.loadShopId(this), orderId);
    }

    @Override
    public void setListener() {
        // A single listener, this activity, serves all six views; onClick tells them apart by view
        // id.
        for (int id : new int[]{R.id.layout_left, R.id.button_pay, R.id.button_cancel, R.id.button_complete, R.id.button_out_stock, R.id.button_feedback}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_pay:
                // OrderPayActivity receives the id, the order number and an "orderEnter" value of
                // "OrderDetail".
                startActivity(new Intent(this, OrderPayActivity.class).putExtra("order_id", orderId)
                        .putExtra("order_number", order.getOrdernumber()).putExtra("orderEnter", "OrderDetail"));
                break;
            case R.id.button_cancel:
                // The dialog stays up until the refetch in changed() reaches
                // getOrderDetailSuccess, or until failed.
                showLoadingDialog(getString(R.string.app_submit_loading));
                orderPresenter.getOrderCancel(order.getOrdernumber());
                break;
            case R.id.button_complete:
                showLoadingDialog(getString(R.string.app_submit_loading));
                orderPresenter.orderComplete(order.getOrdernumber());
                break;
            case R.id.button_out_stock:
                startActivity(new Intent(this, OrderOutStockActivity.class).putExtra("order_id", orderId));
                break;
            case R.id.button_feedback:
                startActivity(new Intent(this, QualityFeedbackApplyActivity.class).putExtra("order_id", orderId));
                break;
        }
    }

    @Override
    public void getOrderDetailSuccess(Order order) {
        dismissLoadingDialog();
        this.order = order;
        ((TextView) findViewById(R.id.textView_number)).setText("订单号：" + order.getOrdernumber());
        ((TextView) findViewById(R.id.textView_status)).setText(order.getStatus_label());
        ((TextView) findViewById(R.id.textView_time)).setText("下单时间：" + order.getCreated());
        ((TextView) findViewById(R.id.textView_name)).setText(order.getLinkman() + "  " + order.getMobile());
        ((TextView) findViewById(R.id.textView_address)).setText(order.getAddress());
        ((TextView) findViewById(R.id.textView_order_money)).setText("￥" + order.getSummoney());
        ((FullHeightListView) findViewById(R.id.fullHeightListView)).setAdapter(new OrderDetailAdapter(this, order.getProductdata()));
        // The status id is compared as a string with "1".equals, so a null status hides every
        // action button instead of throwing; a status outside "1" to "3" also hides all five.
        String status = order.getStatus_id();
        findViewById(R.id.button_pay).setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_cancel).setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_complete).setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_out_stock).setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_feedback).setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getOrderCancelSuccess() {
        changed();
    }

    @Override
    public void getOrderSubmit() {
        changed();
    }

    /**
     * Does nothing; the pay button hands off to OrderPayActivity instead of paying from this
     * screen.
     */
    @Override
    public void getOrderPaySuccess(OrderPay orderPay) {
    }

    private void changed() {
        // The result is set before the refetch, so the caller is told of the change even if the
        // refetch then fails.
        setResult(RESULT_OK);
        // Fetching again redraws the status and buttons and dismisses the loading dialog opened by
        // cancel or complete.
        orderPresenter.getOrderDetail(LoginSP.loadShopId(this), orderId);
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }
}
