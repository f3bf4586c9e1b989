/*
 * Keeps the remembered shop id in the "LoginSP" preferences file under key "ShopId". An empty
 * string stands for no id, so clearing writes "" instead of removing the key, and isRememberShopId
 * just checks for a non-empty value.
 */
package com.ixrilor.shopkeeper.shared;

import android.content.Context;
import android.text.TextUtils;

import com.ixrilor.shopkeeper.util.SharedPreferencesUtils;

public class LoginSP {

    private static final String PREFS = "LoginSP";

    public static final String SHOPID = "ShopId";

    public static boolean isRememberShopId(Context context) {
        String shopId = SharedPreferencesUtils.getPrefs(context, PREFS).getString(SHOPID, "");
        return !TextUtils.isEmpty(shopId);
    }

    public static boolean saveShopId(Context context, String shopId) {
        // commit writes synchronously and returns whether the value was stored.
        return SharedPreferencesUtils.getEditor(context, PREFS).putString(SHOPID, shopId).commit();
    }

    public static boolean clearShopId(Context context) {
        return SharedPreferencesUtils.getEditor(context, PREFS).putString(SHOPID, "").commit();
    }

    public static String loadShopId(Context context) {
        return SharedPreferencesUtils.getPrefs(context, PREFS).getString(SHOPID, "");
    }
}
