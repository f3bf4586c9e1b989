package com.ixrilor.shopkeeper.login;

import com.ixrilor.shopkeeper.ShopKeeperApplication;

/**
 * Cancels the login's requests on the application's queue by tag.
 */
class RequestManager {

    static void cancel(String tag) {
        ShopKeeperApplication.getRequestQueue().cancelAll(tag);
    }
}
