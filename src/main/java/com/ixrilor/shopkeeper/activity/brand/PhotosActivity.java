/*
 * Shows the brand images in a pager, starting at a chosen slot. initView reads the list and start
 * index sent as "brandImageList" and "position", titles the screen with that slot's img_mark and
 * attaches PhotosAdapter. Each later page selection retitles the screen with the new page's
 * img_mark.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.brand.adapter.PhotosAdapter;
import com.ixrilor.shopkeeper.activity.brand.model.BrandImage;
import com.ixrilor.shopkeeper.base.BaseActivity;

import java.util.List;

/**
 * 查看状态展示大图
 */
public class PhotosActivity extends BaseActivity {

    @BindView(R.id.layout_head)
    RelativeLayout mHeadLayout;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private PhotosAdapter photosAdapter;
    private int mPosition = 0;
    private List<BrandImage> brandImageList;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        mHeadLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlackHead));
        brandImageList = (List<BrandImage>) getIntent().getSerializableExtra("brandImageList");
        // Defaults to the first slot when no position is sent. The index must lie inside the list,
        // since the next line uses it at once.
        mPosition = getIntent().getIntExtra("position", 0);
        mTextView.setText(brandImageList.get(mPosition).getImg_mark());

        if (brandImageList != null) setAdapter();
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    private void setAdapter() {
        photosAdapter = new PhotosAdapter(this, brandImageList);
        mViewPager.setAdapter(photosAdapter);
        // setCurrentItem follows setAdapter because the pager can only move to a page its adapter
        // supplies.
        mViewPager.setCurrentItem(mPosition);
    }

    @OnPageChange(R.id.viewPager)
    void onPageSelected(int position) {
        // Called through the binder's page listener. The page index is used directly on
        // brandImageList, so the pages must follow the list's order.
        mTextView.setText(brandImageList.get(position).getImg_mark());
    }
}
