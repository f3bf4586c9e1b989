/*
 * Shows one quality feedback record for the current shop. initView sets the title, asks
 * SlidePresenter for the record named by the "fd_id" extra, and shows a loading dialog. The
 * presenter answers through getQualityFeedbackDetailSuccess or failed, and both close the dialog.
 * A successful record fills the text views and, when it has images, the photo grid. Tapping a
 * photo opens QuestionPhotosActivity at that index, and the batch button opens the record's order.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.order.OrderDetailActivity;
import com.ixrilor.shopkeeper.activity.slide.adapter.QualityFeedbackDetailAdapter;
import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedbackDetail;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.QualityFeedbackDetailView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

import java.io.Serializable;

/**
 * 质量反馈详情
 */
public class QualityFeedbackDetailActivity extends BaseActivity implements QualityFeedbackDetailView {
    @BindView(R.id.textView)
    TextView mTextView;                                //title
    @BindView(R.id.textView_product)
    TextView mProductTextView;                         //商品
    @BindView(R.id.textView_product_batch)
    TextView mProductBatchTextView;                    //商品批次
    @BindView(R.id.textView_description)
    TextView mDescriptionTextView;                     //反馈描述
    @BindView(R.id.gridView)
    FullHeightGridView mGridView;                      //照片
    @BindView(R.id.textView_status)
    TextView mStatusTextView;                          //处理状态
    @BindView(R.id.textView_deal_detail)
    TextView mDealDetailTextView;                      //处理详情
    private SlidePresenter slidePresenter;             //设置presenter
    /**
     * Null until the presenter delivers a record; the batch button and grid clicks both read it.
     */
    private QualityFeedbackDetail qualityFeedbackDetail;   //质量反馈详情
    /**
     * Created on the first grid fill and reused afterwards.
     */
    private QualityFeedbackDetailAdapter qualityFeedbackDetailAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quality_feedback_detail);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.quality_feedback_detail));
        slidePresenter = new SlidePresenter(this);
        // The shop id comes from stored login data; an intent without an "fd_id" extra passes null
        // as the record id.
        slidePresenter.getQualityFeedBackDetail(LoginSP.loadShopId(this), getIntent().getStringExtra("fd_id"));
        showLoadingDialog();
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button_batch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_batch:
                // 详情未加载成功时忽略
                if (qualityFeedbackDetail == null) {
                    break;
                }
                // Sends the record's order id under the key "order_id".
                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("order_id", qualityFeedbackDetail.getOrder_id()));
                break;
            default:
                break;
        }
    }

    @Override
    public void getQualityFeedbackDetailSuccess(QualityFeedbackDetail qualityFeedbackDetail) {
        dismissLoadingDialog();
        // Stored even when null, so a null reply replaces any earlier record and makes the batch
        // button do nothing.
        this.qualityFeedbackDetail = qualityFeedbackDetail;
        if (qualityFeedbackDetail != null) {
            setQualityFeedbackDetail();
        }
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * 设置详情
     */
    private void setQualityFeedbackDetail() {
        mProductTextView.setText(qualityFeedbackDetail.getProduct());
        mProductBatchTextView.setText(qualityFeedbackDetail.getBatch());
        mDescriptionTextView.setText(qualityFeedbackDetail.getProblem());
        mStatusTextView.setText(qualityFeedbackDetail.getStatus_label());
        mDealDetailTextView.setText(qualityFeedbackDetail.getSolve());
        // Without an image list the grid gets no adapter and stays empty.
        if (qualityFeedbackDetail.getImgs() != null) {
            setGridViewAdapter();
        }
    }

    /**
     * 设置Adapter
     */
    private void setGridViewAdapter() {
        // The first call builds the adapter over the current image list. Later calls only notify
        // that same adapter, which keeps the list it was built with.
        if (qualityFeedbackDetailAdapter == null) {
            qualityFeedbackDetailAdapter = new QualityFeedbackDetailAdapter(this, qualityFeedbackDetail.getImgs());
            mGridView.setAdapter(qualityFeedbackDetailAdapter);
        } else {
            qualityFeedbackDetailAdapter.notifyDataSetChanged();
        }
    }

    @OnItemClick(R.id.gridView)
    void onItemClick(int position) {
        // Sends the image list, cast to Serializable, and the tapped index under "imageList" and
        // "position", the keys QuestionPhotosActivity reads. Tapping the third photo sends
        // position 2.
        startActivity(new Intent(this, QuestionPhotosActivity.class).putExtra("imageList", (Serializable) qualityFeedbackDetail.getImgs()).putExtra("position", position));
    }
}
