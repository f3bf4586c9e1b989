/*
 * Binds BrandExampleActivity's title and web view to its fields and forwards clicks on the left
 * layout to the activity's onClick. The left layout has no field, so the InnerUnbinder keeps it to
 * remove its listener later. unbind clears both fields and detaches that listener, and it throws
 * IllegalStateException if called again.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.webview.XWebView;

public class BrandExampleActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandExampleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");

    view = finder.findRequiredView(source, R.id.xWebView, "field 'mXWebView'");
    target.mXWebView = (XWebView) finder.castView(view, R.id.xWebView, "field 'mXWebView'");

    // The view is saved on the unbinder before its listener is set, so unbind can reach it to pass
    // null.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeft = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandExampleActivity> implements Unbinder {
    private T target;

    View layoutLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind does work; target is cleared afterwards, so any later call fails at
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mXWebView = null;

      layoutLeft.setOnClickListener(null);
    }
  }
}
