/*
 * Shows the confirm step for a reservation. Products arrive in the intent extra "infos". onCreate
 * disables the submit button and sends a preview request handled by a PreOrderCallback, and
 * showPreOrder fills the contact fields, one row per product, and the freight and total texts from
 * the activity's fields. The delivery-time row opens a wheel dialog over deliverDates, and the
 * confirm button copies the four edit fields into fields before submitOrder posts them with the
 * product list. Both requests carry tags that are cancelled before each resend and in onStop, and
 * onRestart repeats the preview while submit is still disabled.
 */
package com.ixrilor.shopkeeper.reserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.PayInfo;
import com.ixrilor.shopkeeper.module.PreOrderModule;
import com.ixrilor.shopkeeper.module.ProductInfo;
import com.ixrilor.shopkeeper.network.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ClearAutoCompleteTextView;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;
import com.ixrilor.shopkeeper.util.wheel.WheelView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认申请
 */
public class ReserveConfirmActivity extends BaseActivity implements View.OnClickListener {

    private Calendar minDate;
    private Calendar maxDate;
    private TextView titleView;
    /**
     * 提交订单
     */
    TextView submitButton;
    /**
     * 送货日期
     */
    TextView deliverTimeView;
    private Calendar deliverDateLimit;
    private ClearAutoCompleteTextView remarkEdit;
    /**
     * 配送地址
     */
    ClearAutoCompleteTextView addressEdit;
    /**
     * 联系人
     */
    ClearAutoCompleteTextView linkmanEdit;
    /**
     * 电话号码
     */
    ClearAutoCompleteTextView mobileEdit;
    /**
     * 商品列表
     */
    LinearLayout productContainer;
    /**
     * 传递过来的商品信息
     */
    List<ProductInfo> products;
    /**
     * 送货时间
     */
    String deliverTime;
    /**
     * 备注信息
     */
    private String remark = "";
    /**
     * 配送地址
     */
    String address = "";
    /**
     * 联系人
     */
    String linkman = "";
    /**
     * 联系电话
     */
    String mobile = "";
    /**
     * 选择的送货时间的下标
     */
    int selectedIndex = 0;
    /**
     * Reassigned each time the picker dialog is built, so it refers to the wheel of the latest
     * dialog.
     */
    private WheelView wheelView;
    /**
     * 送货时间列表
     */
    List<String> deliverDates = new ArrayList<>();
    /**
     * 订单信息
     */
    PayInfo payInfo;
    /**
     * 总价
     */
    TextView totalView;
    /**
     * 配送费
     */
    TextView freightView;
    /**
     * Holds the latest picker dialog created in onClick; each new tap on the delivery-time row
     * replaces the reference.
     */
    Dialog dialog;
    /**
     * 商品总价
     */
    String totalPrice = "";
    /**
     * 配送费用
     */
    String freightPrice = "";

    /**
     * Tags group each request kind so requestQueue.cancel can drop an earlier one of the same
     * kind, both before a resend and in onStop.
     */
    private String submitRequestTag = "ReserveConfirmActivity_submit";
    private String preOrderRequestTag = "ReserveConfirmActivity_pre_create";

