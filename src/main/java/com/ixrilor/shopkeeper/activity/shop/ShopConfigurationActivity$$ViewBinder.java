/*
 * Wires the configuration screen's views to its fields and click handler through Butter Knife's
 * Finder. bind looks up each required view by id and casts it into the matching field on the
 * target. For five views it also installs a debouncing click listener that forwards to
 * target.onClick. The returned InnerUnbinder keeps those five clickable views so that unbind can
 * detach their listeners and null the target's fields. Only one unbind is allowed per bind.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class ShopConfigurationActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.shop.ShopConfigurationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_business_state, "field 'mBusinessStateTextView' and method 'onClick'");
    target.mBusinessStateTextView = finder.castView(view, R.id.textView_business_state, "field 'mBusinessStateTextView'");
    // Kept on the unbinder because unbind nulls the target's field first, yet it still has to
    // remove the listener from this same view.
    unbinder.businessStateView = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // posts a re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_start_time, "field 'mStartTimeTextView' and method 'onClick'");
    target.mStartTimeTextView = finder.castView(view, R.id.textView_start_time, "field 'mStartTimeTextView'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_end_time, "field 'mEndTimeTextView' and method 'onClick'");
    target.mEndTimeTextView = finder.castView(view, R.id.textView_end_time, "field 'mEndTimeTextView'");
    unbinder.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.editText_start_price, "field 'mStartPriceEditText'");
    target.mStartPriceEditText = finder.castView(view, R.id.editText_start_price, "field 'mStartPriceEditText'");
    // layout_left and button_submit are bound for their clicks only; no field on the target
    // receives them, so the unbinder holds the only reference.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.shop.ShopConfigurationActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    View submitButtonView;

    View businessStateView;

    View startTimeView;

    View endTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled right after the first unbind, so a second call fails here instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and removes each of the five listeners; mTextView and
     * mStartPriceEditText had no listener, so only their fields are cleared.
     */
    protected void unbind(T target) {
      target.mTextView = null;

      businessStateView.setOnClickListener(null);
      target.mBusinessStateTextView = null;

      startTimeView.setOnClickListener(null);
      target.mStartTimeTextView = null;

      endTimeView.setOnClickListener(null);
      target.mEndTimeTextView = null;
      target.mStartPriceEditText = null;

      layoutLeftView.setOnClickListener(null);

      submitButtonView.setOnClickListener(null);
    }
  }
}
