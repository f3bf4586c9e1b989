/*
 * Binds the seven views of the today's-turnover screen to the activity's fields. It routes clicks
 * on the income tab, the expenditure tab and the back area to one onClick handler, and list row
 * taps to onItemClick. Each view that gets a listener is also kept in an InnerUnbinder. unbind
 * uses those kept views to remove the listeners before clearing the matching fields, so the views
 * no longer call into the activity.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import ixrilor.com.refreshlayout.RefreshLayout;

public class ShopTodayTurnoverActivity$$ViewBinder<T extends ShopTodayTurnoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the id; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.layout_title, "field 'mTitleLayout'");
    // This view serves both as a field and as a click source, so it is stored in the field and
    // also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.textView_income, "field 'mIncomeTextView' and method 'onClick'");
    target.mIncomeTextView = finder.castView(view, R.id.textView_income, "field 'mIncomeTextView'");
    unbinder.incomeView = view;
    // The debouncing listener drops repeat clicks in quick succession, so one double tap does not
    // start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_expend, "field 'mExpendTextView' and method 'onClick'");
    target.mExpendTextView = finder.castView(view, R.id.textView_expend, "field 'mExpendTextView'");
    unbinder.expendView = view;
    // Shares onClick with the income tab; the activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    // The back area has no field, only a click handler, so the unbinder is its only reference to
    // it.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target together with every view that carries a listener, so the listeners can be
   * removed after the fields are nulled.
   */
  protected static class InnerUnbinder<T extends ShopTodayTurnoverActivity> implements Unbinder {
    private T target;

    View incomeView;

    View expendView;

    View listView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of working on an activity that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through its stored view before the matching field is nulled.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mTitleLayout = null;
      incomeView.setOnClickListener(null);
      target.mIncomeTextView = null;
      expendView.setOnClickListener(null);
      target.mExpendTextView = null;
      target.mRefreshLayout = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;
      target.mNoDataLayout = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
