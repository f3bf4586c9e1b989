/*
 * Runs the shop's main screen. It loads shop details, brands and two recommended ticket lists
 * through MainPresenter and shows them in a pull-to-refresh page with a side drawer. Amount
 * changes in either recommend list feed a cart (ticketList) whose total price is recomputed on
 * each change. The cart is handed to the payment screen, and a pay-success broadcast then empties
 * it and reloads. Presenter results come back through the MainView callbacks, which switch between
 * the content and the no-internet layouts.
 */
package com.ixrilor.shopkeeper.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.bugly.beta.Beta;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.WebViewActivity;
import com.ixrilor.shopkeeper.activity.brand.BrandActivity;
import com.ixrilor.shopkeeper.activity.coupon.CouponActivity;
import com.ixrilor.shopkeeper.activity.coupon.CouponPayActivity;
import com.ixrilor.shopkeeper.activity.dish.AllOfDishActivity;
import com.ixrilor.shopkeeper.activity.main.adapter.MainShoppingCartAdapter;
import com.ixrilor.shopkeeper.activity.main.adapter.MainTicketAdapter;
import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.activity.main.model.Mark;
import com.ixrilor.shopkeeper.activity.main.model.Recommend;
import com.ixrilor.shopkeeper.activity.main.model.ShopInfo;
import com.ixrilor.shopkeeper.activity.main.model.Ticket;
import com.ixrilor.shopkeeper.activity.main.presenter.MainPresenter;
import com.ixrilor.shopkeeper.activity.main.view.MainView;
import com.ixrilor.shopkeeper.activity.order.OrderMyActivity;
import com.ixrilor.shopkeeper.activity.shop.ShopManagementActivity;
import com.ixrilor.shopkeeper.activity.slide.BusinessCollegeActivity;
import com.ixrilor.shopkeeper.activity.slide.FinancialReconciliationActivity;
import com.ixrilor.shopkeeper.activity.slide.PresentRecordActivity;
import com.ixrilor.shopkeeper.activity.slide.QualityFeedbackActivity;
import com.ixrilor.shopkeeper.activity.slide.QuestionActivity;
import com.ixrilor.shopkeeper.activity.system.LoginActivity;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.broadcast.PayBroadcast;
import com.ixrilor.shopkeeper.broadcast.listener.PayListener;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.util.DialogUtils;
import com.ixrilor.shopkeeper.util.PhoneUtils;
import com.ixrilor.shopkeeper.view.imageview.CircleImageView;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ixrilor.com.refreshlayout.RefreshLayout;

/**
 * As MainView it receives the presenter's results. As PayListener it gets the payment broadcast.
 */
public class MainActivity extends BaseActivity implements MainView, PayListener {

    /**
     * The bound fields are package-private so that the view binder in this package can assign and
     * clear them.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.layout_head)
    LinearLayout mHeadLayout;
    @BindView(R.id.layout_bar)
    LinearLayout mStatusBarLayout;

    @BindView(R.id.textView_order)
    TextView mOrderTextView;
    @BindView(R.id.textView_name)
    TextView mNameTextView;
    @BindView(R.id.textView_address)
    TextView mAddressTextView;
    @BindView(R.id.textView_salesman)
    TextView mSalesManTextView;
    @BindView(R.id.layout_brand_food)
    LinearLayout mBrandLayout;
    @BindView(R.id.layout_recommend1)
    LinearLayout mRecommend1Layout;
    @BindView(R.id.layout_recommend2)
    LinearLayout mRecommend2Layout;
    @BindView(R.id.textView_recommend1)
    TextView mRecommend1TextView;
    @BindView(R.id.textView_recommend2)
    TextView mRecommend2TextView;
    @BindView(R.id.listView_recommend1)
    FullHeightListView mRecommend1ListView;
    @BindView(R.id.listView_recommend2)
    FullHeightListView mRecommend2ListView;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.layout_content)
    LinearLayout mContentLayout;
    @BindView(R.id.layout_no_internet)
    LinearLayout mNoInternetLayout;

    @BindView(R.id.textView_total_price)
    TextView mTotalPriceTextView;

    @BindView(R.id.layout_shopping)
    RelativeLayout mShoppingLayout;
    @BindView(R.id.layout_shopping_top)
    LinearLayout mShoppingTopLayout;
    @BindView(R.id.listView_shopping_cart)
    FullHeightListView mShoppingCartListView;

    /**
     * The presenter is created in initView, and both onResume and the refresh listener call it, so
     * it must exist before either runs.
     */
    private MainPresenter mainPresenter;

