/*
 * Stand-in for the Alipay SDK's PayTask, which no registry serves. It carries only the members
 * the app calls. Payment is a service that can't be had here, so payV2 always answers "not paid".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers the result map the app reads: resultStatus "4000" (payment failed), never "9000".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝服务不可用");
        return result;
    }
}
