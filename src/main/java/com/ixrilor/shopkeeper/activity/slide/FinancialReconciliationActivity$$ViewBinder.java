/*
 * Binds the reconciliation screen's views to the activity's fields by resource id and routes
 * clicks on eight views to the activity's single onClick. bind looks up each required view, casts
 * it to the field's type and stores it on the target. For each clickable view it also keeps a
 * reference on the returned unbinder. The unbinder uses those references to detach the click
 * listeners, and it nulls the target's view fields. It must be called at most once.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.scrollview.ObservableScrollView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import ixrilor.com.refreshlayout.RefreshLayout;

public class FinancialReconciliationActivity$$ViewBinder<T extends FinancialReconciliationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names what the lookup is for and is carried into the error raised
    // when the id is missing, so a missing view fails at bind time rather than as a later null
    // field.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_balance, "field 'mBalanceTextView'");
    target.mBalanceTextView = finder.castView(view, R.id.textView_balance, "field 'mBalanceTextView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.observableScrollView, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.observableScrollView, "field 'observableScrollView'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.layout_menu, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.layout_menu_pinned, "field 'mMenuPinnedLayout'");
    target.mMenuPinnedLayout = finder.castView(view, R.id.layout_menu_pinned, "field 'mMenuPinnedLayout'");
    view = finder.findRequiredView(source, R.id.fullHeightListView, "field 'mFullHeightListView'");
    target.mFullHeightListView = finder.castView(view, R.id.fullHeightListView, "field 'mFullHeightListView'");
    // This description names both the field and the click method because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.secondMenuTextView_all, "field 'mAllTextView' and method 'onClick'");
    target.mAllTextView = finder.castView(view, R.id.secondMenuTextView_all, "field 'mAllTextView'");
    // The raw view is kept on the unbinder so its listener can be removed during unbind, even
    // though the target's field is nulled there.
    unbinder.allMenuView = view;
    // Every click handler forwards to the same target.onClick, which tells the sources apart by
    // view id; the debouncing base class keeps rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondMenuTextView_all_pinned, "field 'mAllPinnedTextView' and method 'onClick'");
    target.mAllPinnedTextView = finder.castView(view, R.id.secondMenuTextView_all_pinned, "field 'mAllPinnedTextView'");
    unbinder.allPinnedMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondMenuTextView_income, "field 'mIncomeTextView' and method 'onClick'");
    target.mIncomeTextView = finder.castView(view, R.id.secondMenuTextView_income, "field 'mIncomeTextView'");
    unbinder.incomeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondMenuTextView_income_pinned, "field 'mIncomePinnedTextView' and method 'onClick'");
    target.mIncomePinnedTextView = finder.castView(view, R.id.secondMenuTextView_income_pinned, "field 'mIncomePinnedTextView'");
    unbinder.incomePinnedMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondMenuTextView_expenditure, "field 'mExpenditureTextView' and method 'onClick'");
    target.mExpenditureTextView = finder.castView(view, R.id.secondMenuTextView_expenditure, "field 'mExpenditureTextView'");
    unbinder.expenditureMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondMenuTextView_expenditure_pinned, "field 'mExpenditurePinnedTextView' and method 'onClick'");
    target.mExpenditurePinnedTextView = finder.castView(view, R.id.secondMenuTextView_expenditure_pinned, "field 'mExpenditurePinnedTextView'");
    unbinder.expenditurePinnedMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    // The back area and the button have no field on the activity, so the unbinder's reference is
    // the only handle kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "method 'onClick'");
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder subclass; bind always
   * obtains its unbinder through this hook.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, plus each view that received a click listener.
   */
  protected static class InnerUnbinder<T extends FinancialReconciliationActivity> implements Unbinder {
    private T target;

    /**
     * Package-private and assigned directly by bind, one per clickable view; all eight must be set
     * before unbind runs, because unbind dereferences each of them.
     */
    View allMenuView;

    View allPinnedMenuView;

    View incomeMenuView;

    View incomePinnedMenuView;

    View expenditureMenuView;

    View expenditurePinnedMenuView;

    View layoutLeftView;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, and target is nulled only after the
      // per-field clearing succeeds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes each listener. The listeners hold the target, so
     * removing them stops the views from keeping the activity reachable.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mBalanceTextView = null;
      target.mRefreshLayout = null;
      target.observableScrollView = null;
      target.mMenuLayout = null;
      target.mMenuPinnedLayout = null;
      target.mFullHeightListView = null;
      allMenuView.setOnClickListener(null);
      target.mAllTextView = null;
      allPinnedMenuView.setOnClickListener(null);
      target.mAllPinnedTextView = null;
      incomeMenuView.setOnClickListener(null);
      target.mIncomeTextView = null;
      incomePinnedMenuView.setOnClickListener(null);
      target.mIncomePinnedTextView = null;
      expenditureMenuView.setOnClickListener(null);
      target.mExpenditureTextView = null;
      expenditurePinnedMenuView.setOnClickListener(null);
      target.mExpenditurePinnedTextView = null;
      target.mNoDataLayout = null;
      layoutLeftView.setOnClickListener(null);
      buttonView.setOnClickListener(null);
    }
  }
}
