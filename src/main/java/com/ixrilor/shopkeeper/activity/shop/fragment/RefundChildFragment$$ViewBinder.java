/*
 * Connects a RefundChildFragment to its refresh layout, list view and no-data panel, each looked
 * up by id and stored in the fragment's field. List item clicks are passed to onItemClick with the
 * position, and clicks on the no-data panel are passed to onClick. The unbinder keeps both views
 * that have listeners so it can detach them. Calling unbind a second time throws.
 */
package com.ixrilor.shopkeeper.activity.shop.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class RefundChildFragment$$ViewBinder<T extends RefundChildFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // Kept so unbind can remove the item-click listener from the view itself.
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on, not the parent, the row view or the row id.
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout' and method 'onClick'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    // Kept so unbind can remove the panel's click listener.
    unbinder.noDataView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled.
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

  protected static class InnerUnbinder<T extends RefundChildFragment> implements Unbinder {
    private T target;

    View listView;

    View noDataView;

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
      target.mRefreshLayout = null;
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;
      noDataView.setOnClickListener(null);
      target.mNoDataLayout = null;
    }
  }
}
