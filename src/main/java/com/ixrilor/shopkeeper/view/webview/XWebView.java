/*
 * A WebView set up in its constructors, except in layout editor preview, with JavaScript and DOM
 * storage on, no cache, no zoom and file access off, and with mixed content blocked on API 21 and
 * later. Its inner clients keep every link navigation inside this view, cancel loads that hit SSL
 * errors, and pass page start, progress, finish and error events to one optional
 * OnPageLoadListener. Long presses are consumed, so no default long-press action runs.
 */
package com.ixrilor.shopkeeper.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class XWebView extends WebView {
    private OnPageLoadListener onPageLoadListener;
    /**
     * Returning true marks the long press as handled, which suppresses the WebView's default
     * long-press behaviour.
     */
    View.OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

    public XWebView(Context context) {
        super(context);
        if (!isInEditMode()) {
            initWebView();
        }
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initWebView();
        }
    }

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initWebView();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        //设置宽度可变
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(false);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This is overridden further down by setAllowFileAccess(false), so file access ends up
        // disabled.
        getSettings().setAllowFileAccess(true);
        //设置是否自动弹出窗口
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置解码格式
        getSettings().setDefaultTextEncodingName("utf-8");
        // The inner clients read onPageLoadListener when each event occurs, so a listener set
        // after construction still receives events.
        super.setWebViewClient(new WebViewClient());
        super.setWebChromeClient(new WebChromeClient());
        super.setOnLongClickListener(onLongClickListener);
        //HTTPS 页面不加载 HTTP 内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 19 and later, images load with the page. On older versions they are held back
        // until onPageFinished turns image loading on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }
        getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowFileAccessFromFileURLs(false);
            getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
    }

    public void setOnPageLoadListener(OnPageLoadListener onPageLoadListener) {
        this.onPageLoadListener = onPageLoadListener;
    }

    class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same view, and returning true tells WebView that the
            // app has handled the navigation itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The request is cancelled on any certificate error, so such pages never load.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Image loading is switched back on for versions that started with it off, so later
            // pages load their images normally.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            if (onPageLoadListener != null) {
                onPageLoadListener.onPageFinished(webView);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (onPageLoadListener != null) {
                onPageLoadListener.onPageStarted(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (onPageLoadListener != null) {
                onPageLoadListener.onReceivedError(view);
            }
        }
    }

    class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (onPageLoadListener != null) {
                Log.e("progress", newProgress + "%");
                // Progress of 100 is reported as onPageFinished, so a listener can receive
                // onPageFinished twice for one page: once here and once from
                // WebViewClient.onPageFinished.
                if (newProgress < 100) {
                    onPageLoadListener.onPageLoad(view, newProgress);
                } else {
                    onPageLoadListener.onPageFinished(view);
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        super.removeAllViews();
        super.destroy();
    }

    /**
     * Callbacks for load events. onPageLoad receives only progress values below 100.
     */
    public interface OnPageLoadListener {

        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view);

        /**
         * Called only from the WebResourceRequest overload of onReceivedError, which the platform
         * invokes from API 23.
         */
        void onReceivedError(WebView view);

        void onPageLoad(WebView view, int newProgress);
    }
}
