/*
 * Connects ActivityCreateActivity's annotated fields and click handlers to views found in a source
 * object, in ButterKnife's generated-binder style. bind looks up each required view by id and
 * casts it into the target's field. For the clickable views it installs a
 * DebouncingOnClickListener that forwards to target.onClick and keeps those views in the returned
 * InnerUnbinder. The unbinder later nulls the same fields and removes the listeners from the views
 * it kept, so unbind works only after bind and only once.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class ActivityCreateActivity$$ViewBinder<T extends ActivityCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_activity_type, "field 'mActivityTypeTextView'");
    target.mActivityTypeTextView = finder.castView(view, R.id.textView_activity_type, "field 'mActivityTypeTextView'");
    view = finder.findRequiredView(source, R.id.textView_start_time, "field 'mStartTextView' and method 'onClick'");
    target.mStartTextView = finder.castView(view, R.id.textView_start_time, "field 'mStartTextView'");
    // The raw view is kept so that unbind can detach its listener, because nulling the field alone
    // would leave the listener attached.
    unbinder.startTimeView = view;
    // Every clickable view funnels into the single target.onClick, which tells views apart by id;
    // the debouncing listener ignores clicks that arrive before the previous one has settled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_end_time, "field 'mEndTextView' and method 'onClick'");
    target.mEndTextView = finder.castView(view, R.id.textView_end_time, "field 'mEndTextView'");
    unbinder.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // The left layout, the add-rule text and the button have no field in the activity, so the
    // unbinder reference is the only handle used to clear their listeners.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_add_rule, "method 'onClick'");
    unbinder.addRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "method 'onClick'");
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the caller's only way to release the references to these views.
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an InnerUnbinder subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that received a click listener, so both can be released
   * together.
   */
  protected static class InnerUnbinder<T extends ActivityCreateActivity> implements Unbinder {
    private T target;

    View startTimeView;

    View endTimeView;

    View layoutLeftView;

    View addRuleView;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields and listeners that bind set up, so any binding added to bind needs
     * a matching line here.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mActivityTypeTextView = null;
      startTimeView.setOnClickListener(null);
      target.mStartTextView = null;
      endTimeView.setOnClickListener(null);
      target.mEndTextView = null;
      target.mListView = null;
      layoutLeftView.setOnClickListener(null);
      addRuleView.setOnClickListener(null);
      buttonView.setOnClickListener(null);
    }
  }
}
