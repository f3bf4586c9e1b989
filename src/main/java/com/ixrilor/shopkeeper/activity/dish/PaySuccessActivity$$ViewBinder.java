/*
 * Binds PaySuccessActivity's back layout and title to its fields, and routes clicks on the confirm
 * button to the activity's onClick through a debouncing listener. The button is kept on the
 * returned InnerUnbinder, whose unbind nulls both fields and detaches the listener, and throws if
 * it is called again.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class PaySuccessActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.dish.PaySuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_left, "field 'mLeftLayout'");
    target.mLeftLayout = finder.castView(view, R.id.layout_left, "field 'mLeftLayout'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.textView, "field 'mTitleTextView'");
    // The confirm button has no field on the activity, so only the unbinder keeps it, for removing
    // the listener later.
    view = finder.findRequiredView(source, R.id.button_sure, "method 'onClick'");
    unbinder.buttonSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.dish.PaySuccessActivity> implements Unbinder {
    View buttonSureView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLeftLayout = null;
      target.mTitleTextView = null;
      // Detaching the listener drops the anonymous class that holds the activity.
      buttonSureView.setOnClickListener(null);
    }
  }
}
