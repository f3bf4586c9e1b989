/*
 * Shows the review progress for one brand the shop applied to. initView reads the BrandDetail
 * passed under brandDetail and titles the screen with its name. It then asks the presenter for
 * progress by shop id and brand id while a loading dialog shows. A successful answer sets the
 * status label and, when the progress carries images, fills a grid whose taps open a photo viewer
 * at the tapped position. The example link opens the detail's example URL in BrandExampleActivity.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.adapter.BrandGridAdapter;
import com.ixrilor.shopkeeper.activity.brand.model.BrandDetail;
import com.ixrilor.shopkeeper.activity.brand.model.BrandProgress;
import com.ixrilor.shopkeeper.activity.brand.presenter.BrandPresenter;
import com.ixrilor.shopkeeper.activity.brand.view.BrandAlreadyJoinedView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.io.Serializable;

/**
 * Description：查看品牌
 */

public class BrandAlreadyJoinedActivity extends BaseActivity implements BrandAlreadyJoinedView {

    private BrandPresenter brandPresenter;
    private BrandGridAdapter brandGridAdapter;

    private BrandDetail brandDetail;
    private BrandProgress brandProgress;

    /**
     * Holds the last tapped grid position, which is passed to PhotosActivity as the image to start
     * on.
     */
    private int mPosition = 0;

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_status)
    TextView mStatusTextView;
    @BindView(R.id.gridView)
    GridView mGridView;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_already_joined);
    }

    @Override
    public void initView() {
        // The caller must supply this extra. It is read right away for the title and the progress
        // request, and later for the example URL.
        brandDetail = (BrandDetail) getIntent().getSerializableExtra("brandDetail");

        mTextView.setText(brandDetail.getBrand_name());

        brandPresenter = new BrandPresenter(this);
        brandPresenter.getBrandProgress(LoginSP.loadShopId(this), brandDetail.getBrand_id());
        showLoadingDialog();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.textView_example})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.textView_example:
                startActivity(new Intent(this, BrandExampleActivity.class)
                        .putExtra("url", brandDetail.getExample()));
                break;
        }
    }

    @Override
    public void getBrandAlreadyJoinedSuccess(BrandProgress brandProgress) {
        dismissLoadingDialog();
        this.brandProgress = brandProgress;
        setBrandProgress();
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    private void setBrandProgress() {
        mStatusTextView.setText(brandProgress.getLabel());
        // With no images, only the status text changes and the grid is left as it was.
        if (brandProgress.getImg() != null) {
            setAdapter();
        }
    }

    private void setAdapter() {
        // The adapter and its item listener are created on the first result that has images; later
        // such results only call notifyDataSetChanged on the existing adapter.
        if (brandGridAdapter == null) {
            brandGridAdapter = new BrandGridAdapter(this, brandProgress.getImg());
            mGridView.setAdapter(brandGridAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPosition = position;
                    // The image list is cast to Serializable to travel as the brandImageList
                    // extra, alongside the tapped position.
                    startActivity(new Intent(BrandAlreadyJoinedActivity.this, PhotosActivity.class)
                            .putExtra("brandImageList", (Serializable) brandProgress.getImg())
                            .putExtra("position", mPosition));
                }
            });
        } else {
            brandGridAdapter.notifyDataSetChanged();
        }
    }
}
