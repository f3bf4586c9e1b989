/*
 * Shows the web page named by the intent's "url" extra in an XWebView and puts the page's title in
 * the title text once loading finishes. initView must run before setListener, because the listener
 * is attached to the view that initView looks up. The left button of the title layout goes back,
 * and every other load event is ignored.
 */
package com.ixrilor.shopkeeper.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.view.webview.XWebView;

/**
 * 打开 extra "url" 的网页，标题取网页标题
 */
public class WebViewActivity extends BaseActivity {

    private TextView mTextView;
    private XWebView mXWebView;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        mTextView = findViewById(R.id.textView);
        mXWebView = findViewById(R.id.xWebView);
        // getStringExtra returns null when the intent has no "url" extra.
        mXWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setListener() {
        // The left side of the title bar acts as the back button.
        findViewById(R.id.layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mXWebView.setOnPageLoadListener(new XWebView.OnPageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view) {
                // The title is read only after the page finishes, so until then the text view
                // keeps its text from the layout.
                mTextView.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view) {
            }

            @Override
            public void onPageLoad(WebView view, int newProgress) {
            }
        });
    }
}
