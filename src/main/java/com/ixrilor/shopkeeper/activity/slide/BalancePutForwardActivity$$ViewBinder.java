/*
 * Wires BalancePutForwardActivity's seven text and edit fields and two click targets to views in
 * the given source, and returns an unbinder that undoes this. bind finds each view by id and casts
 * it into the matching field. It also sets debouncing listeners on layout_left and button_submit,
 * both of which forward to target.onClick. The unbinder keeps those two views so their listeners
 * can be detached, and it may be used once.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;

import com.ixrilor.shopkeeper.R;

public class BalancePutForwardActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.slide.BalancePutForwardActivity> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Made first so each clickable view found below can be stored on it as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and names the field in its error with the quoted
    // description; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_account, "field 'mAccountTextView'");
    target.mAccountTextView = finder.castView(view, R.id.textView_account, "field 'mAccountTextView'");
    view = finder.findRequiredView(source, R.id.editText_money, "field 'mMoneyEditText'");
    target.mMoneyEditText = finder.castView(view, R.id.editText_money, "field 'mMoneyEditText'");
    view = finder.findRequiredView(source, R.id.textView_bank, "field 'mBankTextView'");
    target.mBankTextView = finder.castView(view, R.id.textView_bank, "field 'mBankTextView'");
    view = finder.findRequiredView(source, R.id.textView_subbranch, "field 'mSubbranchTextView'");
    target.mSubbranchTextView = finder.castView(view, R.id.textView_subbranch, "field 'mSubbranchTextView'");
    view = finder.findRequiredView(source, R.id.textView_bank_number, "field 'mBankNumberTextView'");
    target.mBankNumberTextView = finder.castView(view, R.id.textView_bank_number, "field 'mBankNumberTextView'");
    view = finder.findRequiredView(source, R.id.textView_bank_name, "field 'mBankNameTextView'");
    target.mBankNameTextView = finder.castView(view, R.id.textView_bank_name, "field 'mBankNameTextView'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.view2131492964 = view;
    // The debouncing listener drops a click that arrives before an earlier one has been processed,
    // so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    unbinder.view2131492987 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.slide.BalancePutForwardActivity> implements butterknife.Unbinder {

    private T target;

    View view2131492964;

    View view2131492987;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has run, so that method and any override of it still see
      // the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mAccountTextView = null;
      target.mMoneyEditText = null;
      target.mBankTextView = null;
      target.mSubbranchTextView = null;
      target.mBankNumberTextView = null;
      target.mBankNameTextView = null;

      // The clickable views have no field on the activity, so the ones saved during bind are the
      // only handle for removing their listeners.
      view2131492964.setOnClickListener(null);
      view2131492987.setOnClickListener(null);
    }
  }
}
