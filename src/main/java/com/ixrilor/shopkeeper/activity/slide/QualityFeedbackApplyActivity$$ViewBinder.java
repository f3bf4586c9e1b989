/*
 * Binds the feedback form's views to the activity's fields and routes its clicks to the activity.
 * The question-product text, the back area and the submit button all go to the same onClick, which
 * switches on the view id. Photo grid item clicks go to onItemClick with the position. Views that
 * carry listeners are kept on the returned InnerUnbinder so that its single unbind call can remove
 * the listeners and set the fields to null.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

public class QualityFeedbackApplyActivity$$ViewBinder<T extends QualityFeedbackApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookups so that each view that gets a listener can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
    // This text view is both a bound field and a click target, so its description names both and
    // the view is also kept on the unbinder.
    view = finder.findRequiredView(source, R.id.textView_question_product, "field 'mQuestionProductTextView' and method 'onClick'");
    target.mQuestionProductTextView = (TextView) finder.castView(view, R.id.textView_question_product, "field 'mQuestionProductTextView'");
    unbinder.questionProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editText_product_batch, "field 'mProductBatchEditText'");
    target.mProductBatchEditText = (EditText) finder.castView(view, R.id.editText_product_batch, "field 'mProductBatchEditText'");
    view = finder.findRequiredView(source, R.id.editText_description, "field 'mDescriptionEditText'");
    target.mDescriptionEditText = (EditText) finder.castView(view, R.id.editText_description, "field 'mDescriptionEditText'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = (FullHeightGridView) finder.castView(view, R.id.gridView, "field 'mGridView'");
    // Kept so that unbind can remove the grid's item listener after the activity's field has been
    // set to null.
    unbinder.gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the grid position (p2) is passed on; the activity decides from it whether a photo
        // or something past the photos was tapped.
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // The back area has no field, so this stored view is the only reference used to clear its
    // listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    unbinder.buttonSubmitView = view;
    // The debouncing listener ignores rapid repeat taps on submit, so one tap gives one onClick
    // call and one submission attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QualityFeedbackApplyActivity> implements Unbinder {
    private T target;

    View questionProductView;

    View gridViewView;

    View layoutLeftView;

    View buttonSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      // Each listener is removed through the view stored during bind, because the matching
      // activity fields are set to null in the same method.
      questionProductView.setOnClickListener(null);
      target.mQuestionProductTextView = null;
      target.mProductBatchEditText = null;
      target.mDescriptionEditText = null;
      ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
      target.mGridView = null;
      layoutLeftView.setOnClickListener(null);
      buttonSubmitView.setOnClickListener(null);
    }
  }
}
