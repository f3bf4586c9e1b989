/*
 * Shows a shop's activity list with a row of three tabs, a pull-to-refresh list and a no-data
 * panel. initView marks the fragment as ready, creates the presenter and builds the tabs. After
 * that, lazyLoad starts the first refresh only when the fragment is ready and visible, and only
 * once. Every refresh, whether it comes from a pull, a tab click or autoRefresh, waits 500 ms and
 * then asks the presenter for the selected tab's list. The presenter answers through
 * getActivityListSuccess or failed. Tapping a row opens its detail screen, and an OK result from
 * that screen asks the host activity to refresh everything.
 */
package com.ixrilor.shopkeeper.activity.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.ActivityDetailActivity;
import com.ixrilor.shopkeeper.activity.shop.ActivityManagementActivity;
import com.ixrilor.shopkeeper.activity.shop.adapter.ActivityListAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityDetail;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityListView;
import com.ixrilor.shopkeeper.base.BasePageFragment;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 描述：活动列表
 */
public class ActivityListFragment extends BasePageFragment implements ActivityListView {
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_menu)
    LinearLayout mMenuLayout;
    /**
     * Index of the selected tab in menuString, starting on the middle tab. Requests send this
     * index plus one, so the tabs map to 1, 2 and 3. Index 1 also turns on the adapter's boolean
     * flag.
     */
    private int defaultPosition = 1;
    /**
     * Tab titles as string resource ids; the array's length sets both the number of tabs and each
     * tab's share of the screen width.
     */
    private int[] menuString = new int[]{R.string.shop_activity_start, R.string.shop_activity_going, R.string.shop_activity_end};

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    private List<ActivityDetail> activityDetailList;
    private ActivityListAdapter activityListAdapter;

    private ShopPresenter shopPresenter;
    /**
     * Set in initView; until then lazyLoad returns without loading.
     */
    private boolean isPrepared;
    /**
     * Lets lazyLoad start a refresh only the first time all its checks pass; later loads come from
     * pulls, tab clicks or autoRefresh.
     */
    private boolean hasLoadedOnce;

    @Override
    public View setFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_activity_list, container, false);
    }

    @Override
    public void initView() {
        isPrepared = true;
        shopPresenter = new ShopPresenter(this);
        initMainMenu();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟500毫秒加载
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // defaultPosition is read when the delayed task runs, so a tab changed
                        // during the delay is the one requested. Example: the middle tab, index 1,
                        // sends 2.
                        shopPresenter.getGoodsActivityList(LoginSP.loadShopId(getActivity()), (defaultPosition+1));
                    }
                }, 500);
            }
        });
    }

    /**
     * 刷新
     */
    public void autoRefresh(){
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; if any check fails, or a load has already happened,
        // nothing is started.
        if (!isPrepared || !isVisible || hasLoadedOnce) {
            return;
        }
        hasLoadedOnce = true;
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getActivityListSuccess(List<ActivityDetail> activityDetailList) {
        // The spinner is stopped first, so it also ends for a null or empty result.
        mRefreshLayout.finishRefresh();
        this.activityDetailList = activityDetailList;
        // A null result still replaces the stored list, but the adapter keeps its earlier rows
        // while the no-data panel replaces the list on screen.
        if (this.activityDetailList!=null){
            setAdapter();
        }
        if (this.activityDetailList!=null&&this.activityDetailList.size()>0){
            mNoDataLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else{
            mNoDataLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取失败
     * @param failReason    失败原因
     */
    @Override
    public void failed(String failReason) {
        // The list and the panel stay as they were; only the spinner stops and the reason is shown
        // as a toast.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    /**
     * 初始化menu
     */
    private void initMainMenu() {
        // Removes earlier tabs so that building the menu again does not add duplicates.
        mMenuLayout.removeAllViews();
        for (int i = 0; i < menuString.length; i++) {
            SecondMenuTextView menuTextView = new SecondMenuTextView(getActivity());
            menuTextView.setText(getString(menuString[i]));
            menuTextView.setTextSize(14f);
            menuTextView.setTag(i);
            menuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the selection on every tab, then selects the clicked tab and stores
                    // its child index as the new position.
                    for (int j = 0; j < mMenuLayout.getChildCount(); j++) {
                        View tabView = mMenuLayout.getChildAt(j);
                        tabView.setSelected(false);
                        if (tabView == v) {
                            tabView.setSelected(true);
                            defaultPosition = j;
                            // Refreshes on every click, including a click on the tab that is
                            // already selected.
                            mRefreshLayout.autoRefresh();
                        }
                    }
                }
            });
            if (defaultPosition==i){
                menuTextView.setSelected(true);
            }else{
                menuTextView.setSelected(false);
            }
            // Example: a window 1080 pixels wide gives each of the three tabs 360 pixels; integer
            // division drops any remainder.
            int screenWidth = DeviceUtils.getWindowsWidth(getActivity());
            menuTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    screenWidth / menuString.length, ViewGroup.LayoutParams.MATCH_PARENT));
            mMenuLayout.addView(menuTextView, i);
        }
    }

    /**
     * 初始适配器
     */
    private void setAdapter(){
        if (activityListAdapter==null){
            // The flag is true only for the middle tab. It is also passed again on every update,
            // so switching tabs changes it.
            activityListAdapter =new ActivityListAdapter(getActivity(),activityDetailList,defaultPosition==1);
            mListView.setAdapter(activityListAdapter);
        }else{
            activityListAdapter.update(activityDetailList,defaultPosition==1);
        }
    }

    /**
     * listView click
     * @param position  position
     */
    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
            // position is used as an index into activityDetailList directly; request code 10 is
            // the one onActivityResult checks for.
            startActivityForResult(new Intent(getActivity(), ActivityDetailActivity.class)
                    .putExtra("ActivityDetail",activityDetailList.get(position)),10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the detail screen started with code 10 leads to the host-wide
        // refresh.
        super.onActivityResult(requestCode, resultCode, data);
        // The host must be an ActivityManagementActivity, or the cast throws ClassCastException.
        if (requestCode==10&&resultCode==Activity.RESULT_OK){
            ((ActivityManagementActivity)getActivity()).refreshAll();
        }
    }
}
