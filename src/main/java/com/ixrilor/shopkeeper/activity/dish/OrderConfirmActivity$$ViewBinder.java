/*
 * Wires the order confirmation screen to its layout. bind looks up each required view by id and
 * casts it into the matching field of the target. It also attaches debounced click listeners to
 * the back area and the pay button, and both listeners forward to the target's onClick. It returns
 * an InnerUnbinder that holds the target and the two clickable views. Its unbind clears the eleven
 * view fields, removes both click listeners and drops the target, so a second unbind fails.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding fails at once if the layout lacks any of these
   * ids. The quoted text names the field or method in that error. The same local view variable is
   * reused for every lookup.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.textView_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.textView_phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.textView_address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_dish_money, "field 'mDishMoneyTextView'");
    target.mDishMoneyTextView = finder.castView(view, R.id.textView_dish_money, "field 'mDishMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_distribution_money, "field 'mDistributionMoneyTextView'");
    target.mDistributionMoneyTextView = finder.castView(view, R.id.textView_distribution_money, "field 'mDistributionMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_discount, "field 'mDiscountTextView'");
    target.mDiscountTextView = finder.castView(view, R.id.textView_discount, "field 'mDiscountTextView'");
    view = finder.findRequiredView(source, R.id.textView_discount_money, "field 'mDiscountMoneyTextView'");
    target.mDiscountMoneyTextView = finder.castView(view, R.id.textView_discount_money, "field 'mDiscountMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_order_money, "field 'mOrderMoneyTextView'");
    target.mOrderMoneyTextView = finder.castView(view, R.id.textView_order_money, "field 'mOrderMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = finder.castView(view, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    view = finder.findRequiredView(source, R.id.fullHeightListView, "field 'mFullHeightListView'");
    target.mFullHeightListView = finder.castView(view, R.id.fullHeightListView, "field 'mFullHeightListView'");
    // The two clickable views are stored on the unbinder because unbind must reach them again to
    // detach their listeners. The field views need no such record, since they are cleared through
    // the target.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // Both listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_pay, "method 'onClick'");
    unbinder.buttonPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass, because bind
   * only uses the returned object's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderConfirmActivity> implements Unbinder {
    /**
     * Stays non-null until the first unbind; null marks the bindings as already cleared.
     */
    private T target;

    View layoutLeftView;
    View buttonPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeat call: after a successful unbind the target is null, so calling
      // again throws instead of touching the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Expects bind to have run with this unbinder, because layoutLeftView and buttonPayView are
     * set only there. Clearing the listeners stops those views from calling back into the
     * activity.
     */
    protected void unbind(T target) {
      target.mTitleTextView = null;
      target.mNameTextView = null;
      target.mPhoneTextView = null;
      target.mAddressTextView = null;
      target.mDishMoneyTextView = null;
      target.mDistributionMoneyTextView = null;
      target.mDiscountTextView = null;
      target.mDiscountMoneyTextView = null;
      target.mOrderMoneyTextView = null;
      target.mTotalPriceTextView = null;
      target.mFullHeightListView = null;

      layoutLeftView.setOnClickListener(null);
      buttonPayView.setOnClickListener(null);
    }
  }
}
