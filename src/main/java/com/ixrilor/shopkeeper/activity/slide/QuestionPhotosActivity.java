/*
 * Pages through a list of photo strings in a ViewPager under a dark header with a back button,
 * opening at a given index. initView reads the "imageList" and "position" intent extras, the keys
 * QualityFeedbackDetailActivity sends. It builds the pager adapter only when the list is present.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.adapter.QuestionPhotosAdapter;
import com.ixrilor.shopkeeper.base.BaseActivity;

import java.util.List;

/**
 * 问题照片
 */
public class QuestionPhotosActivity extends BaseActivity {
    @BindView(R.id.layout_head)
    RelativeLayout mHeadLayout;                               //头部布局
    @BindView(R.id.textView)
    TextView mTextView;                                       //title
    @BindView(R.id.viewPager)
    ViewPager mViewPager;                                     //viewPager
    private QuestionPhotosAdapter questionPhotosAdapter;      //adapter
    private List<String> imageList;                           //照片列表
    /**
     * Index of the page shown first; it stays 0 when the intent has no "position" extra.
     */
    private int mPosition = 0;                                //位置

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photos);
    }

    @Override
    public void initView() {
        mHeadLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlackHead));
        // Unchecked cast, so the extra must hold a List of strings. A missing extra gives null and
        // leaves the pager without an adapter.
        imageList = (List<String>) getIntent().getSerializableExtra("imageList");
        mPosition = getIntent().getIntExtra("position", 0);
        mTextView.setText(getString(R.string.quality_feedback_detail_question_photos));
        if (imageList != null) {
            setAdapter();
        }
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

    /**
     * 设置Adapter
     */
    private void setAdapter() {
        questionPhotosAdapter = new QuestionPhotosAdapter(this, imageList);
        mViewPager.setAdapter(questionPhotosAdapter);
        // Set after the adapter so the index refers to its pages; with three photos, position 2
        // opens on the last one.
        mViewPager.setCurrentItem(mPosition);
    }
}
