/*
 * Butter Knife binder for ActivityClassificationFragment. It looks up the refresh layout and list
 * view in the source, casts them into the fragment's fields, and forwards each list item click to
 * the fragment's onItemClick with only the position. The returned unbinder keeps the list view so
 * unbind can detach that click listener, then nulls both fields. A second unbind throws.
 */
package com.ixrilor.shopkeeper.activity.shop.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityClassificationFragment$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.shop.fragment.ActivityClassificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is missing, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<RefreshLayout>castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.<ListView>castView(view, R.id.listView, "field 'mListView'");
    // The unbinder gets its own reference to the list view, so detaching the listener does not
    // depend on the target's field.
    unbinder.listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on. The view, parent and id are dropped.
        target.onItemClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.shop.fragment.ActivityClassificationFragment> implements Unbinder {
    private T target;

    View listViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The click listener is removed before mListView is nulled, using the stored view.
     */
    protected void unbind(T target) {
      target.mRefreshLayout = null;
      ((AdapterView<?>) listViewView).setOnItemClickListener(null);
      target.mListView = null;
    }
  }
}
