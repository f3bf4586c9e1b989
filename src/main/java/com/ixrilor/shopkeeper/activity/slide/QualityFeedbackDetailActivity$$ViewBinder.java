/*
 * Connects QualityFeedbackDetailActivity's view fields and click handlers to the views in its
 * layout, and later undoes that. bind looks up each required view in source and casts it into the
 * matching field. It then attaches listeners that call back into the activity, and records the
 * three views that carry listeners in the returned InnerUnbinder. That unbinder's unbind runs at
 * most once, after bind: it nulls the fields and detaches the listeners through the views it
 * stored.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightGridView;

public class QualityFeedbackDetailActivity$$ViewBinder<T extends QualityFeedbackDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the view is missing or has the wrong type, and the quoted text names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_product, "field 'mProductTextView'");
    target.mProductTextView = finder.castView(view, R.id.textView_product, "field 'mProductTextView'");
    view = finder.findRequiredView(source, R.id.textView_product_batch, "field 'mProductBatchTextView'");
    target.mProductBatchTextView = finder.castView(view, R.id.textView_product_batch, "field 'mProductBatchTextView'");
    view = finder.findRequiredView(source, R.id.textView_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.textView_description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.textView_status, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.textView_status, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.textView_deal_detail, "field 'mDealDetailTextView'");
    target.mDealDetailTextView = finder.castView(view, R.id.textView_deal_detail, "field 'mDealDetailTextView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    // Kept on the unbinder so unbind can still remove the item listener after it has nulled
    // mGridView.
    unbinder.gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the position is forwarded; the parent, row view and row id are dropped.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    // The activity has no field for layout_left or button_batch, so the unbinder holds the only
    // references that can be used to clear their listeners.
    unbinder.layoutLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_batch, "method 'onClick'");
    unbinder.buttonBatchView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of QualityFeedbackDetailActivity. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QualityFeedbackDetailActivity> implements Unbinder {
    private T target;

    View gridView;

    View layoutLeftView;

    View buttonBatchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mProductTextView = null;
      target.mProductBatchTextView = null;
      target.mDescriptionTextView = null;
      target.mStatusTextView = null;
      target.mDealDetailTextView = null;
      ((AdapterView<?>) gridView).setOnItemClickListener(null);
      target.mGridView = null;

      layoutLeftView.setOnClickListener(null);
      buttonBatchView.setOnClickListener(null);
    }
  }
}
