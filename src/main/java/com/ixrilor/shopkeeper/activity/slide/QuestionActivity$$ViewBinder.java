/*
 * Wires QuestionActivity's title and web view fields and its back handler to the layout, and
 * clears them again. bind finds and casts each required view, then puts a debouncing click
 * listener on layout_left that calls onClick. The returned InnerUnbinder keeps that view so the
 * listener can be removed later. unbind may run only once.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.webview.XWebView;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view or a view of another type makes the lookup fail, with the quoted field name
    // in the error.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.xWebView, "field 'mXWebView'");
    target.mXWebView = finder.castView(view, R.id.xWebView, "field 'mXWebView'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    // layout_left has no field in the activity, so this stored view is the only handle unbind can
    // use to drop the listener.
    unbinder.layoutLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of QuestionActivity. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which makes any repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mXWebView = null;

      layoutLeftView.setOnClickListener(null);
    }
  }
}
