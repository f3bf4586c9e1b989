/*
 * Shows a web page whose address comes from the url extra, which BrandAlreadyJoinedActivity fills
 * with the brand's example link; the left layout goes back through onBackPressed.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.view.webview.XWebView;

/**
 * Description：范例
 */

public class BrandExampleActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.xWebView)
    XWebView mXWebView;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.brand_example));
        // Loads the page once, when the screen is built; the caller must supply the url extra.
        mXWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }
}
