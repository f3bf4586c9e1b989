/*
 * Binds the refund-detail screen's text views and list into the activity's fields and sends clicks
 * on the back area and the button to the activity's onClick. Each field is found by id in source,
 * cast to its declared type and assigned on target. The two clickable views are kept on the
 * unbinder so their listeners can be detached. unbind works once: it nulls the nine fields,
 * removes both listeners and drops the target, and any later call throws.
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

public class ShopRefundDetailActivity$$ViewBinder<T extends ShopRefundDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the click views can be stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type fails at this point, with the quoted field or
    // method name in the message, instead of leaving a null field for the activity to trip over.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView_status, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.textView_status, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.textView_user_information, "field 'mUserTextView'");
    target.mUserTextView = finder.castView(view, R.id.textView_user_information, "field 'mUserTextView'");
    view = finder.findRequiredView(source, R.id.textView_pay_type, "field 'mPayTypeTextView'");
    target.mPayTypeTextView = finder.castView(view, R.id.textView_pay_type, "field 'mPayTypeTextView'");
    view = finder.findRequiredView(source, R.id.textView_remark, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.textView_remark, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.textView_money, "field 'mMoneyTextView'");
    target.mMoneyTextView = finder.castView(view, R.id.textView_money, "field 'mMoneyTextView'");
    view = finder.findRequiredView(source, R.id.textView_should, "field 'mShouldTextView'");
    target.mShouldTextView = finder.castView(view, R.id.textView_should, "field 'mShouldTextView'");
    view = finder.findRequiredView(source, R.id.textView_real, "field 'mRealTextView'");
    target.mRealTextView = finder.castView(view, R.id.textView_real, "field 'mRealTextView'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    // Repeat clicks are swallowed until the debouncer's posted re-enable runs, so a fast double
    // tap on the button opens the order screen once.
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
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that also clears their own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopRefundDetailActivity> implements Unbinder {
    private T target;

    View layoutLeftView;

    View buttonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: it is non-null only between bind and the first
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mStatusTextView = null;
      target.mUserTextView = null;
      target.mPayTypeTextView = null;
      target.mRemarkTextView = null;
      target.mListView = null;
      target.mMoneyTextView = null;
      target.mShouldTextView = null;
      target.mRealTextView = null;

      // Removing the listeners releases the target they capture, so the views no longer keep the
      // activity alive.
      layoutLeftView.setOnClickListener(null);
      buttonView.setOnClickListener(null);
    }
  }
}
