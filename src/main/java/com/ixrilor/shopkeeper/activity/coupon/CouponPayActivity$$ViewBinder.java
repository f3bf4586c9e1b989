/*
 * Connects CouponPayActivity's annotated view fields and click handler to views that a ButterKnife
 * Finder looks up, and returns an unbinder that undoes this. bind finds each required view by id
 * and casts it into the matching field of the target. For each of the four clickable ids it
 * installs a debouncing listener that forwards to target.onClick. The clickable views are kept on
 * the InnerUnbinder so that unbind can detach their listeners later. unbind works once; after that
 * the unbinder holds no target.
 */
package com.ixrilor.shopkeeper.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class CouponPayActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.coupon.CouponPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // description names the field in that failure message.
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    // castView fails with the same description if the view found is not of the field's type.
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
    view = (View) finder.findRequiredView(source, R.id.layout_pickup_goods, "field 'mPickupGoodsLayout'");
    target.mPickupGoodsLayout = (LinearLayout) finder.castView(view, R.id.layout_pickup_goods, "field 'mPickupGoodsLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_purchase, "field 'mPurchaseLayout'");
    target.mPurchaseLayout = (LinearLayout) finder.castView(view, R.id.layout_purchase, "field 'mPurchaseLayout'");
    view = (View) finder.findRequiredView(source, R.id.listView_pickup_goods, "field 'mPickGoodsListView'");
    target.mPickGoodsListView = (FullHeightListView) finder.castView(view, R.id.listView_pickup_goods, "field 'mPickGoodsListView'");
    view = (View) finder.findRequiredView(source, R.id.listView_purchase, "field 'mPurchaseListView'");
    target.mPurchaseListView = (FullHeightListView) finder.castView(view, R.id.listView_purchase, "field 'mPurchaseListView'");
    view = (View) finder.findRequiredView(source, R.id.imageView_alipay_radio, "field 'mAliPayRadioImageView'");
    target.mAliPayRadioImageView = (ImageView) finder.castView(view, R.id.imageView_alipay_radio, "field 'mAliPayRadioImageView'");
    view = (View) finder.findRequiredView(source, R.id.imageView_wechat_radio, "field 'mWeChatRadioImageView'");
    target.mWeChatRadioImageView = (ImageView) finder.castView(view, R.id.imageView_wechat_radio, "field 'mWeChatRadioImageView'");
    view = (View) finder.findRequiredView(source, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = (TextView) finder.castView(view, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    // Click-only views get no field on the activity, so the reference kept on the unbinder is the
    // only one that lets unbind clear their listeners.
    view = (View) finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the pay button
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share the activity's single onClick, which tells the views apart by
        // id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    unbinder.layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    unbinder.layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_pay, "method 'onClick'");
    unbinder.buttonPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook: a subclass of this binder can override it to return an InnerUnbinder
   * subclass whose unbind(T) clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.coupon.CouponPayActivity> implements Unbinder {
    /**
     * The target is non-null until the first unbind, and null marks the bindings as cleared.
     */
    private T target;

    View layoutLeftView;

    View layoutAlipayView;

    View layoutWechatView;

    View buttonPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after unbind(target) has used it, so the unbinder no longer
      // keeps the activity reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mPickupGoodsLayout = null;
      target.mPurchaseLayout = null;
      target.mPickGoodsListView = null;
      target.mPurchaseListView = null;
      target.mAliPayRadioImageView = null;
      target.mWeChatRadioImageView = null;
      target.mTotalPriceTextView = null;
      // Removing the listeners releases the anonymous listeners, each of which captures the
      // target.
      layoutLeftView.setOnClickListener(null);
      layoutAlipayView.setOnClickListener(null);
      layoutWechatView.setOnClickListener(null);
      buttonPayView.setOnClickListener(null);

    }
  }
}
