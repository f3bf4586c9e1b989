/*
 * Binds BrandJoinInActivity's title and grid fields, and sends clicks from the back layout, the
 * example link and the submit button to the activity's onClick. bind looks up each view in the
 * source and stores the two fields on the target. It keeps the three clickable views in an
 * InnerUnbinder so their listeners can be removed later, and unbind reverses the binding once.
 */
package com.ixrilor.shopkeeper.activity.brand;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class BrandJoinInActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandJoinInActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is absent
    // from the layout, so binding stops at the first missing id.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession after one is
    // accepted, so a double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_example, "method 'onClick'");
    unbinder.textViewExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    unbinder.buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can supply its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.brand.BrandJoinInActivity> implements Unbinder {
    private T target;

    View layoutLeftView;
    View textViewExampleView;
    View buttonSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching cleared views, because target is set to null
      // only after unbind(target) completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mGridView = null;

      // Listeners are removed through the saved views, since the target has no fields for these
      // three views.
      layoutLeftView.setOnClickListener(null);
      textViewExampleView.setOnClickListener(null);
      buttonSubmitView.setOnClickListener(null);
    }
  }
}
