/*
 * Wires ShopOrderDetailActivity's view fields and click handlers to the views found in a given
 * source, and returns an unbinder that undoes that wiring. bind looks up each required view by id
 * through the Finder, casts it to the field's type and stores it on the target. The two clickable
 * views are also kept on the unbinder so their listeners can be cleared later. Both click
 * listeners forward to the single target.onClick, which dispatches by view id. The unbinder
 * accepts one unbind call; a second call throws.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class ShopOrderDetailActivity$$ViewBinder<T extends ShopOrderDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the clickable views can be recorded on it as they are found.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with this description string when the id is missing from the source,
    // so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_number, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.textView_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.textView_status, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.textView_status, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.textView_way, "field 'mWayTextView'");
    target.mWayTextView = finder.castView(view, R.id.textView_way, "field 'mWayTextView'");
    view = finder.findRequiredView(source, R.id.textView_user_information, "field 'mUserTextView'");
    target.mUserTextView = finder.castView(view, R.id.textView_user_information, "field 'mUserTextView'");
    view = finder.findRequiredView(source, R.id.textView_pay_time, "field 'mPayTimeTextView'");
    target.mPayTimeTextView = finder.castView(view, R.id.textView_pay_time, "field 'mPayTimeTextView'");
    view = finder.findRequiredView(source, R.id.textView_time, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.textView_time, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.textView_discount_money, "field 'mDiscountMoneyTextView'");
    target.mDiscountMoneyTextView = finder.castView(view, R.id.textView_discount_money, "field 'mDiscountMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_order_money, "field 'mOrderMoneyTextView'");
    target.mOrderMoneyTextView = finder.castView(view, R.id.textView_order_money, "field 'mOrderMoneyTextView'");
    // R.id.button is both a field and a click target, so the same view is cast into mButton and
    // also kept on the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    unbinder.buttonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // layout_left is bound only for clicks; no field on the target holds it.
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

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the views whose listeners it must detach.
   */
  protected static class InnerUnbinder<T extends ShopOrderDetailActivity> implements Unbinder {
    private T target;

    View buttonView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a repeat call fail instead of
      // touching already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every bound field and removes both click listeners, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mNumberTextView = null;
      target.mStatusTextView = null;
      target.mWayTextView = null;
      target.mUserTextView = null;
      target.mPayTimeTextView = null;
      target.mTimeTextView = null;
      target.mDiscountMoneyTextView = null;
      target.mOrderMoneyTextView = null;
      buttonView.setOnClickListener(null);
      target.mButton = null;
      target.mListView = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