    /**
     * These models stay null until the first successful load. The question and telephone actions
     * check for that before using them.
     */
    private ShopInfo shopInfo;
    private Mark mark;
    private Recommend recommend1;
    private Recommend recommend2;

    /**
     * Each adapter is built on its list's first fill and only updated after that, which keeps the
     * listener that feeds the cart attached once.
     */
    private MainTicketAdapter mainTicketAdapter1;
    private MainTicketAdapter mainTicketAdapter2;

    /**
     * ticketList is the cart. It holds the same Ticket objects the recommend adapters show, added
     * when their amount goes from zero to non-zero.
     */
    private List<Ticket> ticketList;
    private List<Ticket> pickUpList;
    private List<Ticket> purchaseList;

    private MainShoppingCartAdapter mainShoppingCartAdapter;

    private boolean isScrolledTop = true;
    private int scrollHeight = 300;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    /**
     * The status bar is set up before anything else. The lists are allocated before autoRefresh
     * can lead to presenter callbacks that touch the cart.
     */
    @Override
    public void initView() {
        initStatusBar();
        initStatusBarHeight();

        ticketList = new ArrayList<>();
        pickUpList = new ArrayList<>();
        purchaseList = new ArrayList<>();

        // mutate gives this view its own copy of the background's state, so the 120-of-255 alpha
        // does not change other views sharing that drawable.
        mShoppingTopLayout.getBackground().mutate().setAlpha(120);

        mainPresenter = new MainPresenter(this);

        // This registration lets paySuccess reach this activity. It is balanced by the unregister
        // in onDestroy.
        PayBroadcast.getInstance().registerListener(this);

        loadUpgradeInfo();
        mRefreshLayout.autoRefresh();
    }

    /**
     * An upgrade check starts only when cached upgrade info exists and reports a higher
     * versionCode than the installed one. For example, 12 against 11 triggers it, while an equal
     * code does nothing.
     */
    private void loadUpgradeInfo() {
        if (Beta.getUpgradeInfo() != null) {
            int newCode = Beta.getUpgradeInfo().versionCode;
            int oldCode = DeviceUtils.getVersionCode(this);
            if (newCode > oldCode) {
                Beta.checkUpgrade();
            }
        }
    }

