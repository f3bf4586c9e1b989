/*
 * Shows one brand's introduction and an action button whose label and target depend on the brand's
 * status code. initView reads the Brand passed under brand and sets up the button from its status.
 * It then asks the presenter for the BrandDetail by shop id and brand id behind a loading dialog.
 * When the detail arrives, its description is loaded into the web view and the detail is kept for
 * the button. Status 1 or 2 opens the review progress screen, and 0 or 4 opens the join form; each
 * receives the detail.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.model.BrandDetail;
import com.ixrilor.shopkeeper.activity.brand.presenter.BrandPresenter;
import com.ixrilor.shopkeeper.activity.brand.view.BrandDetailView;
import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.webview.XWebView;

/**
 * Description：品牌详情
 */

public class BrandDetailActivity extends BaseActivity implements BrandDetailView {

    private BrandPresenter brandPresenter;

    /**
     * Received from BrandActivity. Its status id string drives both initButton and the button's
     * click.
     */
    private Brand brand;
    /**
     * Null until getBrandDetailSuccess runs, so a button click before then does nothing.
     */
    private BrandDetail brandDetail;

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.xWebView)
    XWebView mXWebView;
    @BindView(R.id.button_review_progress)
    Button mButton;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_detail);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.brand_introduce));

        brand = (Brand) getIntent().getSerializableExtra("brand");

        initButton();

        brandPresenter = new BrandPresenter(this);
        brandPresenter.getBrandDetail(LoginSP.loadShopId(this), brand.getBrand_id());
        showLoadingDialog();
    }

    private void initButton() {
        // The status id is a numeric string. For example, "3" parses to 3, disables the button and
        // shows the nonsupport label, while "0" and "4" both show the join label. A value outside
        // 0 to 4 leaves the button as the layout defines it.
        switch (Integer.parseInt(brand.getStatus_id())) {
            case 0:
                mButton.setEnabled(true);
                mButton.setText(getString(R.string.brand_join_in));
                break;
            case 1:
                mButton.setEnabled(true);
                mButton.setText(getString(R.string.brand_review_progress));
                break;
            case 2:
                mButton.setEnabled(true);
                mButton.setText(getString(R.string.brand_review_progress));
                break;
            case 3:
                mButton.setEnabled(false);
                mButton.setText(getString(R.string.brand_nonsupport));
                break;
            case 4:
                mButton.setEnabled(true);
                mButton.setText(getString(R.string.brand_join_in));
                break;
        }
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button_review_progress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_review_progress:
                // These are the same status codes as in initButton: 1 and 2 open the progress page
                // and 0 and 4 open the join form, each once the detail has arrived.
                if (brandDetail == null) {
                    break;
                }
                switch (Integer.parseInt(brand.getStatus_id())) {
                    case 1:
                        startActivity(new Intent(BrandDetailActivity.this, BrandAlreadyJoinedActivity.class)
                                .putExtra("brandDetail", brandDetail));
                        break;
                    case 2:
                        startActivity(new Intent(BrandDetailActivity.this, BrandAlreadyJoinedActivity.class)
                                .putExtra("brandDetail", brandDetail));
                        break;
                    case 0:
                    case 4:
                        startActivity(new Intent(BrandDetailActivity.this, BrandJoinInActivity.class)
                                .putExtra("brandDetail", brandDetail));
                        break;
                }
                break;
        }
    }

    @Override
    public void getBrandDetailSuccess(BrandDetail brandDetail) {
        dismissLoadingDialog();

        this.brandDetail = brandDetail;
        // The description is handed to loadUrl, so it is treated as an address for the web view to
        // open.
        mXWebView.loadUrl(brandDetail.getDescription());
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }
}
