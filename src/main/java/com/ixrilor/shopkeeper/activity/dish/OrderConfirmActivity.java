/*
 * Shows the order confirmation screen. It reads an order summary and a product string from the
 * starting intent, then fills the contact, fee and total text views and the product list from that
 * summary. The pay button submits the order through DishPresenter. The presenter answers through
 * the OrderConfirmView callbacks. On success the payment screen opens with the new order's id and
 * number and the earlier ordering screens are closed; on failure the loading dialog is hidden and
 * the reason is shown.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.adapter.OrderConfirmAdapter;
import com.ixrilor.shopkeeper.activity.dish.model.OrderConfirm;
import com.ixrilor.shopkeeper.activity.dish.model.OrderPay;
import com.ixrilor.shopkeeper.activity.dish.presenter.DishPresenter;
import com.ixrilor.shopkeeper.activity.dish.view.OrderConfirmView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.manager.ActivityManager;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

/**
 * 我是菜品订单确认界面
 */
public class OrderConfirmActivity extends BaseActivity implements OrderConfirmView{

    /**
     * Created in initView with this activity as its view, so the pay button relies on initView
     * having run first.
     */
    private DishPresenter dishPresenter;

    @BindView(R.id.textView) TextView mTitleTextView;                   //标题
    @BindView(R.id.textView_name) TextView mNameTextView;               //联系人
    @BindView(R.id.textView_phone) TextView mPhoneTextView;             //手机号码
    @BindView(R.id.textView_address) TextView mAddressTextView;         //地址
    @BindView(R.id.textView_dish_money) TextView mDishMoneyTextView;    //总商品费用
    @BindView(R.id.textView_distribution_money) TextView mDistributionMoneyTextView;    //配送费用
    @BindView(R.id.textView_discount) TextView mDiscountTextView;                       //打折
    @BindView(R.id.textView_discount_money) TextView mDiscountMoneyTextView;    //优惠金额
    @BindView(R.id.textView_order_money) TextView mOrderMoneyTextView;          //实收货款
    @BindView(R.id.textView_total_price) TextView mTotalPriceTextView;          //按钮右侧总金额

    @BindView(R.id.fullHeightListView) FullHeightListView mFullHeightListView;  //菜品列表

    /**
     * Passed unchanged from the "products" intent extra to orderSubmit; it is never parsed here.
     */
    private String products;                                //商品信息
    /**
     * Null when the intent has no "orderConfirm" extra. The text fields then stay as laid out, and
     * submission sends an empty remark.
     */
    private OrderConfirm orderConfirm;
    private OrderConfirmAdapter orderConfirmAdapter;


    @Override
    public void setContentView(Bundle saveInstanceState) {
        setContentView(R.layout.activity_order_confirm);
    }

    @Override
    public void initView() {
        mTitleTextView.setText(getString(R.string.order_confirm));  //设置标题

        dishPresenter = new DishPresenter(this);    //创建点餐

        products = getIntent().getStringExtra("products");//获取提交的商品信息

        // The extra must be a Serializable OrderConfirm; if another Serializable is stored under
        // this key, the cast throws ClassCastException.
        orderConfirm = (OrderConfirm) getIntent().getSerializableExtra("orderConfirm");
        if (orderConfirm != null) {

            setOrderInformation();          //设置订单信息
        }
    }

    @Override
    public void setListener() {
    }


    @OnClick({R.id.layout_left, R.id.button_pay})
    public void onClick(View v) {
        // Both ids arrive here through the debounced listeners set up by the binder.
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();                //返回上一级
                break;
            case R.id.button_pay:
                // The delivery type is read from the intent at click time, and the remark comes
                // from the passed order data, empty without it.
                dishPresenter.orderSubmit(LoginSP.loadShopId(this),   //提交订单
                        getIntent().getStringExtra("delivertypes"), orderConfirm != null ? orderConfirm.getRemark() : "", products);
                // The dialog is shown after the submit call is made, and both callbacks, success
                // and failed, dismiss it.
                showLoadingDialog(getString(R.string.order_confirm_loading));
                break;
            default:
                break;
        }
    }

    /**
     * 返回提交订单数据成功
     */
    @Override
    public void getOrderConfirmSuccess(OrderPay orderPay) {
        dismissLoadingDialog();                     //取消Loading
        // order_id and order_number identify the created order for the payment screen, and
        // orderEnter marks this screen as the entry point.
        startActivity(new Intent(this, OrderPayActivity.class)   //跳转到订单支付界面
                .putExtra("order_id", orderPay.getOrder_id())
                .putExtra("order_number",orderPay.getOrdernumber())
                .putExtra("orderEnter", "OrderConfirm"));
        // After payment starts, the manager is asked to finish the current activity. It then
        // finishes the DistributionActivity and AllOfDishActivity screens by class.
        ActivityManager.getAppManager().finishActivity();
        ActivityManager.getAppManager().finishActivity(DistributionActivity.class);
        ActivityManager.getAppManager().finishActivity(AllOfDishActivity.class);

    }

    /**
     * 返回提交订单数据失败
     */
    @Override
    public void failed(String failReason) {
        // The user stays on this screen after a failure, so pay can be pressed again.
        dismissLoadingDialog();                     //取消Loading
        showToast(failReason);
    }

    /**
     * 设置订单信息
     */
    private void setOrderInformation() {
        mNameTextView.setText(orderConfirm.getLinkman());               //联系人
        mPhoneTextView.setText(orderConfirm.getMobile());               //电话号码
        mAddressTextView.setText(orderConfirm.getAddress());            //地址

        // Amounts are shown as returned, with a yuan sign in front and no formatting: a
        // productmoney of 30.5 shows ￥30.5. Deduction and discount get a leading minus, so a
        // discount of 5 shows -￥5. The received-amount field and the total beside the pay button
        // both show summoney.
        mDishMoneyTextView.setText("￥" + orderConfirm.getProductmoney());   //商品价格
        mDistributionMoneyTextView.setText("￥" + orderConfirm.getDelivermoney());   //配送费
        mDiscountTextView.setText("-￥" + orderConfirm.getDeduction());                     //打折
        mDiscountMoneyTextView.setText("-￥" + orderConfirm.getDiscountmoney());    //优惠金额
        mOrderMoneyTextView.setText("￥" + orderConfirm.getSummoney());             //实收货款
        mTotalPriceTextView.setText("￥" + orderConfirm.getSummoney());             //总计

        // The list is filled only when product data is present; otherwise no adapter is attached.
        if (orderConfirm.getProductdata() != null) {
            setAdapter();                   //设置适配器
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // The first call creates the adapter over the product data and attaches it to the list. A
        // later call only asks the existing adapter to refresh.
        if (orderConfirmAdapter == null) {
            orderConfirmAdapter = new OrderConfirmAdapter(this, orderConfirm.getProductdata());
            mFullHeightListView.setAdapter(orderConfirmAdapter);
        } else {
            orderConfirmAdapter.notifyDataSetChanged();
        }
    }
}
