/*
 * Wires LoginActivity's layout into its fields and click handling for ButterKnife. bind looks up
 * each required view in the source by id and casts the phone, password and visibility views into
 * the activity's fields. It then attaches debouncing listeners that forward taps on the visibility
 * icon, login button, forgot-password link and register link to the single onClick method. The
 * clickable views are kept in an InnerUnbinder so that unbind can later detach their listeners and
 * null the activity fields; unbind may run only once per bind.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.editText_phone, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.editText_phone, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.editText_password, "field 'mPasswordEditText'");
    // This view is both a field and a click target, so it is cast into the field and also kept on
    // the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.imageView_password_visible, "field 'mVisibleImageView' and method 'onClick'");
    target.mVisibleImageView = finder.castView(view, R.id.imageView_password_visible, "field 'mVisibleImageView'");
    unbinder.passwordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are never cast or stored on the activity; the unbinder reference
    // is the only handle kept for them.
    view = finder.findRequiredView(source, R.id.button_login, "method 'onClick'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_forget_password, "method 'onClick'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_register, "method 'onClick'");
    unbinder.registerView = view;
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

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View passwordVisibleView;

    View loginButtonView;

    View forgetPasswordView;

    View registerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the target reference after the first call, so a second unbind fails with
     * IllegalStateException instead of touching released views.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPhoneEditText = null;
      target.mPasswordEditText = null;
      passwordVisibleView.setOnClickListener(null);
      target.mVisibleImageView = null;
      loginButtonView.setOnClickListener(null);
      forgetPasswordView.setOnClickListener(null);
      registerView.setOnClickListener(null);
    }
  }
}
