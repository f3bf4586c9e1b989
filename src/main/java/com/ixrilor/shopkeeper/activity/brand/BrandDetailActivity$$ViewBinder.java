/*
 * Binds BrandDetailActivity's title, web view and action button to its fields. Clicks on the
 * button and on the left layout go to the activity's onClick. The button is both a field and a
 * click source, so it is kept on the InnerUnbinder along with the left layout. unbind later
 * removes both listeners and clears all three fields, and a repeated unbind throws
 * IllegalStateException.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.webview.XWebView;

public class BrandDetailActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");

    view = finder.findRequiredView(source, R.id.xWebView, "field 'mXWebView'");
    target.mXWebView = (XWebView) finder.castView(view, R.id.xWebView, "field 'mXWebView'");

    // The description names both the field and the method, so a missing or mistyped view is
    // reported against both in ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.button_review_progress, "field 'mButton' and method 'onClick'");
    target.mButton = (Button) finder.castView(view, R.id.button_review_progress, "field 'mButton'");
    unbinder.buttonReviewProgress = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });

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

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandDetailActivity> implements Unbinder {
    private T target;

    View buttonReviewProgress;

    View layoutLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null only after cleanup, so this check turns a second unbind into an
      // exception instead of a second pass over cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mXWebView = null;

      // The listener is removed through the unbinder's saved view reference before the field is
      // cleared.
      buttonReviewProgress.setOnClickListener(null);
      target.mButton = null;

      layoutLeft.setOnClickListener(null);
    }
  }
}
