/*
 * Main-thread handler that receives payment outcomes from ReservePayActivity's flow and either
 * opens the success screen or shows a failure toast.
 */
package com.ixrilor.shopkeeper.reserve;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.Map;

/**
 * The payment's outcome: Alipay's resultStatus "9000" is paid and the success screen opens;
 * anything else leaves the order unpaid.
 */
class PayHandler extends Handler {

    static final int ALIPAY = 1;
    static final int WECHAT_NOT_SENT = 2;

    private final ReservePayActivity activity;

    PayHandler(ReservePayActivity activity) {
        // Binding to the main looper makes handleMessage run on the UI thread even when the
        // message comes from a background thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The && stops before the Map cast unless what is ALIPAY. WECHAT_NOT_SENT, and any Alipay
        // status other than "9000", falls through to the toast.
        if (msg.what == ALIPAY && "9000".equals(((Map<?, ?>) msg.obj).get("resultStatus"))) {
            // The success screen gets activity.orderId under "reserve_id", and the pay screen is
            // finished.
            activity.startActivity(new Intent(activity, ReserveSuccessActivity.class).putExtra("reserve_id", activity.orderId));
            activity.finish();
            return;
        }
        ToastUtil.show(activity, "支付失败");
    }
}
