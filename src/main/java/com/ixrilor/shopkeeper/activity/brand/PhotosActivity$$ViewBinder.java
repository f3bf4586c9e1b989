/*
 * Binds PhotosActivity's header, title and pager fields, and sends pager page selections and
 * back-layout clicks to the activity. bind stores the three fields on the target and keeps the
 * pager and back layout in an InnerUnbinder. That unbinder later removes their listeners and
 * clears the fields, and it throws if unbind is called a second time.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class PhotosActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.brand.PhotosActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.layout_head, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.layout_head, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The pager is kept both in the target field and in the unbinder, so unbind can remove its
    // listener without going through the field.
    unbinder.viewPagerView = view;
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Only page selection reaches the activity, with the selected index. Scroll progress and
      // scroll-state callbacks are ignored.
      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {}

      @Override
      public void onPageScrollStateChanged(int arg0) {}

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // Debounced, so taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. Setting it to null afterwards makes a repeated unbind fail
   * instead of touching released views.
   */
  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.brand.PhotosActivity> implements Unbinder {
    private T target;

    View viewPagerView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeadLayout = null;
      target.mTextView = null;

      ((ViewPager) viewPagerView).setOnPageChangeListener(null);
      // The order of these lines does not matter, because the pager listener is removed through
      // viewPagerView rather than the field.
      target.mViewPager = null;

      layoutLeftView.setOnClickListener(null);
    }
  }
}
