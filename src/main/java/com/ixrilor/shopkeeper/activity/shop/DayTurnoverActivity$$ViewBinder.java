/*
 * Binds DayTurnoverActivity's views by id from the given source, casts them into the activity's
 * fields, and sends list item clicks and clicks on the left layout to the activity's handlers.
 * bind returns an InnerUnbinder that keeps its own references to the views whose listeners it set,
 * so unbind can detach those listeners and null the activity's fields. createUnbinder is the one
 * place the unbinder is made, so a subclass can return its own InnerUnbinder.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

public class DayTurnoverActivity$$ViewBinder<T extends DayTurnoverActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is looked up as required; the description string names the field or handler
        // that needs that id.
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.textView_income_total, "field 'mIncomeTotalTextView'");
        target.mIncomeTotalTextView = finder.castView(view, R.id.textView_income_total, "field 'mIncomeTotalTextView'");
        view = finder.findRequiredView(source, R.id.textView_expend_total, "field 'mExpendTotalTextView'");
        target.mExpendTotalTextView = finder.castView(view, R.id.textView_expend_total, "field 'mExpendTotalTextView'");
        // The list view fills a field and also gets a listener, so the unbinder keeps its own
        // reference and can clear the listener without reading the activity's field.
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClick'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        unbinder.listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // Only the clicked position is passed on; the adapter view, row view and
                        // row id are dropped.
                        target.onItemClick(p2);
                    }
                });
        // layout_left has no field on the activity, so the unbinder's reference is the only one
        // kept for clearing its listener.
        unbinder.layoutLeftView = view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DayTurnoverActivity> implements Unbinder {
        /**
         * Set to null once unbind has run, which doubles as the already-cleared flag.
         */
        private T target;

        View listView;
        View layoutLeftView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws instead of touching views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected so a subclass unbinder can clear more bindings; listeners are removed through
         * the stored views, fields through the passed target.
         */
        protected void unbind(T target) {
            target.mTextView = null;
            target.mIncomeTotalTextView = null;
            target.mExpendTotalTextView = null;
            ((AdapterView<?>) listView).setOnItemClickListener(null);
            target.mListView = null;
            layoutLeftView.setOnClickListener(null);
        }
    }
}
