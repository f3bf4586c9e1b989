/*
 * Wires BrandActivity's layout to its fields and handlers. bind looks up each required view by id
 * and casts it into the matching field. It also attaches listeners that forward list row taps and
 * clicks on the left layout to the activity. The returned InnerUnbinder keeps the two views that
 * carry listeners, so unbind can later detach them and clear the fields. bind must run before
 * unbind, and unbind may run only once.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

import ixrilor.com.refreshlayout.RefreshLayout;

public class BrandActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");

    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");

    // The list view is both a field and a listener source, so it is also stored on the unbinder.
    // Only the row position reaches the activity; the parent, row view and id are dropped.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p2);
        }
      });

    // layout_left has no field on the activity, so the unbinder's reference is the only handle for
    // removing its listener later.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeft = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before its
    // re-enable post runs on the main thread, so one tap runs onClick once.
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

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandActivity> implements Unbinder {
    private T target;

    View listView;

    View layoutLeft;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so cleanup runs only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mRefreshLayout = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;

      layoutLeft.setOnClickListener(null);
    }
  }
}
