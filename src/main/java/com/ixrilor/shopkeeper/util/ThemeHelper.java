package com.ixrilor.shopkeeper.util;

import android.app.Activity;

import com.ixrilor.shopkeeper.ShopKeeperApplication;

/**
 * Day or night display for the older screens, from the "key_night" setting. The screens name the
 * same steps in three ways: setup/apply, initialize/applyTheme and init/apply; setDayMode and
 * setNightMode both take the day flag.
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

    public void initialize() {
        setup();
    }

    public void init() {
        setup();
    }

    public void apply() {
        apply(nightMode, activity);
    }

    public void applyTheme() {
        apply();
    }

    public static void apply(boolean nightMode, Activity activity) {
        ShopKeeperApplication.setNightMode(nightMode);
    }

    public static void setDayMode(boolean dayMode, Activity activity) {
        apply(!dayMode, activity);
    }

    public static void setNightMode(boolean dayMode, Activity activity) {
        setDayMode(dayMode, activity);
    }
}
