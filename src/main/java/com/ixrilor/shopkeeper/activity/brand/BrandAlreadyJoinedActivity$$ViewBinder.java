package com.ixrilor.shopkeeper.activity.brand;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

/**
 * Binds the title, status label and image grid, and routes back and example taps to onClick.
 */
public class BrandAlreadyJoinedActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandAlreadyJoinedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");

    view = finder.findRequiredView(source, R.id.textView_status, "field 'mStatusTextView'");
    target.mStatusTextView = (TextView) finder.castView(view, R.id.textView_status, "field 'mStatusTextView'");

    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = (GridView) finder.castView(view, R.id.gridView, "field 'mGridView'");

    // Both clickable views share one onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeft = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.textView_example, "method 'onClick'");
    // No field holds this view, so it is stored here for unbind to detach its listener.
    unbinder.textViewExample = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandAlreadyJoinedActivity> implements Unbinder {
    private T target;

    View layoutLeft;

    View textViewExample;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields and listeners set in bind are cleared. The grid's item listener was set by
     * the activity and is left in place.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mStatusTextView = null;
      target.mGridView = null;

      layoutLeft.setOnClickListener(null);

      textViewExample.setOnClickListener(null);
    }
  }
}
