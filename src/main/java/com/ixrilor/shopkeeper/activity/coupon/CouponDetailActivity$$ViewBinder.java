/*
 * Connects CouponDetailActivity to its layout. bind stores six views on the activity's fields
 * after casting each to its field type. It routes clicks on the consume tab, the buy tab and the
 * back area to the activity's onClick. Those three clicked views are kept on the returned
 * InnerUnbinder, so unbind can detach their listeners as well as null the fields. The consume and
 * buy views are both a field and a click source, so each is looked up once and used for both.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import ixrilor.com.refreshlayout.RefreshLayout;

public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
    // One required lookup serves both the field and the click binding; a missing id fails at bind
    // time.
    view = (View) finder.findRequiredView(source, R.id.textView_consume_detail, "field 'mConsumeDetailTextView' and method 'onClick'");
    target.mConsumeDetailTextView = (SecondMenuTextView) finder.castView(view, R.id.textView_consume_detail, "field 'mConsumeDetailTextView'");
    // This view is remembered only so its listener can be removed on unbind.
    unbinder.consumeDetailView = view;
    // Debounced so repeated rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_buy_detail, "field 'mBuyDetailTextView' and method 'onClick'");
    target.mBuyDetailTextView = (SecondMenuTextView) finder.castView(view, R.id.textView_buy_detail, "field 'mBuyDetailTextView'");
    unbinder.buyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = (LinearLayout) finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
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
   * Owns the target reference until unbind and the three views whose listeners it must remove.
   */
  protected static class InnerUnbinder<T extends CouponDetailActivity> implements Unbinder {
    private T target;

    View consumeDetailView;

    View buyDetailView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      // Each clickable view's listener is removed alongside its field, so the view no longer calls
      // back into the activity.
      consumeDetailView.setOnClickListener(null);
      target.mConsumeDetailTextView = null;
      buyDetailView.setOnClickListener(null);
      target.mBuyDetailTextView = null;
      target.mRefreshLayout = null;
      target.mListView = null;
      target.mNoDataLayout = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
