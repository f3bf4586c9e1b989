/*
 * Lists the shop's balance withdrawal records with pull-to-refresh. Each refresh waits 500 ms,
 * then asks SlidePresenter for the records of the shop id stored in LoginSP. The presenter answers
 * through getPresentRecordSuccess or failed. A successful result fills or updates one adapter and
 * toggles between the list and an empty-state layout.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.adapter.PresentRecordAdapter;
import com.ixrilor.shopkeeper.activity.slide.model.Record;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.PresentRecordView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

public class PresentRecordActivity extends BaseActivity implements PresentRecordView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    private SlidePresenter slidePresenter;
    private List<Record> recordList;
    private PresentRecordAdapter presentRecordAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_present_record);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.my_present_record));

        slidePresenter = new SlidePresenter(PresentRecordActivity.this);

        // The first load goes through the refresh layout, so it shows the same indicator as a
        // manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The shop id is read when the delayed task runs, not when the refresh
                        // starts.
                        slidePresenter.getBalancePresentRecord(LoginSP.loadShopId(PresentRecordActivity.this));
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.layout_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getPresentRecordSuccess(List<Record> result) {
        mRefreshLayout.finishRefresh();
        recordList = result;

        // A null result keeps the adapter's previous data, yet the check below still shows the
        // empty-state layout because null counts as no records.
        if (recordList != null) {
            setAdapter();
        }

        if (recordList != null && recordList.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void failed(String failReason) {
        // On failure the list, adapter and empty-state visibility are left as they were, and only
        // a toast is shown.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    private void setAdapter() {
        // The adapter is built on the first non-null result and reused afterwards, so later
        // results only replace its data.
        if (presentRecordAdapter == null) {
            presentRecordAdapter = new PresentRecordAdapter(PresentRecordActivity.this, recordList);
            mListView.setAdapter(presentRecordAdapter);
        } else {
            presentRecordAdapter.update(recordList);
        }
    }
}
