/*
 * Keeps the application-wide instance, the API signing credentials read from string resources, and
 * a WeChat API handle built on first use. onCreate must run before getInstance, AppId, AppSecret
 * or getWxApi are read, because each of them depends on state it sets.
 */
package com.ixrilor.shopkeeper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The one Application of both versions: the older classes reach it as ShopKeeperApplication.
 */
public class ShopApplication extends ShopKeeperApplication {

    // 接口签名用的 appid / appsecret，取自构建设置 res/values/settings.xml
    public static String AppId;
    public static String AppSecret;

    private static ShopApplication instance;
    private static IWXAPI wxApi;

    public static ShopApplication getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        // Built once and then reused; it reads instance, so a call before onCreate would throw
        // NullPointerException.
        if (wxApi == null) {
            String wechatAppId = instance.getString(R.string.wechat_app_id);
            wxApi = WXAPIFactory.createWXAPI(instance, wechatAppId, true);
            wxApi.registerApp(wechatAppId);
        }
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppId = getString(R.string.app_id);
        AppSecret = getString(R.string.app_secret);
    }
}
