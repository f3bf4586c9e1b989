package com.ixrilor.shopkeeper.util;

import android.app.Activity;

import com.ixrilor.shopkeeper.ShopKeeperApplication;

/**
 * Day or night display for the older screens, from the "key_night" setting: setup reads it and
 * apply shows it; setDayMode takes the day flag.
 */
public class ThemeHelper {

    private final Activity activity;
    private boolean nightMode;

    public ThemeHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        nightMode = Boolean.parseBoolean(PrefsUtil.getString("key_night"));
    }

    public void apply() {
        apply(nightMode, activity);
    }

    public static void apply(boolean nightMode, Activity activity) {
        ShopKeeperApplication.setNightMode(nightMode);
    }

    public static void setDayMode(boolean dayMode, Activity activity) {
        apply(!dayMode, activity);
    }
}
