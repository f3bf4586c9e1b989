/*
 * Binds BusinessCollegeActivity's title text view and pinned-header list, and routes clicks on
 * layout_left through a debouncing listener to target.onClick. The returned unbinder nulls both
 * fields, detaches that listener and refuses a second unbind.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;

import com.ixrilor.shopkeeper.R;

public class BusinessCollegeActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.slide.BusinessCollegeActivity> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Created before binding so the layout_left view can be kept on it for unbind.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    // castView returns the view typed as the field's PinnedHeaderListView; a missing id or a wrong
    // view type fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.pinnedHeaderListView, "field 'mPinnedHeaderListView'");
    target.mPinnedHeaderListView = finder.castView(view, R.id.pinnedHeaderListView, "field 'mPinnedHeaderListView'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.view2131492964 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.slide.BusinessCollegeActivity> implements butterknife.Unbinder {

    private T target;

    View view2131492964;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after unbinding is what makes a repeated call hit the exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mPinnedHeaderListView = null;

      view2131492964.setOnClickListener(null);
    }
  }
}