    /**
     * 显示联系信息、商品列表和费用
     */
    static void showPreOrder(ReserveConfirmActivity activity) {
        // Rows are cleared first so calling this again rebuilds the list rather than appending a
        // second copy of every product.
        activity.productContainer.removeAllViews();
        activity.addressEdit.setText(activity.address);
        // Puts the cursor after the address text; this needs address to be non-null, which its ""
        // default gives until something assigns it.
        activity.addressEdit.setSelection(activity.address.length());
        activity.linkmanEdit.setText(activity.linkman);
        activity.mobileEdit.setText(activity.mobile);
        for (ProductInfo productInfo : activity.products) {
            View productView = activity.getLayoutInflater().inflate(R.layout.item_confirm_product, null);
            TextView nameView = (TextView) productView.findViewById(R.id.tv_item_name);
            TextView formatView = (TextView) productView.findViewById(R.id.tv_product_standard);
            TextView priceView = (TextView) productView.findViewById(R.id.tv_item_price);
            TextView numberView = (TextView) productView.findViewById(R.id.tv_item_number);
            TextView unitView = (TextView) productView.findViewById(R.id.tv_item_unit);
            TextView subtotalView = (TextView) productView.findViewById(R.id.tv_item_total);
            // A prebox that is missing or not an integer makes parseInt throw, the exception is
            // swallowed and 0 remains, so the product is priced per unit.
            int prebox = 0;
            try {
                prebox = Integer.parseInt(productInfo.getPrebox());
            } catch (Exception ignored) {

            }
            float subtotal;
            // Unit pricing multiplies price by count, e.g. price 2.5 and number 3 give 7.5; a
            // positive prebox switches to the box price with unit 箱, e.g. preboxmoney 30 and
            // number 2 give 60.
            if (prebox <= 0) {
                subtotal = productInfo.getPrice() * productInfo.getNumber();
                priceView.setText("￥" + productInfo.getPrice());
                formatView.setText(productInfo.getFormat());
                unitView.setText(productInfo.getUnit());
            } else {
                //按箱计价
                subtotal = productInfo.getPreboxmoney() * productInfo.getNumber();
                priceView.setText("￥" + productInfo.getPreboxmoney());
                formatView.setText(productInfo.getFormat());
                unitView.setText("箱");
            }
            nameView.setText(productInfo.getName());
            numberView.setText("" + productInfo.getNumber());
            // Rounds the float subtotal half-up to two decimals and turns it back into a float, so
            // 3.3333 shows as 3.33, while 7.50 prints as 7.5 because float text drops trailing
            // zeros.
            subtotalView.setText("￥" + new BigDecimal(subtotal).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            activity.productContainer.addView(productView);
        }
        // Freight and total are taken as ready-made strings from the activity fields, not summed
        // from the subtotals above, and show as "￥" alone while those fields are still empty.
        activity.freightView.setText("￥" + activity.freightPrice);
        activity.totalView.setText("￥" + activity.totalPrice);
    }

    private void requestPreOrder() {

        // An older preview queued under the same tag is dropped before this one is sent.
        requestQueue.cancel(preOrderRequestTag);

        ApiRequest<PreOrderModule> request = new ApiRequest<>(ReserveConfirmActivity.this, PreOrderModule.class);
        request.callback = new PreOrderCallback(ReserveConfirmActivity.this);

        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        // station_id comes from the stored shop_id preference.
        params.put("station_id", PrefsUtil.getString("shop_id"));

        JSONArray jsonArray = new JSONArray();
        for (ProductInfo productInfo : products) {
            JSONObject jsonObject = new JSONObject();
            int prebox = 0;
            try {
                prebox = Integer.parseInt(productInfo.getPrebox());
            } catch (Exception ignored) {

            }
            try {
                jsonObject.put("pid", productInfo.getPid());
                // Exactly one of amount and boxamount carries the count: prebox 12 with number 2
                // sends amount "0", boxamount "2"; prebox 0 with number 5 sends amount "5",
                // boxamount "0".
                if (prebox <= 0) {
                    //没有预包装数量,amount赋值,boxamount=0
                    jsonObject.put("amount", "" + productInfo.getNumber());
                    jsonObject.put("boxamount", "0");
                } else {
                    //有预包装数量,amount=0,boxamount赋值
                    jsonObject.put("amount", "0");
                    jsonObject.put("boxamount", "" + productInfo.getNumber());
                }
                // Only a product whose puts all succeeded reaches the array; a JSONException skips
                // it after printing the trace.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The whole product array travels as one JSON string parameter.
        params.put("products", jsonArray.toString());

        request.send("https://api.example/stationorder/preStationOrder", params, preOrderRequestTag);
    }

    private void submitOrder() {

        requestQueue.cancel(submitRequestTag);

        ApiRequest<PayInfo> request = new ApiRequest<>(ReserveConfirmActivity.this, PayInfo.class);
        request.callback = new SubmitOrderCallback(ReserveConfirmActivity.this);

        Map<String, String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("station_id", PrefsUtil.getString("shop_id"));

        // deliverTime is non-empty here because onClick refuses to call submitOrder otherwise; the
        // remark and the three contact values are the trimmed texts onClick copied in just before.
        params.put("delivertime", deliverTime);
        params.put("remark", remark);
        params.put("address", address);
        params.put("linkman", linkman);
        params.put("mobile", mobile);

        JSONArray jsonArray = new JSONArray();
        for (ProductInfo productInfo : products) {
            JSONObject jsonObject = new JSONObject();
            int prebox = 0;
            try {
                prebox = Integer.parseInt(productInfo.getPrebox());
            } catch (Exception ignored) {

            }
            try {
                jsonObject.put("pid", productInfo.getPid());
                if (prebox <= 0) {
                    //没有预包装数量,amount赋值,boxamount=0
                    jsonObject.put("amount", "" + productInfo.getNumber());
                    jsonObject.put("boxamount", "0");
                } else {
                    //有预包装数量,amount=0,boxamount赋值
                    jsonObject.put("amount", "0");
                    jsonObject.put("boxamount", "" + productInfo.getNumber());
                }
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        params.put("products", jsonArray.toString());

        request.send("https://api.example/stationorder/saveStationOrder", params, submitRequestTag);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_deliver_time://送货时间
                // The picker opens only when deliverDates has entries; otherwise a toast reports
                // that the data could not be fetched.
                if (deliverDates.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View view = inflater.inflate(R.layout.dialog_datewheel, null);

                    // The adapter, both dialog buttons and the change listener each receive this
                    // activity as their target.
                    DateWheelAdapter adapter = new DateWheelAdapter(this, this, deliverDates);
                    view.findViewById(R.id.tv_date_select_cancel).setOnClickListener(new CancelClickListener(this));
                    view.findViewById(R.id.tv_date_select_confirm).setOnClickListener(new ConfirmClickListener(this));
                    // 设置WheelView控件的适配器
                    wheelView = ((WheelView) view.findViewById(R.id.wv_date));
                    wheelView.setVisibleItems(5);
                    wheelView.setViewAdapter(adapter);
                    // Starting at selectedIndex reopens the wheel on the previous choice, or on
                    // the first entry before any choice.
                    wheelView.setCurrentItem(selectedIndex);
                    wheelView.changingListeners.add(new WheelChangeListener(this));

                    builder.setView(view);
                    dialog = builder.create();
                    dialog.show();

                } else {
                    ToastUtil.show(this, "数据获取失败");
                }
                break;
            case R.id.btn_confirm://提交
                // Submission needs a delivery time; the edits are read only once it is set, then
                // trimmed into the fields that submitOrder sends.
                if (TextUtils.isEmpty(deliverTime)) {
                    ToastUtil.show(this, "请选择送货时间");
                } else {
                    remark = remarkEdit.getText().toString().trim();
                    address = addressEdit.getText().toString().trim();
                    linkman = linkmanEdit.getText().toString().trim();
                    mobile = mobileEdit.getText().toString().trim();
                    AlertUtil.showLoading(this, "正在提交...");
                    submitOrder();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_reserve);

        /**
         * 最大可申请时间,1年后
         */
        Date date = new Date();
        maxDate = new GregorianCalendar();
        maxDate.setTime(date);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        deliverDateLimit = new GregorianCalendar();
        deliverDateLimit.setTime(date);

        // Ten one-day steps leave deliverDateLimit ten days after now; add(Calendar.DATE, 1)
        // carries over month and year ends.
        for (int i = 1; i <= 10; i++) {
            deliverDateLimit.add(Calendar.DATE, 1);
        }

        // maxDate ends one year and one day after now, and minDate below ends one day after now.
        maxDate.add(Calendar.YEAR, 1);
        maxDate.add(Calendar.DATE, 1);

        minDate = new GregorianCalendar();
        minDate.setTime(date);
        minDate.add(Calendar.DATE, 1);

        findViewById(R.id.iv_back_img).setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.tv_back_title);
        titleView.setText("确认申请");

        findViewById(R.id.layout_deliver_time).setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.btn_confirm);
        submitButton.setOnClickListener(this);
        deliverTimeView = (TextView) findViewById(R.id.tv_deliver_time);
        remarkEdit = (ClearAutoCompleteTextView) findViewById(R.id.et_remark);
        addressEdit = (ClearAutoCompleteTextView) findViewById(R.id.et_address);
        linkmanEdit = (ClearAutoCompleteTextView) findViewById(R.id.et_linkman);
        mobileEdit = (ClearAutoCompleteTextView) findViewById(R.id.et_mobile);
        totalView= (TextView) findViewById(R.id.tv_goods_total);
        freightView= (TextView) findViewById(R.id.tv_freight);

        productContainer = (LinearLayout) findViewById(R.id.layout_product);

        // The product list from the serializable extra "infos" feeds showPreOrder, requestPreOrder
        // and submitOrder alike.
        products = (List<ProductInfo>) getIntent().getSerializableExtra("infos");

        // Submit stays disabled while the freight preview loads; onRestart treats a still-disabled
        // button as a preview that never arrived.
        submitButton.setEnabled(false);
        AlertUtil.showLoading(ReserveConfirmActivity.this, "正在获取配送费...");
        requestPreOrder();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A preview that onStop cancelled before it arrived is asked for again.
        if (!submitButton.isEnabled()) {
            requestPreOrder();
        }
    }

    @Override
    protected void onStop() {
        /**
         * 取消所有请求
         */
        requestQueue.cancel(submitRequestTag);
        // Both tags are cancelled before super.onStop; a cancelled preview is resent by onRestart,
        // but a cancelled submit is not.
        requestQueue.cancel(preOrderRequestTag);
        super.onStop();
    }
}
