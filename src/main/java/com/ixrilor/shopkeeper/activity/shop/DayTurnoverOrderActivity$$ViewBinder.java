/*
 * Binds DayTurnoverOrderActivity's title, tab, refresh, list and empty-state views by id into the
 * activity's fields. It routes clicks on the income tab, the expense tab and the left layout to
 * the activity's onClick, and list item clicks to onItemClick. The returned InnerUnbinder keeps
 * the four views that got listeners. Its one-time unbind removes those listeners and nulls every
 * bound field. A second unbind throws.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;

import ixrilor.com.refreshlayout.RefreshLayout;

public class DayTurnoverOrderActivity$$ViewBinder<T extends DayTurnoverOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        // mTitleLayout, mRefreshLayout and mNoDataLayout get no listener here, so unbind only
        // nulls their fields.
        view = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.layout_title, "field 'mTitleLayout'");
        // The income tab is both a field and a click source; the same view is stored in the
        // unbinder so its listener can be removed later.
        view = finder.findRequiredView(source, R.id.textView_income, "field 'mIncomeTextView' and method 'onClick'");
        target.mIncomeTextView = finder.castView(view, R.id.textView_income, "field 'mIncomeTextView'");
        unbinder.incomeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The expense tab is bound the same way as the income tab, and both send their clicks to
        // the one onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.textView_expend, "field 'mExpendTextView' and method 'onClick'");
        target.mExpendTextView = finder.castView(view, R.id.textView_expend, "field 'mExpendTextView'");
        unbinder.expendView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        // Item clicks pass only the position, which the activity uses as an index into its current
        // order list.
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
                        target.onItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
        target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");
        // layout_left is bound only for its click; it has no field on the activity.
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

    protected static class InnerUnbinder<T extends DayTurnoverOrderActivity> implements Unbinder {
        /**
         * Becomes null after the first unbind, which is how a repeated call is detected.
         */
        private T target;

        /**
         * These four views are exactly the ones given listeners in bind, so unbind can detach each
         * of them.
         */
        View incomeView;
        View expendView;
        View listView;
        View layoutLeftView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice, which would otherwise reach views through a cleared
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the unbinder's own view references, and fields through the
         * target, so the order of the two does not matter for each view.
         */
        protected void unbind(T target) {
            target.mTextView = null;
            target.mTitleLayout = null;
            incomeView.setOnClickListener(null);
            target.mIncomeTextView = null;
            expendView.setOnClickListener(null);
            target.mExpendTextView = null;
            target.mRefreshLayout = null;
            ((AdapterView<?>) listView).setOnItemClickListener(null);
            target.mListView = null;
            target.mNoDataLayout = null;
            layoutLeftView.setOnClickListener(null);
        }
    }
}
