/*
 * Lets the user pick delivery options for a cart before settling it. initView reads the serialized
 * cart from the intent, removes zero-amount formats, shows the cart total and asks DishPresenter
 * for delivery info by product ids. The presenter answers through getDistributionSuccess,
 * getOrderConfirmSuccess or failed. Each delivery type becomes a list row. Tapping a field in a
 * row stores the row index in mPosition and opens one of four picker popups, and the popup's
 * dismiss listener writes the choice back into that row. On settle, the row texts are collected
 * into JSON and sent with the remark and the cart; on success OrderConfirmActivity opens.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.adapter.DistributionAdapter;
import com.ixrilor.shopkeeper.activity.dish.model.Deliver;
import com.ixrilor.shopkeeper.activity.dish.model.DeliverType;
import com.ixrilor.shopkeeper.activity.dish.model.DeliverTypeSubmit;
import com.ixrilor.shopkeeper.activity.dish.model.Distribution;
import com.ixrilor.shopkeeper.activity.dish.model.Formats;
import com.ixrilor.shopkeeper.activity.dish.model.OrderConfirm;
import com.ixrilor.shopkeeper.activity.dish.model.ProductTypeProduct;
import com.ixrilor.shopkeeper.activity.dish.presenter.DishPresenter;
import com.ixrilor.shopkeeper.activity.dish.view.DistributionView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ixrilor.com.pickerview.SimplePickView;

public class DistributionActivity extends BaseActivity implements DistributionView {

    @BindView(R.id.textView) TextView mTitleTextView;
    @BindView(R.id.textView_name) TextView mNameTextView;
    @BindView(R.id.textView_phone) TextView mPhoneTextView;
    @BindView(R.id.textView_address) TextView mAddressTextView;
    @BindView(R.id.listView) FullHeightListView mFullHeightListView;
    @BindView(R.id.textView_total_price) TextView mTotalPriceTextView;
    @BindView(R.id.editText_remark) EditText mRemarkEditText;

    /**
     * Created when the first delivery data arrives; later data only goes through update, so the
     * click listener is attached once.
     */
    private DistributionAdapter distributionAdapter;
    private DishPresenter dishPresenter;
    /**
     * dealShoppingCartList edits the format lists of this cart in place, so the total and both
     * JSON copies sent later all see the pruned cart.
     */
    private List<ProductTypeProduct> shoppingCartList;
    private Distribution distribution;
    private SimplePickView simplePickView;
    private SimplePickView datePickView;
    private SimplePickView startTimePickView;
    private SimplePickView endTimePickView;
    /**
     * Index of the list row whose picker was opened last; every picker callback and
     * getDeliverRemark read it, so it must be set before a picker is shown.
     */
    private int mPosition = 0;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_distribution);
    }

    @Override
    public void initView() {
        mTitleTextView.setText(getString(R.string.distribution));

        simplePickView = new SimplePickView(this);
        datePickView = new SimplePickView(this);
        startTimePickView = new SimplePickView(this);
        endTimePickView = new SimplePickView(this);
        dishPresenter = new DishPresenter(this);
        // Unchecked cast: the extra is expected to be a serialized List of ProductTypeProduct.
        shoppingCartList = (List<ProductTypeProduct>) getIntent().getSerializableExtra("shoppingCartList");
        // This runs before the total is computed, so zero-amount formats are already gone; it
        // returns the product ids in List.toString form, e.g. "[12, 34]".
        String pidArray = dealShoppingCartList();
        if (shoppingCartList != null) {
            shoppingCart();//购物车
        }
        // The loading dialog shown next is dismissed in getDistributionSuccess or failed.
        dishPresenter.getDistribution(LoginSP.loadShopId(this),pidArray);
        showLoadingDialog(); //显示加载中
    }

    @Override
    public void setListener() {
        simplePickView.setOnDialogDisMissListener(new SimplePickView.OnDialogDisMissListener() {
            @Override
            public void onDisMiss(String result) {
                // getChildAt indexes the list's attached child views, and the chosen text is
                // stored in the row itself, which is where getDeliverTypes later reads it back.
                TextView distributionTextView = (TextView) mFullHeightListView.getChildAt(mPosition).findViewById(R.id.textView_distribution);
                distributionTextView.setText(result);// 配送方式

                TextView explainTextView = (TextView) mFullHeightListView.getChildAt(mPosition).findViewById(R.id.textView_explain);
                explainTextView.setText(getDeliverRemark(result));//配送说明
            }
        });

        datePickView.setOnDialogDisMissListener(new SimplePickView.OnDialogDisMissListener() {
            @Override
            public void onDisMiss(String result) {
                TextView dateTextView = (TextView) mFullHeightListView.getChildAt(mPosition).findViewById(R.id.textView_date);
                dateTextView.setText(result);// 日期
            }
        });
        startTimePickView.setOnDialogDisMissListener(new SimplePickView.OnDialogDisMissListener() {
            @Override
            public void onDisMiss(String result) {
                TextView startTimeTextView = (TextView) mFullHeightListView.getChildAt(mPosition).findViewById(R.id.textView_start_time);
                startTimeTextView.setText(result);// 开始时间
            }
        });
        endTimePickView.setOnDialogDisMissListener(new SimplePickView.OnDialogDisMissListener() {
            @Override
            public void onDisMiss(String result) {
                TextView endTimeTextView = (TextView) mFullHeightListView.getChildAt(mPosition).findViewById(R.id.textView_end_time);
                endTimeTextView.setText(result);// 结束时间
            }
        });

    }

    @OnClick({R.id.layout_left, R.id.button_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left://返回
                onBackPressed();
                break;
            case R.id.button_balance://去结算
               // Delivery choices are read from the list rows, so nothing is sent until
               // getDistributionSuccess has filled the list. The cart goes out as JSON after
               // zero-amount formats were removed.
               if (distribution == null || distribution.getDelivertype() == null) {
                   break;
               }
               dishPresenter.orderConfirm(LoginSP.loadShopId(this),getDeliverTypes(),mRemarkEditText.getText().toString(),new Gson().toJson(shoppingCartList));
               // The dialog stays up until the presenter calls getOrderConfirmSuccess or failed.
               showLoadingDialog(getString(R.string.all_dish_balance));
                break;
        }
    }

    @Override
    public void getDistributionSuccess(Distribution distribution) {
        dismissLoadingDialog();
        this.distribution = distribution;
        setDistribution();
    }

    @Override
    public void getOrderConfirmSuccess(OrderConfirm orderConfirm) {
        dismissLoadingDialog();
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("products",new Gson().toJson(shoppingCartList));
        // Rebuilt from the row texts at this moment rather than reused from the request.
        intent.putExtra("delivertypes",getDeliverTypes());
        intent.putExtra("orderConfirm",orderConfirm);
        startActivity(intent);
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    //设置配送信息
    private void setDistribution() {
        if (distribution != null) {
            mNameTextView.setText(distribution.getLinkman());//联系人
            mPhoneTextView.setText(distribution.getMobile());//联系电话
            mAddressTextView.setText(distribution.getAddress());//地址
            if (distribution.getDelivertype() != null){
                setAdapter(distribution.getDelivertype());
            }
        }

    }

    /**
     * Each adapter callback first records the tapped row in mPosition, then loads that row's
     * options into the matching picker and shows it at the bottom of the window. The delivery-way
     * picker gets type names through setDistributionWay; the others get the row's date, start-time
     * and end-time lists.
     */
    private void setAdapter(List<DeliverType> deliverTypeList) {
        if (distributionAdapter == null) {
            distributionAdapter = new DistributionAdapter(this, deliverTypeList);
            mFullHeightListView.setAdapter(distributionAdapter);
            distributionAdapter.setOnDistributionListener(new DistributionAdapter.OnDistributionListener() {
                @Override
                public void onWayClick(final int position) {
                    mPosition = position;
                    setDistributionWay(position);
                    simplePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                }

                @Override
                public void onDateClick(int position) {
                    mPosition = position;
                    // The cast needs getDeliverdate to return an ArrayList at runtime.
                    datePickView.setWheelViewData((ArrayList<String>) distribution.getDelivertype().get(position).getDeliverdate());
                    datePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }

                @Override
                public void onStartTimeClick(int position) {
                    mPosition = position;
                    startTimePickView.setWheelViewData((ArrayList<String>) distribution.getDelivertype().get(position).getDeliverstarttime());
                    startTimePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }

                @Override
                public void onEndTimeClick(int position) {
                    mPosition = position;
                    endTimePickView.setWheelViewData((ArrayList<String>) distribution.getDelivertype().get(position).getDeliverendtime());
                    endTimePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            distributionAdapter.update(deliverTypeList);
        }
    }

    // 每个list下面的配送方式列表
    private void setDistributionWay(int position) {
        // Only the type names go to the picker; getDeliverId and getDeliverRemark later map a
        // chosen name back to its entry, and if two entries in a row share a name, the last one
        // wins there.
        List<Deliver> deliverList = distribution.getDelivertype().get(position).getDeliver();//该门店的配送方式列表
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < deliverList.size(); i++) {
            stringList.add(deliverList.get(i).getType());
        }
        simplePickView.setWheelViewData(stringList);
    }

    //提交订单  拼接配送方式
    private String getDeliverTypes() {

        List<DeliverTypeSubmit> deliverTypeSubmitList = new ArrayList<>();
        // List child i is read as the row for delivery type i, since the adapter is built from the
        // same list; a row the user never changed is sent with whatever text the adapter put
        // there.
        for (int i = 0; i < distribution.getDelivertype().size(); i++) {
            DeliverTypeSubmit deliverTypeSubmit = new DeliverTypeSubmit();
            deliverTypeSubmit.setStoreid(distribution.getDelivertype().get(i).getStoreid());//门店id
            deliverTypeSubmit.setStorename(distribution.getDelivertype().get(i).getStorename());//门店名称
            // The displayed delivery name is turned back into its id; an unpicked or unknown name
            // gives an empty id.
            deliverTypeSubmit.setDeliver(getDeliverId(i,((TextView) mFullHeightListView.getChildAt(i).findViewById(R.id.textView_distribution)).getText().toString()));//配送方式id
            deliverTypeSubmit.setDeliverdate(((TextView) mFullHeightListView.getChildAt(i).findViewById(R.id.textView_date)).getText().toString());//日期
            deliverTypeSubmit.setDeliverstarttime(((TextView) mFullHeightListView.getChildAt(i).findViewById(R.id.textView_start_time)).getText().toString());//开始时间
            deliverTypeSubmit.setDeliverendtime(((TextView) mFullHeightListView.getChildAt(i).findViewById(R.id.textView_end_time)).getText().toString());//结束时间
            deliverTypeSubmitList.add(deliverTypeSubmit);
        }

        return new Gson().toJson(deliverTypeSubmitList);
    }

    //获取配送方式id
    private String getDeliverId(int position,String name) {
        String id = "";
        for (int i = 0; i < distribution.getDelivertype().get(position).getDeliver().size(); i++) {
            if(name.equals(distribution.getDelivertype().get(position).getDeliver().get(i).getType())){
                id = distribution.getDelivertype().get(position).getDeliver().get(i).getId();
            }
        }
        return id;
    }

    //获取配送说明
    private String getDeliverRemark(String name) {
        String remark = "";
        for (int i = 0; i < distribution.getDelivertype().get(mPosition).getDeliver().size(); i++) {
            if(name.equals(distribution.getDelivertype().get(mPosition).getDeliver().get(i).getType())){
                remark = distribution.getDelivertype().get(mPosition).getDeliver().get(i).getRemark();
            }
        }
        if(remark.equals("")){
            remark = "无";
        }
        return remark;
    }

    //计算购物车总金额
    private void shoppingCart() {
        double amount;
        double sell_price;
        double total_price = 0.0;
        // Sums amount times sell_price over every format of every product; e.g. formats (2,
        // "3.50") and (1, "0.99") give 7.0 + 0.99 = 7.99, shown as ￥7.99. sell_price is a string
        // and must parse as a double.
        for (int i = 0; i < shoppingCartList.size(); i++) {
            for (int j = 0; j < shoppingCartList.get(i).getFormats().size(); j++) {
                amount = shoppingCartList.get(i).getFormats().get(j).getAmount();
                sell_price = Double.parseDouble(shoppingCartList.get(i).getFormats().get(j).getSell_price());
                total_price = total_price + amount * sell_price;
            }
        }
        // DecimalFormat("0.00") always prints two decimals, e.g. 7.5 becomes 7.50 and 7 becomes
        // 7.00.
        mTotalPriceTextView.setText("￥" + new DecimalFormat("0.00").format(total_price));
    }

    /**
     * 处理购物车单品列表
     * */
    private String dealShoppingCartList(){
        List<Integer> pidList = new ArrayList<>();

        for(int i=0 ;i<shoppingCartList.size();i++){
            // Iterator.remove is used because removing from the list directly while iterating
            // would typically throw ConcurrentModificationException.
            Iterator<Formats> it = shoppingCartList.get(i).getFormats().iterator();
            while(it.hasNext()){
                Formats formats = it.next();
                if(formats.getAmount()==0){
                    it.remove();
                }
            }
            // A product's pid is added even when all its formats were removed, and duplicates are
            // kept; pid must parse as an int.
            pidList.add(Integer.parseInt(shoppingCartList.get(i).getPid()));
        }
        return pidList.toString();
    }
}
