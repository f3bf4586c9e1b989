package com.ixrilor.shopkeeper.shared;

import android.content.Context;
import android.text.TextUtils;

import com.ixrilor.shopkeeper.util.SharedPreferencesUtils;

public class LoginSP {

    private static final String PREFS = "LoginSP";

    public static final String SHOPID = "ShopId";

    public static boolean isRememberShopId(Context AppContext) {
        String token = SharedPreferencesUtils.getPrefs(AppContext, PREFS).getString(SHOPID, "");
        return !TextUtils.isEmpty(token);
    }

    public static boolean saveShopId(Context AppContext, String shopInfo) {
        return SharedPreferencesUtils.getEditor(AppContext, PREFS).putString(SHOPID, shopInfo).commit();
    }

    public static boolean clearShopId(Context AppContext) {
        return SharedPreferencesUtils.getEditor(AppContext, PREFS).putString(SHOPID, "").commit();
    }

    public static String loadShopId(Context AppContext) {
        String token = SharedPreferencesUtils.getPrefs(AppContext, PREFS).getString(SHOPID, "");
        return token;
    }
}
