package com.ixrilor.shopkeeper;

import android.app.Activity;
import android.widget.TextView;

import com.ixrilor.shopkeeper.net.RequestManager;

/**
 * Base of the older version's screens: their title views and the application's request queue,
 * under the names each of them uses.
 */
public class BaseActivity extends Activity {

    protected TextView titleText;
    protected TextView titleView;
    protected TextView backTitleView;
    protected RequestManager requestManager = ShopKeeperApplication.getRequestQueue();
    protected RequestManager requestQueue = ShopKeeperApplication.getRequestQueue();
}
