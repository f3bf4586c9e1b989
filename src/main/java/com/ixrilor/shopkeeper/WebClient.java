/*
 * Keeps link navigation inside the activity's WebView and drives the page's loading flag and
 * progress bar at the start and end of each page load.
 */
package com.ixrilor.shopkeeper;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links in the same view; a page that starts loading shows the progress bar from zero.
 */
class WebClient extends WebViewClient {

    private final MyWebActivity activity;

    WebClient(MyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this view instead of handing
        // the link to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageLoading = true;
        // The bar starts from whatever resetLoadProgress returns for this activity.
        activity.progressBar.setProgress(MyWebActivity.resetLoadProgress(activity));
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finished page reports 100 through the same runProgressTask path used for progress
        // updates.
        MyWebActivity.runProgressTask(activity, 100);
    }
}
