/*
 * Connects the store management screen's views to its fields and click handler through Butter
 * Knife's Finder. bind fills three fields on the target: the title, the refresh layout and the
 * income text. It then gives each of nine layouts a debouncing click listener that forwards to
 * target.onClick, keeping those nine views on the returned InnerUnbinder. Unbinding nulls the
 * three fields and removes all nine listeners, and only one unbind is allowed per bind.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

import ixrilor.com.refreshlayout.RefreshLayout;

public class ShopManagementActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.shop.ShopManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it right after its lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    // castView casts the view to the field's type and reports the same description if the cast
    // fails.
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView_income, "field 'mIncomeTextView'");
    target.mIncomeTextView = finder.castView(view, R.id.textView_income, "field 'mIncomeTextView'");
    // Views bound only for clicks get no target field; the unbinder's reference is what later lets
    // their listener be removed.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // All nine listeners forward to the same onClick, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_income, "method 'onClick'");
    unbinder.incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_order_quick_operation, "method 'onClick'");
    unbinder.orderQuickOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_order, "method 'onClick'");
    unbinder.userOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_refund, "method 'onClick'");
    unbinder.refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account_flow, "method 'onClick'");
    unbinder.accountFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_goods_management, "method 'onClick'");
    unbinder.goodsManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_activity_management, "method 'onClick'");
    unbinder.activityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_store_configuration, "method 'onClick'");
    unbinder.storeConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected and overridable so a subclass of this binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.shop.ShopManagementActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; the null check in unbind() relies on this to reject a repeat
     * call.
     */
    private T target;

    View layoutLeftView;

    View incomeView;

    View orderQuickOperationView;

    View userOrderView;

    View refundView;

    View accountFlowView;

    View goodsManagementView;

    View activityManagementView;

    View storeConfigurationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call rather than nulling fields of a target that is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are cleared first, then each of the nine stored views has its listener set to null,
     * so none of them still reaches the target through a listener.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mRefreshLayout = null;
      target.mIncomeTextView = null;

      layoutLeftView.setOnClickListener(null);
      incomeView.setOnClickListener(null);
      orderQuickOperationView.setOnClickListener(null);
      userOrderView.setOnClickListener(null);
      refundView.setOnClickListener(null);
      accountFlowView.setOnClickListener(null);
      goodsManagementView.setOnClickListener(null);
      activityManagementView.setOnClickListener(null);
      storeConfigurationView.setOnClickListener(null);
    }
  }
}
