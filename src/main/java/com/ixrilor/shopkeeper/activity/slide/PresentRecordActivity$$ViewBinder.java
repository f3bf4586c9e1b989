/*
 * Binds the present-record screen's title, refresh layout, list and empty-state layout to the
 * activity's fields by resource id, and routes clicks on the back area to the activity's onClick.
 * The returned unbinder keeps that back view so it can later remove its listener and null the
 * fields. It may be used only once.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

import ixrilor.com.refreshlayout.RefreshLayout;

public class PresentRecordActivity$$ViewBinder<T extends PresentRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be recorded on it when found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    // The back area has no field on the activity, so the unbinder's reference is the only handle
    // for clearing its listener.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PresentRecordActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws, because target is cleared after the first successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four bound fields and drops the listener, which holds the target, so the back view
     * no longer keeps the activity reachable.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mRefreshLayout = null;
      target.mListView = null;
      target.mNoDataLayout = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