    /**
     * The unpaid-order count is requested on each resume, so it is fresh after coming back from
     * the order or payment screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String shopId = LoginSP.loadShopId(this);
        mainPresenter.getOrderNoPay(shopId);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Remove the semi-transparent status bar tint the system DecorView applies
            try {
                // If the internal class or field is not there, the exception is swallowed and the
                // system tint simply stays.
                Field field = Class.forName("com.android.internal.policy.DecorView")
                        .getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }

    }

    /**
     * The spacer is sized to the system status bar so the header content starts below it. The
     * header background begins fully transparent (alpha 0).
     */
    private void initStatusBarHeight() {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusBarParams = mStatusBarLayout.getLayoutParams();
        statusBarParams.height = statusBarHeight;
        mStatusBarLayout.setLayoutParams(statusBarParams);
        mHeadLayout.getBackground().mutate().setAlpha(0);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The load starts 500 ms after the pull, using the shop id saved at login.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainPresenter.getMainData(LoginSP.loadShopId(MainActivity.this));
                    }
                }, 500);
            }
        });
        // While isScrolledTop is true, the parent is told not to intercept touches. Returning
        // false still lets the refresh layout handle the gesture itself.
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (isScrolledTop) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.layout_left_order, R.id.layout_left_brand, R.id.layout_left_coupon, R.id.layout_left_mall,
              R.id.layout_left_telephone, R.id.layout_left_question, R.id.layout_left_feedback, R.id.layout_left_financial_reconciliation,
              R.id.layout_left_college, R.id.layout_left_present_record, R.id.button_login_out, R.id.layout_my_order, R.id.layout_brand, R.id.layout_coupon,
              R.id.layout_shop, R.id.textView_all_dish_1, R.id.textView_all_dish_2, R.id.imageView_recommend1, R.id.imageView_recommend2,
              R.id.layout_bottom, R.id.textView_clear, R.id.layout_shopping_top, R.id.button_balance, R.id.layout_no_internet})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_left:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            // An empty cart only shows a toast. Otherwise the cart panel toggles, animating in or
            // out based on its current visibility.
            case R.id.layout_bottom:
                if (ticketList.size() <= 0) {
                    showToast(getString(R.string.all_dish_shopping_cart_none));
                    return;
                }
                if (mShoppingLayout.getVisibility() == View.VISIBLE) {
                    mShoppingLayout.startAnimation(hideAnim());
                    mShoppingLayout.setVisibility(View.GONE);
                } else {
                    mShoppingLayout.startAnimation(showAnim());
                    mShoppingLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_shopping_top:
                mShoppingLayout.startAnimation(hideAnim());
                mShoppingLayout.setVisibility(View.GONE);
                break;
            // Empties the cart, sets each picked ticket's amount back to 0, rebinds both recommend
            // lists from the stored Recommend objects and resets the total display.
            case R.id.textView_clear:
                // Resetting amounts on the cart's objects also resets the rows in the recommend
                // lists, since they are the same objects, and the setRecommend calls then rebind
                // those lists.
                for (Ticket ticket : ticketList) {
                    ticket.setAmount(0);
                }
                ticketList.clear();
                setRecommend1();
                setRecommend2();
                mTotalPriceTextView.setText("￥0.00");
                mShoppingLayout.startAnimation(hideAnim());
                mShoppingLayout.setVisibility(View.GONE);
                break;
            // The payment screen gets the non-zero tickets of each recommend list separately, plus
            // the total exactly as displayed, e.g. "￥28.00".
            case R.id.button_balance:
                if (ticketList.size() <= 0) {
                    showToast(getString(R.string.all_dish_shopping_cart_none));
                    return;
                }
                intent = new Intent(this, CouponPayActivity.class);
                intent.putExtra("pickUpTickets", (Serializable) getPickUpList());
                intent.putExtra("purchaseTickets", (Serializable) getPurchaseList());
                intent.putExtra("totalPrice", mTotalPriceTextView.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_my_order:
            case R.id.layout_left_order:
                startActivity(new Intent(this, OrderMyActivity.class));
                break;
            case R.id.layout_brand:
            case R.id.layout_left_brand:
                startActivity(new Intent(this, BrandActivity.class));
                break;
            case R.id.layout_coupon:
            case R.id.layout_left_coupon:
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.layout_shop:
            case R.id.layout_left_mall:
                startActivity(new Intent(this, ShopManagementActivity.class));
                break;
            case R.id.textView_all_dish_1:
            case R.id.textView_all_dish_2:
                startActivity(new Intent(this, AllOfDishActivity.class));
                break;
            case R.id.imageView_recommend1:
                intent = new Intent(this, WebViewActivity.class);
                // The recommend's desc is passed as the page URL.
                intent.putExtra("url", recommend1.getDesc());
                startActivity(intent);
                break;
            case R.id.imageView_recommend2:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", recommend2.getDesc());
                startActivity(intent);
                break;
            case R.id.layout_left_financial_reconciliation:
                startActivity(new Intent(this, FinancialReconciliationActivity.class));
                break;
            case R.id.layout_left_present_record:
                startActivity(new Intent(this, PresentRecordActivity.class));
                break;
            case R.id.layout_left_college:
                startActivity(new Intent(this, BusinessCollegeActivity.class));
                break;
            case R.id.layout_left_feedback:
                startActivity(new Intent(this, QualityFeedbackActivity.class));
                break;
            case R.id.layout_left_question:
                // The question page's link comes with the main data.
                if (mark == null) {
                    break;
                }
                intent = new Intent(this, QuestionActivity.class);
                intent.putExtra("url", mark.getQuestion());
                startActivity(intent);
                break;
            // A confirmation dialog comes before dialling the salesman number from the loaded shop
            // info, once it has loaded.
            case R.id.layout_left_telephone:
                if (shopInfo == null) {
                    break;
                }
                DialogUtils.showDoubleWithMessageDialog(this, "是否拨打" + shopInfo.getSalesman_mobile() + "?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                PhoneUtils.dialPhone(MainActivity.this, shopInfo.getSalesman_mobile());
                            }
                        });
                break;
            // On confirm, the login screen is started, the saved shop id is cleared, and this
            // activity finishes.
            case R.id.button_login_out:
                DialogUtils.showDoubleWithMessageDialog(this, "确认退出?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        LoginSP.clearShopId(MainActivity.this);
                        finish();
                    }
                });
                break;
            case R.id.layout_no_internet:
                // Retrying from the no-internet layout runs the same refresh as a pull.
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to BaseActivity's exitApp instead of the default finish.
        exitApp();
    }

    @Override
    public void getMainDataSuccess(ShopInfo shopInfo, Mark mark, List<Brand> brands, Recommend recommend1, Recommend recommend2) {
        // The models are stored before the setters run because each setter reads these fields
        // rather than taking arguments.
        mRefreshLayout.finishRefresh();
        mContentLayout.setVisibility(View.VISIBLE);
        mNoInternetLayout.setVisibility(View.GONE);
        this.shopInfo = shopInfo;
        this.mark = mark;
        this.recommend1 = recommend1;
        this.recommend2 = recommend2;
        setShopInformation();
        setShopBrands(brands);
        setRecommend1();
        setRecommend2();
    }

    @Override
    public void getOrderCount(int count) {
        // The badge is hidden when the count is zero. Its text is set either way.
        mOrderTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mOrderTextView.setText(count + "笔未支付");
    }

    @Override
    public void failed(String failReason) {
        // A plain failure keeps the current content on screen. Only netFailed swaps to the
        // no-internet layout.
        mRefreshLayout.finishRefresh();
        showToast(failReason);
    }

    @Override
    public void netFailed(String failReason) {
        mRefreshLayout.finishRefresh();
        mContentLayout.setVisibility(View.GONE);
        mNoInternetLayout.setVisibility(View.VISIBLE);
        showToast(failReason);
    }

    private void setShopInformation() {
        mNameTextView.setText(shopInfo.getName());
        mAddressTextView.setText(shopInfo.getAddress());
        mSalesManTextView.setText("业务员：" + shopInfo.getSalesman_name() + "(" + shopInfo.getSalesman_mobile() + ")");
    }

    /**
     * Rebuilds the brand row from scratch on each load. Each item's tag is its 1-based position:
     * the third brand gets 3, which is sent to AllOfDishActivity as "position". A brand with
     * status "2" shows its status label, and a click on it opens BrandActivity instead.
     */
    private void setShopBrands(List<Brand> brands) {
        mBrandLayout.removeAllViews();
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < brands.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_brand_item, null);
            view.setTag(i + 1);
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circleImageView);
            Glide.with(this).load(brands.get(i).getBrand_logo()).dontAnimate().placeholder(R.drawable.icon_image_background).error
                    (R.drawable.icon_image_background).into(circleImageView);
            TextView nameTextView = (TextView) view.findViewById(R.id.textView);
            TextView promptTextView = (TextView) view.findViewById(R.id.textView_prompt);
            nameTextView.setText(brands.get(i).getBrand_name());
            if (brands.get(i).getStatus_id().equals("2")) {
                promptTextView.setVisibility(View.VISIBLE);
                promptTextView.setText(brands.get(i).getStatus_label());
            } else {
                promptTextView.setVisibility(View.GONE);
            }
            // The status is copied into a final local because the click listener reads it later.
            final String statusId = brands.get(i).getStatus_id();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (statusId.equals("2")) {
                        startActivity(new Intent(MainActivity.this, BrandActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, AllOfDishActivity.class).putExtra("position", (int) view.getTag()));
                    }
                }
            });
            mBrandLayout.addView(view, i, itemParams);
        }
    }

    /**
     * The section is hidden when the recommend has no menus. Otherwise its mark becomes the title
     * and its menus fill the first list.
     */
    private void setRecommend1() {
        mRecommend1Layout.setVisibility(recommend1.getMenus().size() > 0 ? View.VISIBLE : View.GONE);
        if (recommend1.getMenus().size() > 0) {
            mRecommend1TextView.setText(recommend1.getMark());
            setAdapter1(recommend1.getMenus());
        }
    }

    private void setRecommend2() {
        mRecommend2Layout.setVisibility(recommend2.getMenus().size() > 0 ? View.VISIBLE : View.GONE);
        if (recommend2.getMenus().size() > 0) {
            mRecommend2TextView.setText(recommend2.getMark());
            setAdapter2(recommend2.getMenus());
        }
    }

    /**
     * The first call creates the adapter and routes its amount changes to the cart as pick-up
     * (true). Later calls only hand it the new list.
     */
    private void setAdapter1(List<Ticket> ticketList) {
        if (mainTicketAdapter1 == null) {
            mainTicketAdapter1 = new MainTicketAdapter(this, ticketList);
            mRecommend1ListView.setAdapter(mainTicketAdapter1);
            mainTicketAdapter1.setOnChangeListener(new MainTicketAdapter.OnChangeListener() {
                @Override
                public void onAmountChange(Ticket ticket) {
                    shoppingCart(ticket, true);
                }
            });
        } else {
            mainTicketAdapter1.update(ticketList);
        }
    }

    /**
     * This is the same as setAdapter1, but for the second list, whose changes reach the cart with
     * false.
     */
    private void setAdapter2(List<Ticket> ticketList) {
        if (mainTicketAdapter2 == null) {
            mainTicketAdapter2 = new MainTicketAdapter(this, ticketList);
            mRecommend2ListView.setAdapter(mainTicketAdapter2);
            mainTicketAdapter2.setOnChangeListener(new MainTicketAdapter.OnChangeListener() {
                @Override
                public void onAmountChange(Ticket ticket) {
                    shoppingCart(ticket, false);
                }
            });
        } else {
            mainTicketAdapter2.update(ticketList);
        }
    }

    /**
     * Cart tickets are matched by pid. An amount of 0 removes the match, and any other amount is
     * copied onto it. An unmatched ticket is added only if its amount is non-zero. The cart list
     * and total are then refreshed.
     */
    private void shoppingCart(Ticket ticket, boolean isPickUp) {
        boolean isExist = false;
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getPid().equals(ticket.getPid())) {
                if (ticket.getAmount() == 0) {
                    ticketList.remove(i);
                } else {
                    ticketList.get(i).setAmount(ticket.getAmount());
                }
                isExist = true;
            }
        }
        if (!isExist && ticket.getAmount() != 0) {
            ticketList.add(ticket);
        }
        setShoppingCartAdapter();
        // The total is the sum of sell_price times amount. For example, a "12.5" ticket at 2 and a
        // "3" ticket at 1 give 28.0, shown as "￥28.00".
        double totalPrice = 0;
        for (int j = 0; j < ticketList.size(); j++) {
            double amount = ticketList.get(j).getAmount();
            totalPrice += Double.parseDouble(ticketList.get(j).getSell_price()) * amount;
        }
        mTotalPriceTextView.setText("￥" + new DecimalFormat("0.00").format(totalPrice));
    }

    /**
     * The cart adapter is created on first use and updated with the same list after that.
     */
    private void setShoppingCartAdapter() {
        if (mainShoppingCartAdapter == null) {
            mainShoppingCartAdapter = new MainShoppingCartAdapter(this, ticketList);
            mShoppingCartListView.setAdapter(mainShoppingCartAdapter);
        } else {
            mainShoppingCartAdapter.update(ticketList);
        }
    }

    @Override
    public void paySuccess() {
        // The paid tickets leave the cart; the reload brings fresh amounts.
        ticketList.clear();
        setShoppingCartAdapter();
        mRefreshLayout.autoRefresh();
        // The total is reset directly because shoppingCart, which normally recomputes it, is not
        // called here.
        mTotalPriceTextView.setText("￥0.00");
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops pay broadcasts from reaching an activity that is being
        // destroyed.
        PayBroadcast.getInstance().unregisterListener(this);
        super.onDestroy();
    }

    /**
     * Collects the first list's tickets with a non-zero amount from the adapter's own list. It
     * returns null if that list was never shown.
     */
    private List<Ticket> getPickUpList() {
        if (mainTicketAdapter1 == null) {
            return null;
        }
        List<Ticket> list = new ArrayList<>();
        for (int i = 0; i < mainTicketAdapter1.ticketList.size(); i++) {
            if (mainTicketAdapter1.ticketList.get(i).getAmount() != 0) {
                list.add(mainTicketAdapter1.ticketList.get(i));
            }
        }
        return list;
    }

    /**
     * This does the same for the second list, giving the purchase tickets sent to payment.
     */
    private List<Ticket> getPurchaseList() {
        if (mainTicketAdapter2 == null) {
            return null;
        }
        List<Ticket> list = new ArrayList<>();
        for (int i = 0; i < mainTicketAdapter2.ticketList.size(); i++) {
            if (mainTicketAdapter2.ticketList.get(i).getAmount() != 0) {
                list.add(mainTicketAdapter2.ticketList.get(i));
            }
        }
        return list;
    }

    /**
     * The cart's top strip appears only after the slide-in ends. hideAnim hides it when the
     * slide-out starts, so the strip is never visible while the panel moves.
     */
    private Animation showAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_report_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mShoppingTopLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    private Animation hideAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_report_hidden);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mShoppingTopLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }
}
