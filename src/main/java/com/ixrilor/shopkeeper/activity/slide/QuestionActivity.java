/*
 * Shows the page at the "url" intent extra in a web view, under the common-questions title, with a
 * back button.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.view.webview.XWebView;

/**
 * 常见问题
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.xWebView)
    XWebView mXWebView;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        // activity_webview must contain textView, xWebView and layout_left, or binding fails.
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.my_question));
        // If the "url" extra is missing, null is passed straight to loadUrl.
        mXWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.layout_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
