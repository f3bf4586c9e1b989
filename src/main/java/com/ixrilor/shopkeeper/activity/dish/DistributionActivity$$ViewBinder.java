/*
 * Butter Knife binding for DistributionActivity: bind finds each view the activity needs in the
 * source by id, casts it into the matching field, and sends taps on the back area and the settle
 * button to the activity's onClick through debouncing listeners. It returns an InnerUnbinder that
 * keeps those two clickable views, so unbind can null the fields and remove the listeners later.
 * Each bind allows unbind only once.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class DistributionActivity$$ViewBinder<T extends DistributionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so every
    // one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.textView_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.textView_phone, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.textView_address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = finder.castView(view, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    view = finder.findRequiredView(source, R.id.editText_remark, "field 'mRemarkEditText'");
    target.mRemarkEditText = finder.castView(view, R.id.editText_remark, "field 'mRemarkEditText'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mFullHeightListView'");
    target.mFullHeightListView = finder.castView(view, R.id.listView, "field 'mFullHeightListView'");
    // The activity has no field for either clickable view, so both are kept on the unbinder, which
    // needs them to detach the listeners.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach onClick, so a quick
    // double tap is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_balance, "method 'onClick'");
    unbinder.buttonBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    View buttonBalanceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here and does not touch a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field on the activity, then detaches both click listeners, because those
     * listeners still capture target.
     */
    protected void unbind(T target) {
      target.mTitleTextView = null;
      target.mNameTextView = null;
      target.mPhoneTextView = null;
      target.mAddressTextView = null;
      target.mTotalPriceTextView = null;
      target.mRemarkEditText = null;
      target.mFullHeightListView = null;

      layoutLeftView.setOnClickListener(null);
      buttonBalanceView.setOnClickListener(null);
    }
  }
}
