/*
 * Wires OrderChildFragment's three annotated views and its no-data click handler for ButterKnife,
 * and returns an unbinder that undoes the wiring. bind looks up each view by id in the source,
 * casts it into the fragment's field, and hooks the no-data layout to the fragment's onClick. The
 * unbinder keeps that layout so that unbind can detach its listener while clearing the fields.
 */
package com.ixrilor.shopkeeper.activity.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

import ixrilor.com.refreshlayout.RefreshLayout;

public class OrderChildFragment$$ViewBinder<T extends OrderChildFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // the field is never left null after a successful bind.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout' and method 'onClick'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
    unbinder.layoutNoDataView = view;
    // Clicks pass through ButterKnife's debouncing listener and then reach target.onClick with the
    // clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderChildFragment> implements Unbinder {
    private T target;

    View layoutNoDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mListView = null;
      layoutNoDataView.setOnClickListener(null);
      target.mNoDataLayout = null;
    }
  }
}
