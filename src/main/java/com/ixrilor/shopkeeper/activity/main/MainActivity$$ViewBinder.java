/*
 * Binds MainActivity's annotated view fields to the views in its layout and routes every clickable
 * view to the activity's single onClick. bind looks up each id in turn, casts it into the field it
 * fills, and attaches a debouncing listener where a click handler is wanted. It records each
 * clickable view in an InnerUnbinder created before the first lookup. unbind later uses those
 * views to drop the listeners and nulls the activity's fields. bind must run before any field is
 * read, and unbind may run only once.
 */
package com.ixrilor.shopkeeper.activity.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * The binder writes MainActivity's fields directly, so those fields must stay non-private and in
 * this package. T is bounded by MainActivity so that the same binder also serves its subclasses.
 */
public class MainActivity$$ViewBinder<T extends com.ixrilor.shopkeeper.activity.main.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because each listener view is stored in it as soon as that
    // view is found, not after the whole bind finishes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last argument is only the text for the error raised when the id is absent from the
    // layout. A missing id stops bind at that point, so the fields after it are never set.
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    // castView checks the found view against the field's type, and a mismatch fails with the same
    // description, so every layout change must keep these ids on views of the declared types.
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.layout_head, "field 'mHeadLayout'");
    target.mHeadLayout = finder.castView(view, R.id.layout_head, "field 'mHeadLayout'");
    view = finder.findRequiredView(source, R.id.layout_bar, "field 'mStatusBarLayout'");
    target.mStatusBarLayout = finder.castView(view, R.id.layout_bar, "field 'mStatusBarLayout'");
    view = finder.findRequiredView(source, R.id.textView_order, "field 'mOrderTextView'");
    target.mOrderTextView = finder.castView(view, R.id.textView_order, "field 'mOrderTextView'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.textView_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.textView_address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_salesman, "field 'mSalesManTextView'");
    target.mSalesManTextView = finder.castView(view, R.id.textView_salesman, "field 'mSalesManTextView'");
    view = finder.findRequiredView(source, R.id.layout_brand_food, "field 'mBrandLayout'");
    target.mBrandLayout = finder.castView(view, R.id.layout_brand_food, "field 'mBrandLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.layout_content, "field 'mContentLayout'");
    // This view is both a field and a click target, so its description names both and the view is
    // also kept in the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.layout_no_internet, "field 'mNoInternetLayout' and method 'onClick'");
    target.mNoInternetLayout = finder.castView(view, R.id.layout_no_internet, "field 'mNoInternetLayout'");
    unbinder.layoutNoInternetView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap reaches onClick once. Every handler forwards to the same onClick, which chooses
    // the action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recommend1, "field 'mRecommend1Layout'");
    target.mRecommend1Layout = finder.castView(view, R.id.layout_recommend1, "field 'mRecommend1Layout'");
    view = finder.findRequiredView(source, R.id.layout_recommend2, "field 'mRecommend2Layout'");
    target.mRecommend2Layout = finder.castView(view, R.id.layout_recommend2, "field 'mRecommend2Layout'");
    view = finder.findRequiredView(source, R.id.textView_recommend1, "field 'mRecommend1TextView'");
    target.mRecommend1TextView = finder.castView(view, R.id.textView_recommend1, "field 'mRecommend1TextView'");
    view = finder.findRequiredView(source, R.id.textView_recommend2, "field 'mRecommend2TextView'");
    target.mRecommend2TextView = finder.castView(view, R.id.textView_recommend2, "field 'mRecommend2TextView'");
    view = finder.findRequiredView(source, R.id.listView_recommend1, "field 'mRecommend1ListView'");
    target.mRecommend1ListView = finder.castView(view, R.id.listView_recommend1, "field 'mRecommend1ListView'");
    view = finder.findRequiredView(source, R.id.listView_recommend2, "field 'mRecommend2ListView'");
    target.mRecommend2ListView = finder.castView(view, R.id.listView_recommend2, "field 'mRecommend2ListView'");
    view = finder.findRequiredView(source, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = finder.castView(view, R.id.textView_total_price, "field 'mTotalPriceTextView'");
    view = finder.findRequiredView(source, R.id.layout_shopping, "field 'mShoppingLayout'");
    target.mShoppingLayout = finder.castView(view, R.id.layout_shopping, "field 'mShoppingLayout'");
    // This is the second view bound both as a field and as a click target. It is saved in the
    // unbinder like the no-internet layout.
    view = finder.findRequiredView(source, R.id.layout_shopping_top, "field 'mShoppingTopLayout' and method 'onClick'");
    target.mShoppingTopLayout = finder.castView(view, R.id.layout_shopping_top, "field 'mShoppingTopLayout'");
    unbinder.layoutShoppingTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_shopping_cart, "field 'mShoppingCartListView'");
    target.mShoppingCartListView = finder.castView(view, R.id.listView_shopping_cart, "field 'mShoppingCartListView'");
    // From here on the views are bound only for clicks and have no field in the activity, so the
    // unbinder's reference is the only handle left to detach their listeners.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    unbinder.layoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_order, "method 'onClick'");
    unbinder.layoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    unbinder.layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_coupon, "method 'onClick'");
    unbinder.layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
    unbinder.layoutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both "all dish" texts get their own listener but land on one shared case in onClick.
    view = finder.findRequiredView(source, R.id.textView_all_dish_1, "method 'onClick'");
    unbinder.textViewAllDish1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_all_dish_2, "method 'onClick'");
    unbinder.textViewAllDish2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_college, "method 'onClick'");
    unbinder.layoutLeftCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_question, "method 'onClick'");
    unbinder.layoutLeftQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_telephone, "method 'onClick'");
    unbinder.layoutLeftTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_order, "method 'onClick'");
    unbinder.layoutLeftOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_brand, "method 'onClick'");
    unbinder.layoutLeftBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_coupon, "method 'onClick'");
    unbinder.layoutLeftCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_mall, "method 'onClick'");
    unbinder.layoutLeftMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The logout button only leads to a confirmation dialog in onClick. The logout itself happens
    // in the dialog's positive callback.
    view = finder.findRequiredView(source, R.id.button_login_out, "method 'onClick'");
    unbinder.buttonLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_feedback, "method 'onClick'");
    unbinder.layoutLeftFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left_financial_reconciliation, "method 'onClick'");
    unbinder.layoutLeftFinancialReconciliationView = view;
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
    view = finder.findRequiredView(source, R.id.layout_left_present_record, "method 'onClick'");
    unbinder.layoutLeftPresentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_recommend1, "method 'onClick'");
    unbinder.imageViewRecommend1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_recommend2, "method 'onClick'");
    unbinder.imageViewRecommend2View = view;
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
    // The caller keeps this unbinder, and through it the activity, until unbind is called.
    return unbinder;
  }

  /**
   * createUnbinder is protected so that a subclass binder can return its own InnerUnbinder
   * subclass, which can then override unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * InnerUnbinder holds the bound activity and one reference per click target, so unbind can undo
   * everything bind set up.
   */
  protected static class InnerUnbinder<T extends com.ixrilor.shopkeeper.activity.main.MainActivity> implements Unbinder {
    /**
     * A non-null target means the bindings are live. unbind sets it to null, so it doubles as the
     * "already cleared" flag.
     */
    private T target;

    /**
     * Each View field below is filled by bind just before its listener is attached. unbind(T)
     * later dereferences all of them without a null check.
     */
    View layoutNoInternetView;

    View layoutShoppingTopView;

    View layoutLeftView;

    View layoutMyOrderView;

    View layoutBrandView;

    View layoutCouponView;

    View layoutShopView;

    View textViewAllDish1View;

    View textViewAllDish2View;

    View layoutLeftCollegeView;

    View layoutLeftQuestionView;

    View layoutLeftTelephoneView;

    View layoutLeftOrderView;

    View layoutLeftBrandView;

    View layoutLeftCouponView;

    View layoutLeftMallView;

    View buttonLoginOutView;

    View layoutLeftFeedbackView;

    View layoutLeftFinancialReconciliationView;

    View textViewClearView;

    View layoutLeftPresentRecordView;

    View imageViewRecommend1View;

    View imageViewRecommend2View;

    View layoutBottomView;

    View buttonBalanceView;

    /**
     * The constructor stores the activity that unbind will later clear.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final so the once-only check and the clearing of target cannot be bypassed.
     * Subclasses change only unbind(T).
     */
    @Override
    public final void unbind() {
      // A second call fails here instead of clearing fields on an activity that may already be
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled only after unbind(T) finishes, so a later call is still detected as a
      // repeat.
      target = null;
    }

    /**
     * unbind(T) nulls the activity's fields and removes each listener. The anonymous listeners
     * capture target, so removing them stops the views from keeping the activity reachable.
     */
    protected void unbind(T target) {
      target.mDrawerLayout = null;
      target.mHeadLayout = null;
      target.mStatusBarLayout = null;
      target.mOrderTextView = null;
      target.mNameTextView = null;
      target.mAddressTextView = null;
      target.mSalesManTextView = null;
      target.mBrandLayout = null;
      target.mRefreshLayout = null;
      target.mContentLayout = null;
      // This is a dual-purpose view: its listener is removed through the unbinder's reference, and
      // its activity field is then nulled.
      layoutNoInternetView.setOnClickListener(null);
      target.mNoInternetLayout = null;
      target.mRecommend1Layout = null;
      target.mRecommend2Layout = null;
      target.mRecommend1TextView = null;
      target.mRecommend2TextView = null;
      target.mRecommend1ListView = null;
      target.mRecommend2ListView = null;
      target.mTotalPriceTextView = null;
      target.mShoppingLayout = null;
      layoutShoppingTopView.setOnClickListener(null);
      target.mShoppingTopLayout = null;
      target.mShoppingCartListView = null;
      // These click-only views have no activity field, so clearing their listeners is all that is
      // needed for them.
      layoutLeftView.setOnClickListener(null);
      layoutMyOrderView.setOnClickListener(null);
      layoutBrandView.setOnClickListener(null);
      layoutCouponView.setOnClickListener(null);
      layoutShopView.setOnClickListener(null);
      textViewAllDish1View.setOnClickListener(null);
      textViewAllDish2View.setOnClickListener(null);
      layoutLeftCollegeView.setOnClickListener(null);
      layoutLeftQuestionView.setOnClickListener(null);
      layoutLeftTelephoneView.setOnClickListener(null);
      layoutLeftOrderView.setOnClickListener(null);
      layoutLeftBrandView.setOnClickListener(null);
      layoutLeftCouponView.setOnClickListener(null);
      layoutLeftMallView.setOnClickListener(null);
      buttonLoginOutView.setOnClickListener(null);
      layoutLeftFeedbackView.setOnClickListener(null);
      layoutLeftFinancialReconciliationView.setOnClickListener(null);
      textViewClearView.setOnClickListener(null);
      layoutLeftPresentRecordView.setOnClickListener(null);
      imageViewRecommend1View.setOnClickListener(null);
      imageViewRecommend2View.setOnClickListener(null);
      layoutBottomView.setOnClickListener(null);
      buttonBalanceView.setOnClickListener(null);
    }
  }
}
