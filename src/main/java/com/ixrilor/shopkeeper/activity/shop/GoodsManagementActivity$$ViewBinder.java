/*
 * Looks up each view the goods management screen declares by resource id, casts it into the
 * matching field on the target activity, and wires the back-button layout to the activity's
 * onClick through a debouncing listener. bind returns an InnerUnbinder that keeps that clickable
 * view, so a later unbind can null every bound field and detach the listener. A second unbind
 * throws, because the first one drops the target reference.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class GoodsManagementActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.shop.GoodsManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when source has no view with this id, so
    // a layout missing any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.layout_menu, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.layout_none, "field 'mNoneLayout'");
    target.mNoneLayout = finder.castView(view, R.id.layout_none, "field 'mNoneLayout'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.layout_content, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.layout_menu_second, "field 'mMenuSecondLayout'");
    target.mMenuSecondLayout = finder.castView(view, R.id.layout_menu_second, "field 'mMenuSecondLayout'");
    view = finder.findRequiredView(source, R.id.listView_content, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.listView_content, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    // The activity has no field for this view, so the unbinder keeps it; unbind needs it to remove
    // the click listener.
    unbinder.layoutLeftView = view;
    // DebouncingOnClickListener merges rapid repeated taps into one doClick, so the back action
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The unbinder is built through a protected factory, so a subclass binder can supply its own
   * InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.shop.GoodsManagementActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns a repeated unbind into
      // an exception instead of a second pass over released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLayout = null;
      target.mTextView = null;
      target.mHorizontalScrollView = null;
      target.mMenuLayout = null;
      target.mNoneLayout = null;
      target.mContentLayout = null;
      target.mMenuSecondLayout = null;
      target.mContentListView = null;

      // layoutLeftView is never null here, because bind always sets it before returning the
      // unbinder.
      layoutLeftView.setOnClickListener(null);
    }
  }
}
