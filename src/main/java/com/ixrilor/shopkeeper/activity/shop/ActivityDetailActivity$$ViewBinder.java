/*
 * Connects ActivityDetailActivity's annotated fields to its layout in ButterKnife's
 * generated-binder style. bind finds each required view by id and casts it into the matching
 * field. It installs debouncing click listeners that forward to target.onClick on the button and
 * on the left layout. Only these two clickable views are kept in the returned InnerUnbinder, since
 * their listeners must be removed later. unbind undoes bind field by field and may be called once.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups so that the clickable views can be stored in it
    // as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails if the id is missing from the source, and the description string
    // identifies the binding in that error.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_activity_type, "field 'mActivityTypeTextView'");
    target.mActivityTypeTextView = finder.castView(view, R.id.textView_activity_type, "field 'mActivityTypeTextView'");
    view = finder.findRequiredView(source, R.id.textView_activity_status, "field 'mActivityStatusTextView'");
    target.mActivityStatusTextView = finder.castView(view, R.id.textView_activity_status, "field 'mActivityStatusTextView'");
    view = finder.findRequiredView(source, R.id.textView_left_time, "field 'mLeftTimeTextView'");
    target.mLeftTimeTextView = finder.castView(view, R.id.textView_left_time, "field 'mLeftTimeTextView'");
    view = finder.findRequiredView(source, R.id.textView_activity_rule, "field 'mActivityRuleTextView'");
    target.mActivityRuleTextView = finder.castView(view, R.id.textView_activity_rule, "field 'mActivityRuleTextView'");
    view = finder.findRequiredView(source, R.id.textView_start_date, "field 'mStartDateTextView'");
    target.mStartDateTextView = finder.castView(view, R.id.textView_start_date, "field 'mStartDateTextView'");
    view = finder.findRequiredView(source, R.id.textView_end_date, "field 'mEndDateTextView'");
    target.mEndDateTextView = finder.castView(view, R.id.textView_end_date, "field 'mEndDateTextView'");
    view = finder.findRequiredView(source, R.id.textView_create_date, "field 'mCreateDateTextView'");
    target.mCreateDateTextView = finder.castView(view, R.id.textView_create_date, "field 'mCreateDateTextView'");
    // The button is both a field and a click target, so it is cast into mButton and also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    // The raw view is kept because unbind needs it to detach the listener after mButton has been
    // nulled.
    unbinder.buttonView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has settled, then
    // forwards to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left layout has no field; it is looked up only to attach the click handler, and the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply an InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two listener-bearing views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends ActivityDetailActivity> implements Unbinder {
    private T target;

    View buttonView;

    View layoutLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind, clearing every field it set and every listener it attached.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mActivityTypeTextView = null;
      target.mActivityStatusTextView = null;
      target.mLeftTimeTextView = null;
      target.mActivityRuleTextView = null;
      target.mStartDateTextView = null;
      target.mEndDateTextView = null;
      target.mCreateDateTextView = null;
      buttonView.setOnClickListener(null);
      target.mButton = null;
      layoutLeftView.setOnClickListener(null);
    }
  }
}
