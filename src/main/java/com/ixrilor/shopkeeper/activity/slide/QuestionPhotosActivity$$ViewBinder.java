/*
 * Wires QuestionPhotosActivity's header layout, title and pager fields and its back handler to the
 * layout, and clears them again. bind fetches each required view and casts it into its field, then
 * puts a debouncing listener on layout_left that forwards to onClick. The InnerUnbinder it returns
 * holds that view. unbind nulls the three fields, removes the listener, and may run only once.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class QuestionPhotosActivity$$ViewBinder<T extends QuestionPhotosActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the quoted field name if the view is missing or has another
    // type.
    view = finder.findRequiredView(source, R.id.layout_head, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.layout_head, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    // Stored because the activity has no field for this view, yet unbind must clear its listener.
    unbinder.layoutLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of QuestionPhotosActivity. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuestionPhotosActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeadLayout = null;
      target.mTextView = null;
      target.mViewPager = null;

      layoutLeftView.setOnClickListener(null);
    }
  }
}
