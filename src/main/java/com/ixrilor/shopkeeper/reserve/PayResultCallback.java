package com.ixrilor.shopkeeper.reserve;

import com.alipay.sdk.app.PayTask;
import com.ixrilor.shopkeeper.module.PayResultInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * The amount to pay: Alipay is asked on a thread of its own and its answer goes to the pay
 * handler; WeChat is handed the order, and when it cannot take it the handler hears so.
 */
class PayResultCallback implements ApiRequest.Listener<PayResultInfo> {

    private final ReservePayActivity activity;

    PayResultCallback(ReservePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PayResultInfo result) {
        AlertUtil.dismiss();
        if (activity.alipayRadio.isChecked()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> answer = new PayTask(activity).payV2("out_trade_no=" + result.getOrdernumber()
                            + "&total_amount=" + String.format("%.2f", result.getPay_money()), true);
                    activity.handler.obtainMessage(PayHandler.ALIPAY, answer).sendToTarget();
                }
            }).start();
            return;
        }
        PayReq request = new PayReq();
        request.prepayId = result.getOrdernumber();
        if (!activity.wxApi.sendReq(request)) {
            activity.handler.sendEmptyMessage(PayHandler.WECHAT_NOT_SENT);
        }
    }

    @Override
    public void onFailure(String message) {
        AlertUtil.dismiss();
        ToastUtil.show(activity, message);
    }
}
