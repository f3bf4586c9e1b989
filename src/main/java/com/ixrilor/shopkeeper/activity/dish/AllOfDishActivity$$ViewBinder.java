/*
 * Connects an AllOfDishActivity to the views of its inflated layout. bind looks up each view by
 * resource id in the source through the Finder, casts it into the matching activity field, and
 * hooks five views up to the activity's onClick. It returns an InnerUnbinder that keeps those five
 * clickable views, so that unbind can later null the twelve view fields and detach the listeners.
 * bind has to run before any code reads the fields, and unbind may run only once per bind.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

/**
 * Each method works on the type parameter T, so the same binding code serves AllOfDishActivity and
 * any subclass of it.
 */
public class AllOfDishActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.dish.AllOfDishActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an exception when the id is absent from source, so a
     * layout missing any of these ids stops binding partway. The text argument only names the
     * field or method for that error. One local View is reused for every lookup.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // its listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.textView, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.textView, "field 'mTitleTextView'");

        view = finder.findRequiredView(source, R.id.textView_no_data, "field 'mNoDataTextView'");
        target.mNoDataTextView = finder.castView(view, R.id.textView_no_data, "field 'mNoDataTextView'");

        view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");
        target.mHorizontalScrollView = finder.castView(view, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");

        view = finder.findRequiredView(source, R.id.layout_menu, "field 'mMenuLayout'");
        target.mMenuLayout = finder.castView(view, R.id.layout_menu, "field 'mMenuLayout'");

        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mNoDataLayout'");
        target.mNoDataLayout = finder.castView(view, R.id.layout_no_data, "field 'mNoDataLayout'");

        view = finder.findRequiredView(source, R.id.layout_content, "field 'mContentLayout'");
        target.mContentLayout = finder.castView(view, R.id.layout_content, "field 'mContentLayout'");

        view = finder.findRequiredView(source, R.id.layout_menu_second, "field 'mMenuSecondLayout'");
        target.mMenuSecondLayout = finder.castView(view, R.id.layout_menu_second, "field 'mMenuSecondLayout'");

        view = finder.findRequiredView(source, R.id.layout_shopping, "field 'mShoppingLayout'");
        target.mShoppingLayout = finder.castView(view, R.id.layout_shopping, "field 'mShoppingLayout'");

        // This view is both a field and a click source, so its lookup text names both.
        view = finder.findRequiredView(source, R.id.layout_shopping_top, "field 'mShoppingTopLayout' and method 'onClick'");
        target.mShoppingTopLayout = finder.castView(view, R.id.layout_shopping_top, "field 'mShoppingTopLayout'");
        // Kept on the unbinder as well because unbind nulls the activity field before it clears
        // listeners, and it still needs this view at that point.
        unbinder.layoutShoppingTopView = view;
        // DebouncingOnClickListener passes a click on to doClick only when no other debounced
        // click is in progress, so a fast double tap reaches onClick once. Every clickable view
        // forwards to the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.listView_shopping_cart, "field 'mShoppingCartListView'");
        target.mShoppingCartListView = finder.castView(view, R.id.listView_shopping_cart, "field 'mShoppingCartListView'");

        view = finder.findRequiredView(source, R.id.listView_content, "field 'mContentListView'");
        target.mContentListView = finder.castView(view, R.id.listView_content, "field 'mContentListView'");

        view = finder.findRequiredView(source, R.id.textView_total_price, "field 'mTotalPriceTextView'");
        target.mTotalPriceTextView = finder.castView(view, R.id.textView_total_price, "field 'mTotalPriceTextView'");

        // Views bound only for clicks get no activity field, so the unbinder reference is the only
        // place they are kept.
        view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
        unbinder.layoutLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        unbinder.layoutBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.button_balance, "method 'onClick'");
        unbinder.buttonBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.textView_clear, "method 'onClick'");
        unbinder.textViewClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });

        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder return its own InnerUnbinder subtype carrying
     * extra references.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind. The five View fields are package-private so that bind can
     * fill them directly.
     */
    protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.dish.AllOfDishActivity> implements Unbinder {
        private T target;

        View layoutLeftView;
        View layoutBottomView;
        View buttonBalanceView;
        View layoutShoppingTopView;
        View textViewClearView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. It is null after the first unbind, so a second
            // call throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every bound field so the activity no longer holds its views, then removes the
         * click listeners, whose anonymous classes capture target.
         */
        protected void unbind(T target) {
            target.mTitleTextView = null;
            target.mNoDataTextView = null;
            target.mHorizontalScrollView = null;
            target.mMenuLayout = null;
            target.mNoDataLayout = null;
            target.mContentLayout = null;
            target.mMenuSecondLayout = null;
            target.mShoppingLayout = null;
            target.mShoppingTopLayout = null;
            target.mShoppingCartListView = null;
            target.mContentListView = null;
            target.mTotalPriceTextView = null;

            layoutLeftView.setOnClickListener(null);
            layoutBottomView.setOnClickListener(null);
            buttonBalanceView.setOnClickListener(null);
            layoutShoppingTopView.setOnClickListener(null);
            textViewClearView.setOnClickListener(null);
        }
    }
}
