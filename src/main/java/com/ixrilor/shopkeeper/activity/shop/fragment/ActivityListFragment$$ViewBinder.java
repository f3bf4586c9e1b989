/*
 * Connects an ActivityListFragment to the views of its inflated layout. bind looks up the menu,
 * refresh, list and no-data views by id, stores each one in the fragment's matching field, and
 * passes list item clicks to the fragment's onItemClick. The returned unbinder keeps the list view
 * so it can remove that click listener later. Calling unbind clears the fields and the listener,
 * and calling it a second time throws.
 */
package com.ixrilor.shopkeeper.activity.shop.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class ActivityListFragment$$ViewBinder<T extends ActivityListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids fails during binding instead
    // of leaving a field null.
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.layout_menu, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // Saved on the unbinder because unbind removes the listener from this view directly, not
    // through the fragment's field.
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityListFragment> implements Unbinder {
    private T target;

    View listView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target reference also serves as the bound flag, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMenuLayout = null;
      target.mRefreshLayout = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;
      target.mNoDataLayout = null;
    }
  }
}
