/*
 * Wires the views of ShopUserOrderActivity's layout into its fields and routes page and click
 * events to its methods. bind looks up each view by id in source, casts it into the matching
 * target field and attaches listeners. The returned InnerUnbinder keeps the views that got
 * listeners, so unbind can detach those listeners and null the fields. bind must run after the
 * layout is in place, because every lookup is required.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrilor.shopkeeper.R;

public class ShopUserOrderActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.shop.ShopUserOrderActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.ixrilor.shopkeeper.activity.shop.ShopUserOrderActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.layout_menu, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // Kept so unbind can clear this listener even after target.mViewPager has been nulled.
    unbinder.viewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // Only page selection is forwarded to the activity; the scroll callbacks stay empty.
      @Override public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps reaches target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected com.ixrilor.shopkeeper.activity.shop.ShopUserOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new com.ixrilor.shopkeeper.activity.shop.ShopUserOrderActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.shop.ShopUserOrderActivity> implements Unbinder {
    private T target;

    View viewPagerView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both listeners and nulls every bound field, so the views no longer reach back into
     * the activity.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mMenuLayout = null;
      ((ViewPager) viewPagerView).setOnPageChangeListener(null);
      target.mViewPager = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
