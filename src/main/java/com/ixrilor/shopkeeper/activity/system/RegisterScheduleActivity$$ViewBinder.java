/*
 * Wires RegisterScheduleActivity's views and click handling to its layout, then undoes that
 * wiring. bind finds each required view by id in the source and casts it into the matching target
 * field. For the city, area, submit, back-layout and example views, it also installs a debouncing
 * click listener that forwards to target.onClick. Those five clickable views are kept in the
 * returned InnerUnbinder, which later clears their listeners and nulls the target's fields. bind
 * must run before unbind, and unbind may run only once.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RegisterScheduleActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.system.RegisterScheduleActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent, and the quoted description names the
   * field or method in the error. A layout missing any of these ids therefore stops binding at
   * that view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_status, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.textView_status, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.textView_remark, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.textView_remark, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.textView_city, "field 'mCityTextView' and method 'onClick'");
    target.mCityTextView = finder.castView(view, R.id.textView_city, "field 'mCityTextView'");
    // Keeps the city view so unbind can remove its listener; the same view also fills
    // target.mCityTextView.
    unbinder.cityView = view;
    // Butter Knife's debouncing listener drops clicks that follow too closely, so a quick double
    // tap reaches target.onClick once. All five listeners call the same method, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_area, "field 'mAreaTextView' and method 'onClick'");
    target.mAreaTextView = finder.castView(view, R.id.textView_area, "field 'mAreaTextView'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editText_password, "field 'mLoginPasswordEditText'");
    target.mLoginPasswordEditText = finder.castView(view, R.id.editText_password, "field 'mLoginPasswordEditText'");
    view = finder.findRequiredView(source, R.id.editText_boss, "field 'mBossEditText'");
    target.mBossEditText = finder.castView(view, R.id.editText_boss, "field 'mBossEditText'");
    view = finder.findRequiredView(source, R.id.editText_name, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.editText_name, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.editText_address, "field 'mAddressEditText'");
    target.mAddressEditText = finder.castView(view, R.id.editText_address, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.editText_phone, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.editText_phone, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.fullHeightGridView, "field 'mFullHeightGridView'");
    target.mFullHeightGridView = finder.castView(view, R.id.fullHeightGridView, "field 'mFullHeightGridView'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.button_submit, "field 'mButton'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout and the example link have no field on the target, so the unbinder holds the
    // only reference to them.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_example, "method 'onClick'");
    unbinder.exampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own InnerUnbinder before any field is bound.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views that got click listeners. These references let unbind
   * detach the listeners after the target's own fields are cleared.
   */
  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.system.RegisterScheduleActivity> implements Unbinder {
    private T target;

    View leftView;

    View submitView;

    View exampleView;

    View cityView;

    View areaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a second call throw IllegalStateException instead
     * of repeating the clearing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener and drops each view field, so the activity holds no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mStatusTextView = null;
      target.mRemarkTextView = null;
      cityView.setOnClickListener(null);
      target.mCityTextView = null;
      areaView.setOnClickListener(null);
      target.mAreaTextView = null;
      target.mLoginPasswordEditText = null;
      target.mBossEditText = null;
      target.mNameEditText = null;
      target.mAddressEditText = null;
      target.mPhoneEditText = null;
      target.mFullHeightGridView = null;
      submitView.setOnClickListener(null);
      target.mButton = null;
      leftView.setOnClickListener(null);
      exampleView.setOnClickListener(null);
    }
  }
}
