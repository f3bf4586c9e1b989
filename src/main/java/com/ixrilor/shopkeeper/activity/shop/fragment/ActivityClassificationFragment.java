/*
 * A fragment page listing activity types for the current shop. Loading is lazy: initView marks the
 * page prepared and calls lazyLoad, which starts a refresh at most once and only while the page is
 * visible. A refresh waits 500 ms, then asks ShopPresenter for the types using the shop id from
 * LoginSP. The result comes back through getActivityClassificationSuccess or failed, and both end
 * the refresh. Tapping a type either shows a dialog or opens ActivityCreateActivity, and a
 * RESULT_OK return asks the host ActivityManagementActivity to refresh everything.
 */
package com.ixrilor.shopkeeper.activity.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.ActivityCreateActivity;
import com.ixrilor.shopkeeper.activity.shop.ActivityManagementActivity;
import com.ixrilor.shopkeeper.activity.shop.adapter.ActivityClassificationAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityClassificationView;
import com.ixrilor.shopkeeper.base.BasePageFragment;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DialogUtils;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 类的作用：活动分类
 */

public class ActivityClassificationFragment extends BasePageFragment implements ActivityClassificationView {
    /**
     * Becomes true in initView, once the views and presenter exist.
     */
    private boolean isPrepared;
    /**
     * Set before the first load starts, so later visibility changes do not load again.
     */
    private boolean hasLoadedOnce;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView mListView;

    private ShopPresenter shopPresenter;

    private List<ActivityClassification> activityClassificationList;
    private ActivityClassificationAdapter activityClassificationAdapter;

    @Override
    public View setFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_activity_classification, container, false);
    }

    @Override
    public void initView() {
        // Must be set before lazyLoad below, because lazyLoad returns early while it is false.
        isPrepared = true;
        shopPresenter = new ShopPresenter(this);
        lazyLoad();
    }

    /**
     * Lets the host start a refresh of this page directly.
     */
    public void autoRefresh() {
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter request runs 500 ms after the refresh begins, posted on the
                // refresh layout.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopPresenter.getGoodsActivityType(LoginSP.loadShopId(getActivity()));
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // All three checks must pass. For example, if initView runs while the page is hidden, this
        // returns, and a later lazyLoad call made once isVisible is true starts the load.
        if (!isPrepared || !isVisible || hasLoadedOnce) {
            return;
        }
        hasLoadedOnce = true;

        // The first load goes through mRefreshLayout instead of calling the presenter here.
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void getActivityClassificationSuccess(List<ActivityClassification> datas) {
        // The refresh indicator is stopped before the data is checked, so it ends even when datas
        // is null.
        mRefreshLayout.finishRefresh();
        // A null result leaves the previous list and rows on screen.
        if (datas != null) {
            activityClassificationList = datas;
            setAdapter();
        }
    }


    @Override
    public void failed(String failReason) {
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    /**
     * The adapter is created and attached only once. Later results pass the new list to update.
     */
    private void setAdapter() {
        if (activityClassificationAdapter == null) {
            activityClassificationAdapter = new ActivityClassificationAdapter(getActivity(), activityClassificationList);
            mListView.setAdapter(activityClassificationAdapter);
        } else {
            activityClassificationAdapter.update(activityClassificationList);
        }
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // The adapter was built from this same list, so a clicked position indexes it directly.
        ActivityClassification activityClassification = activityClassificationList.get(position);

        // A type whose available string is "0" cannot get a new activity, and only the dialog is
        // shown.
        if (activityClassification.getAvailable().equals("0")){
            DialogUtils.showSingleWithTitleAndMessageAndPositiveDialog(getActivity(), "活动进行中", "活动已存在，不可新建活动", "知道了");

        }else {
            // Request code 10 is the one onActivityResult checks.
            startActivityForResult(new Intent(getActivity(), ActivityCreateActivity.class).putExtra("ActivityClassification", activityClassification), 10);

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes other than 10 are ignored.
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    ((ActivityManagementActivity) getActivity()).refreshAll();
                }
                break;
        }
    }
}
