package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrilor.shopkeeper.ShopKeeperApplication;

/**
 * The older version's settings (shop_id, shop_name, shop_address, shop_logo, key_night), kept in
 * the application's preferences; a missing one reads as "".
 */
public class PrefsUtil {

    private static SharedPreferences preferences() {
        return ShopKeeperApplication.getAppContext().getSharedPreferences("shopkeeper", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
