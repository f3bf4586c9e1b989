/*
 * Shows a shop's goods on three levels: a horizontal strip of top-level tabs, one per Goods, a
 * vertical column of second-level tabs for the chosen Goods, and a ListView of GoodsDetail rows
 * for the chosen second-level entry. initView asks ShopPresenter for the goods of the shop id
 * stored in LoginSP. getGoodsManagementSuccess stores the list and builds the levels in turn
 * through initMainMenu, setSecondMenu and setGoodsManagementAdapter. A row's buttons record the
 * row index in mPosition before starting a stock edit through GoodsManagementWindow or a status
 * change through the presenter, and the success callbacks then patch that row in place with
 * updateItem.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.GoodsManagementAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.Goods;
import com.ixrilor.shopkeeper.activity.shop.model.GoodsDetail;
import com.ixrilor.shopkeeper.activity.shop.model.GoodsItem;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.GoodsManagementView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;
import com.ixrilor.shopkeeper.view.window.GoodsManagementWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */

public class GoodsManagementActivity extends BaseActivity implements GoodsManagementView {

    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.layout_menu)
    LinearLayout mMenuLayout;
    @BindView(R.id.layout_none)
    LinearLayout mNoneLayout;
    @BindView(R.id.layout_content)
    LinearLayout mContentLayout;
    @BindView(R.id.layout_menu_second)
    LinearLayout mMenuSecondLayout;
    @BindView(R.id.listView_content)
    ListView mContentListView;

    private ShopPresenter shopPresenter;
    /**
     * Index of the top-level tab marked selected when the strip is built and scrolled to 500 ms
     * later; nothing in this class changes it from 0.
     */
    private int defaultPosition = 0;
    /**
     * Index of the second-level tab marked selected on every rebuild; it stays 0, which matches
     * the entry whose details setSecondMenu loads.
     */
    private int defaultSecondPosition = 0;
    private List<Goods> goodsList;
    private GoodsManagementAdapter goodsManagementAdapter;
    /**
     * Row index of the last edit or status button press, read by updateItem on success; both
     * actions share it, so the row pressed last is the one that gets patched.
     */
    private int mPosition = 0;

    /**
     * Popup that edits a GoodsDetail's stock; its submit callback is wired in setListener.
     */
    private GoodsManagementWindow goodsManagementWindow;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_management);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.shop_goods_management));
        shopPresenter = new ShopPresenter(this);
        goodsManagementWindow = new GoodsManagementWindow(this);

        // The reply reaches getGoodsManagementSuccess or failed, and both of them dismiss the
        // loading dialog.
        shopPresenter.getGoodsManagement(LoginSP.loadShopId(this));

        showLoadingDialog();
    }

    @Override
    public void setListener() {
        goodsManagementWindow.setOnSubmitListener(new GoodsManagementWindow.OnSubmitListener() {
            @Override
            public void onSubmit(GoodsDetail goodsDetail) {
                // Sends the mid and stock as they stand after editing in the window; mPosition,
                // set when the edit button opened the window, names the row that will be patched.
                shopPresenter.goodsStockEdit(
                        LoginSP.loadShopId(GoodsManagementActivity.this),
                        goodsDetail.getMid(), goodsDetail.getStock()
                );
                showLoadingDialog();
            }
        });
    }

    @OnClick(R.id.layout_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getGoodsManagementSuccess(List<Goods> goodsList) {
        dismissLoadingDialog();
        // initMainMenu reads this field now, and the tab click listeners read it again later.
        this.goodsList = goodsList;
        initMainMenu();
    }

    @Override
    public void goodsOperationSuccess(GoodsDetail goodsDetail) {
        dismissLoadingDialog();
        // Handled the same way as goodsEditSuccess: the row at mPosition is replaced by the detail
        // that was returned.
        updateItem(goodsDetail, mPosition);
        showToast("修改成功");
    }

    @Override
    public void goodsEditSuccess(GoodsDetail goodsDetail) {
        dismissLoadingDialog();
        updateItem(goodsDetail, mPosition);
        showToast("修改成功");
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    /**
     * Builds one tab per Goods, tagged with its index so the click handler can find its
     * second-level list. Assumes goodsList is non-null; when it has no entry at defaultPosition,
     * the empty layout shows.
     */
    private void initMainMenu() {
        // Clearing first lets a repeated success rebuild the strip without adding duplicate tabs.
        mMenuLayout.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            MenuTextView menuTextView = new MenuTextView(this);
            menuTextView.setText(goodsList.get(i).getPname());
            menuTextView.setTextSize(14);
            // The tag holds the Goods index, which the click listener reads back with an int cast.
            menuTextView.setTag(i);
            menuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves only the clicked tab selected and clears the others.
                    for (int j = 0; j < mMenuLayout.getChildCount(); j++) {
                        View tabView = mMenuLayout.getChildAt(j);
                        tabView.setSelected(false);
                        if (tabView == v) {
                            tabView.setSelected(true);
                        }
                    }

                    selectTab((int) menuTextView.getTag());

                    // For example, tapping the tab tagged 2 shows goodsList.get(2).getPmenu() as
                    // the second level, which also resets the detail list to that menu's first
                    // entry.
                    setSecondMenu(goodsList.get((int) menuTextView.getTag()).getPmenu());
                }
            });
            if (defaultPosition == i) {
                menuTextView.setSelected(true);
            } else {
                menuTextView.setSelected(false);
            }
            menuTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            menuTextView.setPadding(25, 0, 25, 0);
            mMenuLayout.addView(menuTextView, i);
        }

        // With zero Goods and defaultPosition 0, null is passed here, so setSecondMenu shows the
        // empty layout.
        setSecondMenu(goodsList.size() > defaultPosition ? goodsList.get(defaultPosition).getPmenu() : null);

        // The delay gives the new tabs time to be laid out, since selectTab uses their left
        // position and measured width; with no tabs, selectTab's loop does not run and it scrolls
        // to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(defaultPosition);
            }
        }, 500);
    }


    /**
     * Centres the tab at position on the screen: offset = tab left + half its width − half the
     * screen width. For example, a tab at left 600 that is 200 wide, on a 1080-pixel screen, gives
     * 600 + 100 − 540 = 160. HorizontalScrollView keeps the result within its scroll range, so a
     * negative offset for an early tab ends at the start.
     */
    private void selectTab(int position) {
        int screenWidth = DeviceUtils.getWindowsWidth(this);
        int distance = 0;
        for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
            View view = mMenuLayout.getChildAt(position);
            distance = view.getLeft() + view.getMeasuredWidth() / 2 - screenWidth / 2;
        }
        mHorizontalScrollView.smoothScrollTo(distance, 0);
    }

    /**
     * A null list and an empty list are treated alike: no tabs, the content hidden, the empty
     * layout shown, and an empty detail list.
     */
    private void setSecondMenu(final List<GoodsItem> goodsItems) {
        mMenuSecondLayout.removeAllViews();
        if (goodsItems != null && goodsItems.size() > 0) {
            mContentLayout.setVisibility(View.VISIBLE);
            mNoneLayout.setVisibility(View.GONE);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mNoneLayout.setVisibility(View.VISIBLE);
        }
        // Checking for null in the loop condition lets a null list skip the loop without a
        // separate branch.
        for (int i = 0; goodsItems != null && i < goodsItems.size(); i++) {
            final SecondMenuTextView secondMenuTextView = new SecondMenuTextView(this);
            secondMenuTextView.setText(goodsItems.get(i).getTname());
            secondMenuTextView.setTextSize(13);
            // The tag holds the entry's index, which the click listener reads back to pick that
            // entry's details.
            secondMenuTextView.setTag(i);
            secondMenuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mMenuSecondLayout.getChildCount(); i++) {
                        View tabView = mMenuSecondLayout.getChildAt(i);
                        tabView.setSelected(false);
                        if (tabView == v) {
                            tabView.setSelected(true);
                        }

                        // For example, clicking the tab tagged 1 loads
                        // goodsItems.get(1).getTmenu() into the detail list.
                        setGoodsManagementAdapter(goodsItems.get((int) secondMenuTextView.getTag()).getTmenu());
                    }
                }
            });
            if (defaultSecondPosition == i) {
                secondMenuTextView.setSelected(true);
            } else {
                secondMenuTextView.setSelected(false);
            }
            secondMenuTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            secondMenuTextView.setPadding(0, 25, 0, 25);
            mMenuSecondLayout.addView(secondMenuTextView, i);
        }
        // An empty ArrayList is passed instead of null, so the adapter always gets a list; entry 0
        // matches the tab that defaultSecondPosition marks selected.
        setGoodsManagementAdapter(goodsItems != null && goodsItems.size() > 0 ? goodsItems.get(0).getTmenu() : new ArrayList<GoodsDetail>());

    }

    /**
     * The adapter and its button listener are created only on the first call; later calls hand the
     * new list to update, so the same listener and mPosition handling stay in place across tab
     * changes.
     */
    private void setGoodsManagementAdapter(List<GoodsDetail> goodsDetailList) {
        if (goodsManagementAdapter == null) {
            goodsManagementAdapter = new GoodsManagementAdapter(this, goodsDetailList);
            mContentListView.setAdapter(goodsManagementAdapter);
            goodsManagementAdapter.setOnButtonListener(new GoodsManagementAdapter.OnButtonListener() {
                @Override
                public void onEditButtonClick(int position, GoodsDetail goodsDetail) {
                    mPosition = position;
                    goodsManagementWindow.setContent(goodsDetail);
                    goodsManagementWindow.showPopupWindow(mLayout);
                }

                @Override
                public void onOperationButtonClick(int position, String mid, String status_id) {
                    mPosition = position;
                    // Toggles the status: "1" sends "2", and any other value sends "1". status_id
                    // must not be null, since equals is called on it.
                    shopPresenter.goodsOperation(LoginSP.loadShopId(GoodsManagementActivity.this), mid, status_id.equals("1") ? "2" : "1");
                    showLoadingDialog();
                }
            });
        } else {
            goodsManagementAdapter.update(goodsDetailList);
        }
    }

    /**
     * Replaces the entry in the adapter's list and notifies it, then also rewrites the visible row
     * directly through its ViewHolder. position must lie within the adapter's current list, or set
     * throws.
     */
    private void updateItem(GoodsDetail goodsDetail, int position) {
        goodsManagementAdapter.goodsDetailList.set(position, goodsDetail);
        goodsManagementAdapter.notifyDataSetChanged();

        int firstVisiblePosition = mContentListView.getFirstVisiblePosition();
        int lastVisiblePosition = mContentListView.getLastVisiblePosition();

        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // ListView children cover only the visible rows, so the child index is the position
            // minus the first visible position; for example, row 7 with row 5 first visible is
            // child 2.
            View view = mContentListView.getChildAt(position - firstVisiblePosition);
            // Only a row whose tag is the adapter's ViewHolder is rewritten here; any other row
            // keeps the content from the notify above.
            if (view.getTag() instanceof GoodsManagementAdapter.ViewHolder) {
                GoodsManagementAdapter.ViewHolder viewHolder = (GoodsManagementAdapter.ViewHolder) view.getTag();
                viewHolder.mStockTextView.setText("库存：" +
                        (goodsDetail.getStock().equals("-1024") ? "无限" : goodsDetail.getStock()));
                viewHolder.mStatusTextView.setText(goodsDetail.getStatus_label());
                viewHolder.mStatusTextView.setTextColor(ContextCompat.getColor(this,
                        goodsDetail.getStatus_id().equals("1") ? R.color.colorAccent : R.color.color_second_menu_default));
                viewHolder.mOperationButton.setText(getString(goodsDetail.getStatus_id().equals("1") ? R.string.shop_lower : R.string.shop_upper));
            }
        }
    }
}
