/*
 * Reports missing goods for one order. The order's products are loaded through orderOutProduct and
 * shown as one inflated row each in a LinearLayout. On submit, the amount typed in each row
 * becomes an OrderOutSubmit, the list is turned into JSON with Gson, and it is sent with the
 * remark. Row i in the layout matches orderOutList.get(i), because the rows are rebuilt in list
 * order after the layout is cleared.
 */
package com.ixrilor.shopkeeper.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.model.OrderOut;
import com.ixrilor.shopkeeper.activity.order.model.OrderOutSubmit;
import com.ixrilor.shopkeeper.activity.order.presenter.OrderPresenter;
import com.ixrilor.shopkeeper.activity.order.view.OrderOutStockView;
import com.ixrilor.shopkeeper.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺货上报：列出订货单的商品，每项填缺货数量，附备注提交。
 */
public class OrderOutStockActivity extends BaseActivity implements OrderOutStockView, View.OnClickListener {
    private OrderPresenter orderPresenter;
    private String orderId;
    /**
     * Starts empty, so a submit before the products load finds no rows and shows the empty-report
     * toast.
     */
    private List<OrderOut> orderOutList = new ArrayList<>();
    private LinearLayout mProductLayout;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_out_stock);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.textView)).setText(getString(R.string.order_out_stock));
        mProductLayout = (LinearLayout) findViewById(R.id.layout_product);
        orderId = getIntent().getStringExtra("order_id");
        orderPresenter = new OrderPresenter(this);
        showLoadingDialog();
        orderPresenter.orderOutProduct(orderId);
    }

    @Override
    public void setListener() {
        findViewById(R.id.layout_left).setOnClickListener(this);
        findViewById(R.id.button_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button and submit have listeners, so any other click here is a submit.
        if (view.getId() == R.id.layout_left) {
            onBackPressed();
            return;
        }
        List<OrderOutSubmit> outList = new ArrayList<>();
        for (int i = 0; i < orderOutList.size(); i++) {
            // Child i of the layout is the row made for orderOutList element i.
            String amount = ((EditText) mProductLayout.getChildAt(i).findViewById(R.id.editText_amount)).getText().toString().trim();
            // Blank rows and a value of 0 are skipped; typing "3" yields an entry whose amount is
            // the string "3".
            if (amount.length() > 0 && Integer.parseInt(amount) > 0) {
                OrderOutSubmit outSubmit = new OrderOutSubmit();
                outSubmit.setSop_id(orderOutList.get(i).getSop_id());
                outSubmit.setAmount(amount);
                outList.add(outSubmit);
            }
        }
        // If every row was blank or zero, the user gets a toast and nothing is sent.
        if (outList.isEmpty()) {
            showToast(getString(R.string.order_out_stock_empty));
            return;
        }
        showLoadingDialog(getString(R.string.app_submit_loading));
        // The products go as one JSON array of OrderOutSubmit objects, sent with the trimmed
        // remark.
        orderPresenter.submitOrderOutProduct(orderId, new Gson().toJson(outList),
                ((EditText) findViewById(R.id.editText_remark)).getText().toString().trim());
    }

    @Override
    public void getOrderOutProduct(List<OrderOut> orderOut) {
        dismissLoadingDialog();
        // The list is replaced before the rows are rebuilt, so the indices used in onClick match
        // the new rows.
        orderOutList = orderOut;
        // Clearing first keeps a repeated callback from adding a second set of rows.
        mProductLayout.removeAllViews();
        for (OrderOut out : orderOut) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params,
            // and addView below attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_order_out_stock, mProductLayout, false);
            ((TextView) view.findViewById(R.id.textView_name)).setText(out.getName());
            ((TextView) view.findViewById(R.id.textView_amount)).setText("订货 " + out.getAmount());
            mProductLayout.addView(view);
        }
    }

    @Override
    public void submitOrderOutProductSuccess() {
        dismissLoadingDialog();
        showToast(getString(R.string.app_submit_success));
        // The screen closes after a successful submit.
        finish();
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }
}
