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

import com.android.volley.a.n;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.a.b.c;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.d_2;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.module.ShopInfo;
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

    public static BluetoothAdapter bluetoothAdapter = null;

    public static BluetoothPrinter printer = null;

    public static String printerStatusText = "";

    public static String printerMessage = "";

    private static com.android.volley.m requestQueue;
    private static Context appContext;
    private static Resources appResources;
    private static d_2 defaultDisplayOptions;
    private static PushAgent pushAgent;

    public static PushAgent getPushAgent() {
        return pushAgent;
    }

    public static void clearShopInfo() {
        PrefsUtil.put("shop_id", "");
        PrefsUtil.put("shop_name", "");
        PrefsUtil.put("shop_address", "");
        PrefsUtil.put("shop_logo", "");
    }

    public static void saveShopInfo(ShopInfo info) {
        PrefsUtil.put("shop_id", info.getStation_id());
        PrefsUtil.put("shop_name", info.getName());
        PrefsUtil.put("shop_address", info.getAddress());
        PrefsUtil.put("shop_logo", info.getLogo());
    }

    public static void setNightMode(boolean nightMode) {
        Configuration config = appResources.getConfiguration();
        config.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode)
            config.uiMode |= Configuration.UI_MODE_NIGHT_YES;
        else
            config.uiMode |= Configuration.UI_MODE_NIGHT_NO;
        appResources.updateConfiguration(config, displayMetrics);
    }

    public static com.android.volley.m getRequestQueue() {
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

        requestQueue = n.a(this);

        appContext = this;

        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 5); // 1/5 of max heap size
        c memoryCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                ? new com.nostra13.universalimageloader.a.b.a.c(memoryCacheSize)
                : new com.nostra13.universalimageloader.a.b.a.b_2(memoryCacheSize);

        com.nostra13.universalimageloader.core.e b = new com.nostra13.universalimageloader.core.e();
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) throw new IllegalArgumentException("bitmapConfig can't be null");
        b.k.inPreferredConfig = config;
        b.h = true;
        b.i = true;
        b.g = true;
        defaultDisplayOptions = b.a();

        com.nostra13.universalimageloader.core.g config1;

        com.nostra13.universalimageloader.core.h configBuilder = new com.nostra13.universalimageloader.core.h(this);
        configBuilder.s = defaultDisplayOptions;
        configBuilder.i = true;

        com.nostra13.universalimageloader.a.a.a.c discCache = new com.nostra13.universalimageloader.a.a.a.c(new File(imageCacheDir));
        if (configBuilder.l > 0 || configBuilder.m > 0) {
            com.nostra13.universalimageloader.b.d.c("discCache(), discCacheSize() and discCacheFileCount calls overlap each other");
        }
        if (configBuilder.p != null) {
            com.nostra13.universalimageloader.b.d.c("discCache() and discCacheFileNameGenerator() calls overlap each other");
        }
        configBuilder.o = discCache;
        if (configBuilder.k != 0) com.nostra13.universalimageloader.b.d.c("memoryCache() and memoryCacheSize() calls overlap each other");
        configBuilder.n = memoryCache;

        QueueProcessingType queueProcessingType_ = QueueProcessingType.LIFO;
        if (!(configBuilder.c == null && configBuilder.d == null)) {
            com.nostra13.universalimageloader.b.d.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        configBuilder.j = queueProcessingType_;

        if (!(configBuilder.c == null && configBuilder.d == null)) {
            com.nostra13.universalimageloader.b.d.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        int threadPoolSize = 3;
        configBuilder.h = threadPoolSize;

        if (!(configBuilder.c == null && configBuilder.d == null)) {
            com.nostra13.universalimageloader.b.d.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        int threadPriority = 3;
        configBuilder.g = threadPriority;

        if (configBuilder.c == null) {
            configBuilder.c = com.nostra13.universalimageloader.core.a_2.a(configBuilder.g, configBuilder.h, configBuilder.j);
        } else {
            configBuilder.e = true;
        }
        if (configBuilder.d == null) {
            configBuilder.d = com.nostra13.universalimageloader.core.a_2.a(configBuilder.g, configBuilder.h, configBuilder.j);
        } else {
            configBuilder.f = true;
        }
        if (configBuilder.o == null) {
            if (configBuilder.p == null) {
                configBuilder.p = new com.nostra13.universalimageloader.a.a.b.b_2();
            }
            Context context = configBuilder.b;
            com.nostra13.universalimageloader.a.a.b.a_2 fileNameGenerator = configBuilder.p;
            int discCacheSize = configBuilder.l;
            int discCacheFileCount = configBuilder.m;
            com.nostra13.universalimageloader.a.a.a_2 defaultDiscCache;
            if (discCacheSize > 0) {
                File file = com.nostra13.universalimageloader.b.e.a(context);
                defaultDiscCache = new com.nostra13.universalimageloader.a.a.a.b_2(file, fileNameGenerator, discCacheSize);
            } else if (discCacheFileCount > 0) {
                File file = com.nostra13.universalimageloader.b.e.a(context);
                defaultDiscCache = new com.nostra13.universalimageloader.a.a.a.a_2(file, fileNameGenerator, discCacheFileCount);
            } else {
                File file = com.nostra13.universalimageloader.b.e.a(context, true);
                defaultDiscCache = new com.nostra13.universalimageloader.a.a.a.c(file, fileNameGenerator);
            }
            configBuilder.o = defaultDiscCache;
        }
        if (configBuilder.n == null) {
            int memoryCacheSize_ = configBuilder.k;
            if (memoryCacheSize_ == 0) {
                memoryCacheSize_ = (int) (Runtime.getRuntime().maxMemory() / 8);
            }
            configBuilder.n = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ?
                    new com.nostra13.universalimageloader.a.b.a.c(memoryCacheSize_)
                    : new com.nostra13.universalimageloader.a.b.a.b_2(memoryCacheSize_);
        }
        if (configBuilder.i) {
            configBuilder.n = new com.nostra13.universalimageloader.a.b.a.a_2<>(configBuilder.n,
                    new com.nostra13.universalimageloader.core.assist.e());
        }
        if (configBuilder.q == null) {
            Context context = configBuilder.b;
            configBuilder.q = new com.nostra13.universalimageloader.core.download.a_2(context);
        }
        if (configBuilder.r == null) {
            boolean handleSlowNetwork = configBuilder.t;
            configBuilder.r = new com.nostra13.universalimageloader.core.a.a_2(handleSlowNetwork);
        }
        if (configBuilder.s == null) {
            configBuilder.s = new com.nostra13.universalimageloader.core.e().a();
        }
        config1 = new com.nostra13.universalimageloader.core.g(configBuilder, (byte) 0);
        com.nostra13.universalimageloader.core.f.a().a(config1);
    }
}
