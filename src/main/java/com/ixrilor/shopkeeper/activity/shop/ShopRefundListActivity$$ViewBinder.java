/*
 * Looks up the refund list screen's views in a source, stores them in the activity's fields, and
 * sends ViewPager page selections and back-button clicks to the activity's handlers. bind fills
 * the fields and keeps each view that gets a listener in an InnerUnbinder. unbind later uses those
 * kept views to detach the listeners and then nulls the fields. bind must run before unbind, and
 * unbind can succeed only once.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class ShopRefundListActivity$$ViewBinder<T extends ShopRefundListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.layout_menu, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The pager is kept here because unbind must clear its listener after the activity's own field
    // has been nulled.
    unbinder.viewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Only page selections reach the activity; the scroll and scroll-state callbacks do
        // nothing.
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onBackPressed is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopRefundListActivity> implements Unbinder {
    private T target;

    View viewPagerView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than touching a target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mMenuLayout = null;
      ((ViewPager) viewPagerView).setOnPageChangeListener(null);
      target.mViewPager = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
