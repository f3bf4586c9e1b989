/*
 * Binds the order-refund screen's views into the activity's fields and sends clicks on the back
 * area and the submit button to the activity's onClick. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target. The two clickable views are also
 * recorded on the returned unbinder so their listeners can be removed later. The unbinder holds
 * the target until unbind is called, which nulls every bound field and clears both listeners; a
 * second call throws.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class ShopOrderRefundActivity$$ViewBinder<T extends ShopOrderRefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are wired
    // up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // fails with it if the view is not the field's type, so a layout mismatch surfaces here rather
    // than as a later null field.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_number, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.textView_number, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.textView_user_information, "field 'mUserTextView'");
    target.mUserTextView = finder.castView(view, R.id.textView_user_information, "field 'mUserTextView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.editText_remark, "field 'mRemarkEditText'");
    target.mRemarkEditText = finder.castView(view, R.id.editText_remark, "field 'mRemarkEditText'");
    view = finder.findRequiredView(source, R.id.textView_discount_money, "field 'mDiscountMoneyTextView'");
    target.mDiscountMoneyTextView = finder.castView(view, R.id.textView_discount_money, "field 'mDiscountMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_order_money, "field 'mOrderMoneyTextView'");
    target.mOrderMoneyTextView = finder.castView(view, R.id.textView_order_money, "field 'mOrderMoneyTextView'");
    view = finder.findRequiredView(source, R.id.editText_refund_money, "field 'mRefundEditText'");
    target.mRefundEditText = finder.castView(view, R.id.editText_refund_money, "field 'mRefundEditText'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread, then forwards to onClick, so a quick double tap on one view reaches the activity
    // only once.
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
   * Overridable factory: a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopOrderRefundActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled right after the fields are cleared, this guard turns any repeated
      // unbind into an exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mNumberTextView = null;
      target.mUserTextView = null;
      target.mListView = null;
      target.mRemarkEditText = null;
      target.mDiscountMoneyTextView = null;
      target.mOrderMoneyTextView = null;
      target.mRefundEditText = null;

      // The listeners are cleared as well, because the anonymous listeners capture target and
      // would otherwise keep the activity reachable from the views.
      layoutLeftView.setOnClickListener(null);
      buttonView.setOnClickListener(null);
    }
  }
}
