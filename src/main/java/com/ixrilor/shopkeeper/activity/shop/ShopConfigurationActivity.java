/*
 * Lets a shop owner view and edit the store configuration: business state, delivery start and end
 * times, and the minimum order price. initView builds the presenter and three pickers, requests
 * the configuration for the logged-in shop's id, and shows a loading dialog.
 * getShopConfigurationSuccess stores the result and fills the views. Picker dismissals write the
 * chosen value into both the text views and the shared shopConfiguration object. Submit copies the
 * price field into that object and passes it to saveAppConfig; a successful save closes the
 * screen, and any failure dismisses the dialog and shows the reason.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.ShopConfiguration;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ShopConfigurationView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ixrilor.com.pickerview.SimplePickView;
import ixrilor.com.pickerview.TimePickView;

/**
 * @description:门店配置
 */

public class ShopConfigurationActivity extends BaseActivity implements ShopConfigurationView {
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_configuration);
    }

    @BindView(R.id.textView)
    TextView mTextView;//标题
    @BindView(R.id.textView_business_state)
    TextView mBusinessStateTextView;//营业状态
    @BindView(R.id.textView_start_time)
    TextView mStartTimeTextView;//配送开始时间
    @BindView(R.id.textView_end_time)
    TextView mEndTimeTextView;//配送结束时间
    @BindView(R.id.editText_start_price)
    EditText mStartPriceEditText;//起配价

    private ShopPresenter shopPresenter;
    private SimplePickView statusPickView;//状态刷选view
    private TimePickView startTimePickView;
    private TimePickView endTimePickView;//时间刷选view
    /**
     * A list position is a business value: position 0 or 1 maps straight to a label in
     * getShopConfigurationSuccess, and the status picker's index maps straight back.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Stays null until getShopConfigurationSuccess runs; the picker listeners and the submit case
     * all write into this one object.
     */
    private ShopConfiguration shopConfiguration;

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.shop_store_configuration));

        shopPresenter = new ShopPresenter(this);
        statusPickView = new SimplePickView(this);
        startTimePickView = new TimePickView(this);
        endTimePickView = new TimePickView(this);

        initData();
        // The request goes out before the loading dialog is shown; each response callback
        // dismisses that dialog.
        shopPresenter.getAppConfig(LoginSP.loadShopId(this));
        showLoadingDialog();

    }

    /**
     * 加载数据
     */
    private void initData() {
        stringArrayList = new ArrayList<String>();
        stringArrayList.add("休息中");
        stringArrayList.add("营业中");

        statusPickView.setWheelViewData(stringArrayList);
        // Both time pickers start with null data; onClick presets them from the loaded times
        // before showing them.
        startTimePickView.setTimeData(null);
        endTimePickView.setTimeData(null);
    }

    @Override
    public void setListener() {
        statusPickView.setOnDialogDisMissListener(new SimplePickView.OnDialogDisMissListener() {
            @Override
            public void onDisMiss(String date) {
                mBusinessStateTextView.setText(date);
            }
        });

        // The index reported on dismissal is stored as the business value; for example, picking
        // the second entry stores 1.
        statusPickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int Index) {
                shopConfiguration.setBusiness(Index);
            }
        });

        // A single dismissal shows the chosen time and writes the same string into
        // shopConfiguration, so the text and the saved object match.
        startTimePickView.setOnDialogDisMissListener(new TimePickView.OnTimeDialogDisMissListener() {
            @Override
            public void onDisMiss(String date) {
                mStartTimeTextView.setText(date);
                shopConfiguration.setStart_time(date);
            }
        });
        endTimePickView.setOnDialogDisMissListener(new TimePickView.OnTimeDialogDisMissListener() {
            @Override
            public void onDisMiss(String date) {
                mEndTimeTextView.setText(date);
                shopConfiguration.setEnd_time(date);
            }
        });
    }

    /**
     * Every case except layout_left reads shopConfiguration, which is assigned only in
     * getShopConfigurationSuccess, so they wait until it has loaded.
     */
    @OnClick({R.id.layout_left, R.id.textView_business_state, R.id.textView_start_time, R.id.textView_end_time
            , R.id.button_submit})
    public void onClick(View view) {
        if (shopConfiguration == null && view.getId() != R.id.layout_left) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_left://返回
                onBackPressed();
                break;
            case R.id.button_submit://确认保存
                // A blank or whitespace-only price stops the save with a hint; break leaves the
                // switch before shopConfiguration is touched.
                if (mStartPriceEditText.getText().toString().trim().equals("")) {
                    showToast(getString(R.string.shop_start_price_hint));
                    break;
                }
                // The price is stored as trimmed text, so " 15 " becomes "15"; it is passed on as
                // a string.
                shopConfiguration.setUp_price(mStartPriceEditText.getText().toString().trim());
                shopPresenter.saveAppConfig(LoginSP.loadShopId(this), shopConfiguration);
                showLoadingDialog();
                break;
            case R.id.textView_start_time:
                // Presets the picker from the stored HH:mm string; when that string cannot be
                // parsed, ConvertToDate passes null instead.
                startTimePickView.setTimeData(ConvertToDate(shopConfiguration.getStart_time()));
                startTimePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_end_time:
                endTimePickView.setTimeData(ConvertToDate(shopConfiguration.getEnd_time()));
                endTimePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_business_state:
                // Preselects the wheel at the stored business index so the picker opens on the
                // current state.
                statusPickView.setItemIndex(shopConfiguration.getBusiness());
                statusPickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void getShopConfigurationSuccess(ShopConfiguration shop_configuration) {
        dismissLoadingDialog();
        // Assigned even when the argument is null; in that case the views keep their contents and
        // onClick ignores everything but back.
        this.shopConfiguration = shop_configuration;
        if (shop_configuration != null) {
            // getBusiness() must be 0 or 1 because it indexes the two-entry list; for example, 1
            // shows the second label.
            mBusinessStateTextView.setText(stringArrayList.get(shop_configuration.getBusiness()));
            mStartTimeTextView.setText(shop_configuration.getStart_time());
            mEndTimeTextView.setText(shop_configuration.getEnd_time());
            mStartPriceEditText.setText(shop_configuration.getUp_price());
        }
    }

    @Override
    public void saveShopConfigurationSuccess() {
        dismissLoadingDialog();
        showToast(getString(R.string.app_save_success));
        // Leaves the screen once the save is confirmed.
        onBackPressed();
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * Parses a 24-hour string such as "09:30" with the pattern HH:mm, leaving the date fields at
     * the formatter's defaults. Any parse failure, including a null input, is printed and yields
     * null.
     */
    public static Date ConvertToDate(String strDate) {
        Date strtodate = null;
        try {
            DateFormat df = new SimpleDateFormat("HH:mm");
            strtodate = df.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strtodate;
    }
}
