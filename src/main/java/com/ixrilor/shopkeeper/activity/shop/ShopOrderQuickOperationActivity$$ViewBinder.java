/*
 * Binds ShopOrderQuickOperationActivity's fields and listeners to the views in a source and
 * returns an unbinder that reverses it. The grid view is both a field and an item-click target;
 * its listener passes only the clicked position to target.onItemClick. The back layout is bound
 * only as a click target forwarding to target.onClick. The unbinder keeps both listened views so
 * it can detach them, and accepts a single unbind call.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

import ixrilor.com.refreshlayout.RefreshLayout;

public class ShopOrderQuickOperationActivity$$ViewBinder<T extends ShopOrderQuickOperationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // Cast to AdapterView below because setOnItemClickListener is declared there, not on View.
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    unbinder.gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position argument is forwarded; the parent view, item view and row id are
        // dropped.
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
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

  protected static class InnerUnbinder<T extends ShopOrderQuickOperationActivity> implements Unbinder {
    private T target;

    View gridView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the item-click and click listeners as well as nulling the fields, so the grid and
     * back layout stop calling into the activity.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mRefreshLayout = null;
      ((AdapterView<?>) gridView).setOnItemClickListener(null);
      target.mGridView = null;
      target.mNoDataLayout = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
