/*
 * Binds PasswordBackActivity's title, new-password and confirm-password views into its fields, and
 * routes taps on the back area and submit button through debouncing listeners to the activity's
 * onClick. Each view is required, so a layout lacking any of these ids fails during bind. The two
 * click-only views are held on the InnerUnbinder so unbind can detach their listeners after
 * nulling the activity's fields; unbind is permitted once.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class PasswordBackActivity$$ViewBinder<T extends PasswordBackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.editText_password_new, "field 'mPasswordNewEditText'");
    target.mPasswordNewEditText = finder.castView(view, R.id.editText_password_new, "field 'mPasswordNewEditText'");
    view = finder.findRequiredView(source, R.id.editText_password_confirm, "field 'mPasswordConfirmEditText'");
    target.mPasswordConfirmEditText = finder.castView(view, R.id.editText_password_confirm, "field 'mPasswordConfirmEditText'");
    // The back area is bound only for its click, so no field receives it; the unbinder holds it
    // instead.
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

  protected static class InnerUnbinder<T extends PasswordBackActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the target marks the bindings cleared, making any repeat call throw rather than
     * reach released views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mPasswordNewEditText = null;
      target.mPasswordConfirmEditText = null;
      layoutLeftView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}
