/*
 * Shows a shop's account entries under three tabs (all, income, expenditure), each mirrored by a
 * pinned copy of the menu that appears once the inline menu scrolls out of view. A pull-to-refresh
 * listener records the current type and, after a 500 ms delay, asks SlidePresenter for that type's
 * data. The presenter answers through getFinancialReconciliationSuccess or failed. Each response
 * is cached per type, and a tab's first selection triggers a refresh while later selections reuse
 * the cache. The flags isAll, isIncome and isExpenditure mark types already requested and are
 * cleared again by a failure.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.adapter.FinancialReconciliationAdapter;
import com.ixrilor.shopkeeper.activity.slide.model.Account;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.FinancialReconciliationView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.scrollview.ObservableScrollView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * 我的财务对账
 */
public class FinancialReconciliationActivity extends BaseActivity implements FinancialReconciliationView {
    /**
     * These fields are filled in by the view binder and set to null again by its unbinder.
     */
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_balance)
    TextView mBalanceTextView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R.id.layout_menu)
    LinearLayout mMenuLayout;
    @BindView(R.id.layout_menu_pinned)
    LinearLayout mMenuPinnedLayout;
    @BindView(R.id.fullHeightListView)
    FullHeightListView mFullHeightListView;
    @BindView(R.id.secondMenuTextView_all)
    SecondMenuTextView mAllTextView;
    @BindView(R.id.secondMenuTextView_all_pinned)
    SecondMenuTextView mAllPinnedTextView;
    @BindView(R.id.secondMenuTextView_income)
    SecondMenuTextView mIncomeTextView;
    @BindView(R.id.secondMenuTextView_income_pinned)
    SecondMenuTextView mIncomePinnedTextView;
    @BindView(R.id.secondMenuTextView_expenditure)
    SecondMenuTextView mExpenditureTextView;
    @BindView(R.id.secondMenuTextView_expenditure_pinned)
    SecondMenuTextView mExpenditurePinnedTextView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;

    private SlidePresenter slidePresenter;
    /**
     * This is the scroll offset at which the pinned menu appears. It stays 0 until the window
     * gains focus, so until then any scroll event, even at scrollY 0, shows the pinned menu.
     */
    private int searchLayoutTop = 0;
    private Account account;
    /**
     * These are the per-type caches. Each stays null until the first successful response for its
     * type.
     */
    private Account allAccount;
    private Account incomeAccount;
    private Account expenditureAccount;
    /**
     * A flag is set when its tab's first fetch is started, not when the fetch succeeds. A second
     * tap before the response arrives therefore finds a null cache and only changes the highlight.
     */
    private boolean isAll = false;
    private boolean isIncome = false;
    private boolean isExpenditure = false;

    /**
     * mType is the tab shown. A refresh requests the type current when it starts, requestType,
     * and its response is stored in that type's cache.
     */
    private String mType;//账单类型,1为全部,2为收入,3为支出
    private String requestType;

    private FinancialReconciliationAdapter financialReconciliationAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_financial_reconciliation);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.my_financial_reconciliation));

        slidePresenter = new SlidePresenter(FinancialReconciliationActivity.this);

        // Type "1" is marked as requested here, so tapping "all" later reuses allAccount instead
        // of fetching again.
        mType = "1";
        isAll = true;
        mRefreshLayout.autoRefresh();
        setMenu(0);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request goes out 500 ms after the refresh starts, for the type current when
                // it started.
                requestType = mType;
                // requestType is read again when the delayed task runs. If another refresh
                // overwrites it within the 500 ms, the request is sent for the newer type.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slidePresenter.getFinancialReconciliation(LoginSP.loadShopId(FinancialReconciliationActivity.this), requestType);
                    }
                }, 500);
            }
        });

        observableScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
                // For example, with the inline menu's top at 300, a scrollY of 320 shows the
                // pinned copy and 280 hides it.
                if (scrollY >= searchLayoutTop) {
                    mMenuPinnedLayout.setVisibility(View.VISIBLE);
                } else {
                    mMenuPinnedLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The inline menu's top is read on each gain of focus, once the layout has positions,
            // and is measured relative to its parent.
            searchLayoutTop = mMenuLayout.getTop();
        }
    }

    @OnClick({R.id.layout_left, R.id.button,
            R.id.secondMenuTextView_all, R.id.secondMenuTextView_all_pinned,
            R.id.secondMenuTextView_income, R.id.secondMenuTextView_income_pinned,
            R.id.secondMenuTextView_expenditure, R.id.secondMenuTextView_expenditure_pinned})
    public void onClick(View v) {
        // The inline and pinned ids share each case, so either copy of a tab behaves the same.
        switch (v.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button:
                startActivity(new Intent(FinancialReconciliationActivity.this, BalancePutForwardActivity.class));
                break;

            case R.id.secondMenuTextView_all:
            case R.id.secondMenuTextView_all_pinned:
                // The highlight is moved before any data work, so it changes even when nothing new
                // can be shown.
                setMenu(0);
                mType = "1";
                if (isAll == false) {
                    // A type not yet requested goes through the refresh layout, and the request
                    // itself is issued from the listener set in setListener.
                    mRefreshLayout.autoRefresh();
                    isAll = true;
                } else {
                    // Only the list is swapped from the cache. The balance text keeps the value
                    // from the last successful response of whatever type that was.
                    account = allAccount;
                    if (account != null) {
                        setAdapter();
                    }
                }
                break;
            case R.id.secondMenuTextView_income:
            case R.id.secondMenuTextView_income_pinned:
                setMenu(1);
                mType = "2";
                if (isIncome == false) {
                    mRefreshLayout.autoRefresh();
                    isIncome = true;
                } else {
                    account = incomeAccount;
                    if (account != null) {
                        setAdapter();
                    }
                }
                break;
            case R.id.secondMenuTextView_expenditure:
            case R.id.secondMenuTextView_expenditure_pinned:
                setMenu(2);
                mType = "3";
                if (isExpenditure == false) {
                    mRefreshLayout.autoRefresh();
                    isExpenditure = true;
                } else {
                    account = expenditureAccount;
                    if (account != null) {
                        setAdapter();
                    }
                }
                break;
        }
    }

    /**
     * Highlights both copies of one tab and clears the other four. A position other than 0, 1 or 2
     * changes nothing.
     */
    private void setMenu(int position) {
        switch (position) {
            case 0:
                mAllTextView.setSelected(true);
                mAllPinnedTextView.setSelected(true);
                mIncomeTextView.setSelected(false);
                mIncomePinnedTextView.setSelected(false);
                mExpenditureTextView.setSelected(false);
                mExpenditurePinnedTextView.setSelected(false);
                break;
            case 1:
                mAllTextView.setSelected(false);
                mAllPinnedTextView.setSelected(false);
                mIncomeTextView.setSelected(true);
                mIncomePinnedTextView.setSelected(true);
                mExpenditureTextView.setSelected(false);
                mExpenditurePinnedTextView.setSelected(false);
                break;
            case 2:
                mAllTextView.setSelected(false);
                mAllPinnedTextView.setSelected(false);
                mIncomeTextView.setSelected(false);
                mIncomePinnedTextView.setSelected(false);
                mExpenditureTextView.setSelected(true);
                mExpenditurePinnedTextView.setSelected(true);
                break;
        }
    }

    @Override
    public void getFinancialReconciliationSuccess(Account result) {
        // The refresh indicator is stopped before any branch, including the early return below.
        mRefreshLayout.finishRefresh();
        account = result;

        // The response is filed under the type it was requested for. Any type other than "1" or
        // "2" goes to the expenditure cache.
        if (requestType.equals("1")) {
            allAccount = account;
        } else if (requestType.equals("2")) {
            incomeAccount = account;
        } else {
            expenditureAccount = account;
        }
        // When another tab was chosen meanwhile, that tab's own list is fetched instead.
        if (!requestType.equals(mType)) {
            // For example, a response for "1" arriving after the income tab was tapped is stored
            // in allAccount, and the new refresh then requests "2" for the visible tab.
            mRefreshLayout.autoRefresh();
            return;
        }

        // A null result leaves the list and balance untouched, but the type's cache has already
        // been overwritten with null.
        if (account != null) {
            mBalanceTextView.setText("余额：￥" + result.getBalance());
            setAdapter();
        }
    }

    @Override
    public void failed(String failReason) {
        // On failure, caches are left unchanged and the requested type is fetched again when its
        // tab is chosen.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
        // The type is mapped to a flag the same way the success path maps it to a cache, so any
        // type other than "1" or "2" clears isExpenditure.
        if (requestType.equals("1")) {
            isAll = false;
        } else if (requestType.equals("2")) {
            isIncome = false;
        } else {
            isExpenditure = false;
        }
    }

    private void setAdapter() {
        // account and its entry list must be non-null, and callers check account first. An empty
        // list shows the no-data layout while the adapter is still updated to the empty list.
        mNoDataLayout.setVisibility((account.getAccounts().size() == 0) ? View.VISIBLE : View.GONE);
        // The adapter is created once on the first result, and later results of any type replace
        // its data through update.
        if (financialReconciliationAdapter == null) {
            financialReconciliationAdapter = new FinancialReconciliationAdapter(this, account.getAccounts());
            mFullHeightListView.setAdapter(financialReconciliationAdapter);
        } else {
            financialReconciliationAdapter.update(account.getAccounts());
        }
    }
}
