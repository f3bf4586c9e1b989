/*
 * Binds OrderPayActivity's views and click handling to its layout, and clears them again. bind
 * looks up each view by id in source and casts eight of them into the activity's fields. It gives
 * five clickable views a debouncing listener that forwards to the activity's single onClick. Those
 * five views are kept on the returned InnerUnbinder, whose unbind nulls the fields and detaches
 * the listeners; a second unbind call throws.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class OrderPayActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.dish.OrderPayActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and castView fails when the view has
   * another type; the quoted text names the field or method in that error, so a layout change that
   * drops or retypes one of these ids fails here at bind time.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the click views can be stored on it as
    // they are found; createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.textView_order_number, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.textView_order_number, "field 'mOrderNumberTextView'");
    view = finder.findRequiredView(source, R.id.textView_order_price, "field 'mOrderPriceTextView'");
    target.mOrderPriceTextView = finder.castView(view, R.id.textView_order_price, "field 'mOrderPriceTextView'");
    view = finder.findRequiredView(source, R.id.textView_account, "field 'mAccountTextView'");
    target.mAccountTextView = finder.castView(view, R.id.textView_account, "field 'mAccountTextView'");
    view = finder.findRequiredView(source, R.id.imageView_account_radio, "field 'mAccountRadioImageView'");
    target.mAccountRadioImageView = finder.castView(view, R.id.imageView_account_radio, "field 'mAccountRadioImageView'");
    view = finder.findRequiredView(source, R.id.imageView_alipay_radio, "field 'mAliPayRadioImageView'");
    target.mAliPayRadioImageView = finder.castView(view, R.id.imageView_alipay_radio, "field 'mAliPayRadioImageView'");
    view = finder.findRequiredView(source, R.id.imageView_wechat_radio, "field 'mWeChatRadioImageView'");
    target.mWeChatRadioImageView = finder.castView(view, R.id.imageView_wechat_radio, "field 'mWeChatRadioImageView'");
    view = finder.findRequiredView(source, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = finder.castView(view, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    // The same lookup serves the click targets, but the view is kept on the unbinder instead of
    // the activity, because the activity has no field for these ids.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // Each click view gets its own listener that passes the clicked view to the one onClick, which
    // tells them apart by id; the debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account, "method 'onClick'");
    unbinder.layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    unbinder.layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    unbinder.layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.button_pay, "method 'onClick'");
    unbinder.buttonPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    // The caller holds this unbinder and must call unbind on it to release the views and
    // listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the click views and the target until unbind; the target reference also serves as the
   * flag that unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.dish.OrderPayActivity> implements Unbinder {
    /**
     * These views are stored only here, since unbind needs them to remove the click listeners.
     */
    View layoutLeftView;
    View layoutAccountView;
    View layoutAlipayView;
    View layoutWechatView;
    View buttonPayView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This protected hook does the clearing and may assume target is non-null, because it is
     * reached here only through unbind().
     */
    protected void unbind(T target) {
      target.mTitleTextView = null;
      target.mOrderNumberTextView = null;
      target.mOrderPriceTextView = null;
      target.mAccountTextView = null;
      target.mAccountRadioImageView = null;
      target.mAliPayRadioImageView = null;
      target.mWeChatRadioImageView = null;
      target.mTotalPriceTextView = null;
      // Removing the listeners drops the anonymous classes that hold the activity, so the views
      // stop referencing it.
      layoutLeftView.setOnClickListener(null);
      layoutAccountView.setOnClickListener(null);
      layoutAlipayView.setOnClickListener(null);
      layoutWechatView.setOnClickListener(null);
      buttonPayView.setOnClickListener(null);
    }
  }
}
