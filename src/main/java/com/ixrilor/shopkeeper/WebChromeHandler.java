/*
 * Forwards each loading progress value the web view reports, from 0 to 100, to
 * MyWebActivity.runProgressTask along with the activity that owns the bar.
 */
package com.ixrilor.shopkeeper;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's loading progress to the progress bar.
 */
class WebChromeHandler extends WebChromeClient {

    private final MyWebActivity activity;

    WebChromeHandler(MyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        MyWebActivity.runProgressTask(activity, newProgress);
    }
}
