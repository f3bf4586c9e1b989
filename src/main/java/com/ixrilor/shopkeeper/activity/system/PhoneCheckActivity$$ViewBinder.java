/*
 * Binds PhoneCheckActivity's title, phone field, code field and get-code button into its fields,
 * and sends taps on the get-code button, back area and submit button through debouncing listeners
 * to the activity's single onClick. Each lookup uses findRequiredView, so a missing id fails at
 * bind time rather than later. The InnerUnbinder keeps the three clickable views so unbind can
 * remove their listeners and null every bound field; a second unbind throws.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class PhoneCheckActivity$$ViewBinder<T extends PhoneCheckActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.editText_phone, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.editText_phone, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.editText_code, "field 'mCodeEditText'");
    target.mCodeEditText = finder.castView(view, R.id.editText_code, "field 'mCodeEditText'");
    // The get-code button is needed both as a field, since the countdown disables and relabels it,
    // and as a click source, so it is cast and also stored for listener removal.
    view = finder.findRequiredView(source, R.id.button_code, "field 'mCodeButton' and method 'onClick'");
    target.mCodeButton = finder.castView(view, R.id.button_code, "field 'mCodeButton'");
    unbinder.codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhoneCheckActivity> implements Unbinder {
    private T target;

    View codeButtonView;

    View layoutLeftView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first unbind is what makes later calls fail fast with
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mPhoneEditText = null;
      target.mCodeEditText = null;
      codeButtonView.setOnClickListener(null);
      target.mCodeButton = null;
      layoutLeftView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
