/*
 * Connects CouponActivity to its layout. bind looks up four views by id, casts each to its field's
 * type and stores it on the activity. It also attaches a click listener to the back area that
 * forwards to the activity's onClick. It returns an InnerUnbinder that holds both the activity and
 * that clicked view, so unbind can later clear the fields and detach the listener.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.PinnedHeaderListView;

import ixrilor.com.refreshlayout.RefreshLayout;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is a required lookup, so a layout without this id fails here instead of
    // leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.pinnedHeaderListView, "field 'mPinnedHeaderListView'");
    target.mPinnedHeaderListView = (PinnedHeaderListView) finder.castView(view, R.id.pinnedHeaderListView, "field 'mPinnedHeaderListView'");
    view = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = (LinearLayout) finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // The debouncing listener drops repeated rapid clicks before they reach target.onClick.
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
   * Holds the target until unbind runs, and nulls it afterwards so a second unbind is detected.
   */
  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the listener that bind attached to this view.
     */
    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mRefreshLayout = null;
      target.mPinnedHeaderListView = null;
      target.mNoDataLayout = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
