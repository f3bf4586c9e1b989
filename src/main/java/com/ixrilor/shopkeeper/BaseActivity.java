package com.ixrilor.shopkeeper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixrilor.shopkeeper.net.RequestManager;

/**
 * Base of the older version's screens: their title views and the application's request queue,
 * under the names each of them uses, and the title bar's back arrow (android:onClick="back").
 */
public class BaseActivity extends Activity {

    protected TextView titleText;
    protected TextView titleView;
    protected TextView backTitleView;
    protected RequestManager requestManager = ShopKeeperApplication.getRequestQueue();
    protected RequestManager requestQueue = ShopKeeperApplication.getRequestQueue();

    public void back(View view) {
        finish();
    }
}
