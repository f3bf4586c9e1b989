/*
 * Phone-number helpers: a format check for mainland mobile numbers, and a launcher that opens the
 * dialer with a number filled in.
 */
package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {
    /**
     * 中国大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // matches must fit the whole string, so "13800138000" passes, while a second digit of 2 or
        // a 12-digit string fails. Null returns false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
