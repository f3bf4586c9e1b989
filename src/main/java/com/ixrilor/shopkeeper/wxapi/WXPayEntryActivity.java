/*
 * Receives payment results from the WeChat SDK. The intent that starts or re-enters the activity
 * goes to the API from ShopApplication, which calls onResp back. A successful payment response
 * fires OrderBroadcast, and any response closes the activity.
 */
package com.ixrilor.shopkeeper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.broadcast.OrderBroadcast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果：支付成功时通知 OrderBroadcast 的监听（订单支付页）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the SDK does not handle the starting intent, nothing will call onResp, so the
        // activity closes at once.
        if (!ShopApplication.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newly delivered intent.
        setIntent(intent);
        ShopApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a pay-type response with ERR_OK fires the broadcast. Cancelled or failed payments
        // just close the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            OrderBroadcast.getInstance().sendBroadCast();
        }
        finish();
    }
}
