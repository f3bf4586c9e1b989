/*
 * Sets up process-wide state when the app starts and exposes it through static fields and getters:
 * push messaging, display metrics, crash reporting, Fresco, the Bluetooth adapter, the network
 * request queue and the Universal Image Loader. Everything is assigned in onCreate, so the getters
 * and setNightMode only work after the Application has been created; before that they return null
 * or fail. The Bluetooth printer and its status texts live here so that all screens share one
 * printer. Shop details are kept in preferences under four fixed keys that saveShopInfo writes and
 * clearShopInfo blanks.
 */
package com.ixrilor.shopkeeper;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.module.ShopInfo;
import com.ixrilor.shopkeeper.net.RequestManager;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.io.File;

public class ShopKeeperApplication extends Application {

    public static DisplayMetrics displayMetrics;
    public static final String externalStorageDir = Environment
            .getExternalStorageDirectory().toString();
    public static final String imageCacheDir = externalStorageDir
            + File.separator + ""
            + File.separator + "images"
            + File.separator;

    /**
     * Stays null until onCreate; BluetoothAdapter.getDefaultAdapter also returns null on devices
     * without Bluetooth, which PrintSettingActivity checks for.
     */
    public static BluetoothAdapter bluetoothAdapter = null;

    /**
     * Created and replaced by PrintSettingActivity, which also points its handler at the current
     * screen; null until Bluetooth has been set up there.
     */
    public static BluetoothPrinter printer = null;

    public static String printerStatusText = "";

    public static String printerMessage = "";

    private static RequestManager requestQueue;
    private static Context appContext;
    private static Resources appResources;
    private static DisplayImageOptions defaultDisplayOptions;
    private static PushAgent pushAgent;

    public static PushAgent getPushAgent() {
        return pushAgent;
    }

    /**
     * Writes empty strings rather than removing the keys, so readers get an empty value instead of
     * a missing one.
     */
    public static void clearShopInfo() {
        PrefsUtil.put("shop_id", "");
        PrefsUtil.put("shop_name", "");
        PrefsUtil.put("shop_address", "");
        PrefsUtil.put("shop_logo", "");
    }

    public static void saveShopInfo(ShopInfo info) {
        // The station id is what gets stored under the shop id key.
        PrefsUtil.put("shop_id", info.getStation_id());
        PrefsUtil.put("shop_name", info.getName());
        PrefsUtil.put("shop_address", info.getAddress());
        PrefsUtil.put("shop_logo", info.getLogo());
    }

    public static void setNightMode(boolean nightMode) {
        Configuration config = appResources.getConfiguration();
        // Night bits are cleared first so that exactly one of YES or NO is set; OR-ing alone would
        // leave an earlier value mixed in. Uses the displayMetrics captured in onCreate.
        config.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode)
            config.uiMode |= Configuration.UI_MODE_NIGHT_YES;
        else
            config.uiMode |= Configuration.UI_MODE_NIGHT_NO;
        appResources.updateConfiguration(config, displayMetrics);
    }

    public static RequestManager getRequestQueue() {
        return requestQueue;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Umeng Push
        pushAgent = PushAgent.getInstance(this);
        pushAgent.enable();
        pushAgent.setMuteDurationSeconds(10);
        pushAgent.setDebugMode(true);
        UmengRegistrar.getRegistrationId(this);

        appResources = getResources();
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        CrashReport.initCrashReport(this, "", false);
        Fresco.initialize(this);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        NotificationClickHandler clickHandler = new NotificationClickHandler(this);
        pushAgent.setNotificationClickHandler(clickHandler);

        requestQueue = new RequestManager(this);

        appContext = this;

        // For example, a 256 MB heap gives 268435456 / 5 = 53687091 bytes for bitmaps; the long is
        // cast to int after dividing.
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 5); // 1/5 of max heap size
        // LruMemoryCache is chosen on Gingerbread and later, LRULimitedMemoryCache on older
        // systems, both bounded by memoryCacheSize.
        MemoryCacheAware<String, Bitmap> memoryCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                ? new LruMemoryCache(memoryCacheSize)
                : new LRULimitedMemoryCache(memoryCacheSize);

        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory at
        // the cost of alpha.
        defaultDisplayOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true).build();
        // LIFO loads the most recently requested image first, using 3 worker threads; only one
        // size per image URI is kept in memory, and the disc cache under imageCacheDir has no size
        // limit.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultDisplayOptions).denyCacheImageMultipleSizesInMemory()
                .discCache(new UnlimitedDiscCache(new File(imageCacheDir))).memoryCache(memoryCache)
                .tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(3).threadPriority(3).build();
        ImageLoader.getInstance().init(config);
    }
}
