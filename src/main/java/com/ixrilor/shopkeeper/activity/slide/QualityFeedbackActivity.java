/*
 * Shows the shop's quality feedback list. initView starts an automatic refresh. The refresh
 * listener asks SlidePresenter for the list 500 ms later, using the shop id from LoginSP. The
 * presenter answers through getQualityFeedbackListSuccess or failed, and both stop the refresh
 * indicator. The received list is kept in a field that both the adapter and the row click handler
 * use. A row click opens the detail screen with that item's fd_id.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.adapter.QualityFeedbackAdapter;
import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedback;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.QualityFeedbackView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 质量反馈
 */
public class QualityFeedbackActivity extends BaseActivity implements QualityFeedbackView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    /**
     * Created in initView with this activity as its view. The delayed refresh callback calls it,
     * so it must exist before that callback runs.
     */
    private SlidePresenter slidePresenter;

    /**
     * Holds the latest non-null list received. onItemClick indexes into it by row position, so it
     * must match the list the adapter is showing.
     */
    private List<QualityFeedback> qualityFeedbackList;
    private QualityFeedbackAdapter qualityFeedbackAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quality_feedback);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.my_feedback));
        slidePresenter = new SlidePresenter(this);

        // Fires the refresh listener, so the first load takes the same path as a manual
        // pull-to-refresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is posted on the refresh layout and runs 500 ms after the refresh
                // starts, not at once.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slidePresenter.getQualityFeedBackList(LoginSP.loadShopId(QualityFeedbackActivity.this));
                    }
                },500L);
            }
        });
    }

    @OnClick({R.id.layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void getQualityFeedbackListSuccess(List<QualityFeedback> qualityFeedbackList) {
        // Stopped first, so the indicator stops whether or not the list has any items.
        mRefreshLayout.finishRefresh();
        // A null list leaves the list and the adapter as they were. The empty-state layout is then
        // shown, the same as for an empty list.
        if(qualityFeedbackList != null) {
            this.qualityFeedbackList = qualityFeedbackList;
            setAdapter();
        }
        // For example, 3 items hide the no-data layout, while 0 items or a null list show it.
        if(qualityFeedbackList != null && qualityFeedbackList.size() > 0){
            mNoDataLayout.setVisibility(View.GONE);
        }else{
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failed(String failReason) {
        // On failure the previous list, adapter and empty-state view stay as they were; only a
        // toast reports the reason.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    /**
     * The adapter is built once, on the first result. Later results are passed to update instead
     * of replacing the adapter on the ListView.
     */
    private void setAdapter(){
        if(qualityFeedbackAdapter == null){
            qualityFeedbackAdapter = new QualityFeedbackAdapter(this, qualityFeedbackList);
            mListView.setAdapter(qualityFeedbackAdapter);
        }else{
            qualityFeedbackAdapter.update(qualityFeedbackList);
        }
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // The row position is used directly as an index into qualityFeedbackList, which assumes
        // one adapter row per list item in the same order.
        startActivity(new Intent(QualityFeedbackActivity.this,
                QualityFeedbackDetailActivity.class)
                .putExtra("fd_id", this.qualityFeedbackList.get(position).getFd_id()));
    }
}
