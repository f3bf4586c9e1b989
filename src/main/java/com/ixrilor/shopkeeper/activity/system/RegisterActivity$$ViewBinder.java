/*
 * Wires RegisterActivity to its layout by looking up each required view in the given source,
 * casting it and storing it in the matching target field. Five clickable views get a listener that
 * forwards to target.onClick, and those views are kept in an InnerUnbinder so their listeners can
 * be removed later. bind must run before unbind, and unbind clears the same fields and listeners
 * that bind set, after which the unbinder refuses a second call.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
      /**
       * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, and
       * the quoted description names the field or method in that failure. Each view is cast to the
       * declared field type before assignment.
       */
      @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_city, "field 'mCityTextView' and method 'onClick'");
    target.mCityTextView = finder.castView(view, R.id.textView_city, "field 'mCityTextView'");
    // The view is also kept in the unbinder, because the target field alone would be nulled before
    // the listener could be detached.
    unbinder.cityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and all five listeners route to
    // the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_area, "field 'mAreaTextView' and method 'onClick'");
    target.mAreaTextView = finder.castView(view, R.id.textView_area, "field 'mAreaTextView'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // layout_left, textView_example and button_submit have no target field. The unbinder's
    // reference is the only way to clear their listeners.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_example, "method 'onClick'");
    unbinder.exampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    unbinder.buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a click listener. The target reference doubles
   * as the "still bound" flag.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can fill them in directly. They stay set after unbind.
     */
    View layoutLeftView;

    View buttonSubmitView;

    View exampleView;

    View cityView;

    View areaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException instead of clearing twice.
     * The target is released only after the clearing step succeeds.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and sets each stored view's click listener to null, so the views no
     * longer hold the activity through the anonymous listeners.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      this.cityView.setOnClickListener(null);
      target.mCityTextView = null;
      this.areaView.setOnClickListener(null);
      target.mAreaTextView = null;
      target.mLoginPasswordEditText = null;
      target.mBossEditText = null;
      target.mNameEditText = null;
      target.mAddressEditText = null;
      target.mPhoneEditText = null;
      target.mFullHeightGridView = null;
      this.layoutLeftView.setOnClickListener(null);
      this.exampleView.setOnClickListener(null);
      this.buttonSubmitView.setOnClickListener(null);
    }
  }
}
