/*
 * Shows a shop's full menu as a two-level tab picker with a product list and a slide-up shopping
 * cart, and lets the user clear the cart or go on to checkout. initView asks DishPresenter for
 * every brand of the logged-in shop, and the presenter answers through getAllOfDishSuccess or
 * failed. On success, initMainMenu builds one tab per brand, setSecondMenu builds one tab per
 * product type of the chosen brand, and setDishItemAdapter shows that type's products. Amount
 * changes from DishItemAdapter flow into shoppingCart, which keeps shoppingCartList and totalPrice
 * in step and refreshes the cart list and the total label. defaultPosition and
 * defaultSecondPosition track the chosen tabs and are shared by the tab listeners and
 * clearShopCart.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.dish.adapter.DishItemAdapter;
import com.ixrilor.shopkeeper.activity.dish.adapter.ShoppingCartAdapter;
import com.ixrilor.shopkeeper.activity.dish.model.BrandAll;
import com.ixrilor.shopkeeper.activity.dish.model.BrandProduct;
import com.ixrilor.shopkeeper.activity.dish.model.ProductTypeProduct;
import com.ixrilor.shopkeeper.activity.dish.presenter.DishPresenter;
import com.ixrilor.shopkeeper.activity.dish.view.AllOfDishView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.util.DialogUtils;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;
import com.ixrilor.shopkeeper.view.textview.MenuTextView;
import com.ixrilor.shopkeeper.view.textview.SecondMenuTextView;
import com.ixrilor.shopkeeper.view.window.DishShowWindow;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部菜品
 */

public class AllOfDishActivity extends BaseActivity implements AllOfDishView {

    @BindView(R.id.textView)
    TextView mTitleTextView;
    @BindView(R.id.textView_no_data)
    TextView mNoDataTextView;

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.layout_menu)
    LinearLayout mMenuLayout;

    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.layout_content)
    LinearLayout mContentLayout;
    @BindView(R.id.layout_menu_second)
    LinearLayout mMenuSecondLayout;
    @BindView(R.id.layout_shopping)
    RelativeLayout mShoppingLayout;
    @BindView(R.id.layout_shopping_top)
    LinearLayout mShoppingTopLayout;
    @BindView(R.id.listView_shopping_cart)
    FullHeightListView mShoppingCartListView;
    @BindView(R.id.listView_content)
    ListView mContentListView;
    @BindView(R.id.textView_total_price)
    TextView mTotalPriceTextView;

    /**
     * Null until getAllOfDishSuccess runs. Tab building, the tab listeners and clearShopCart all
     * index into it.
     */
    private List<BrandAll> brandAllList;

    private int defaultPosition = 0;//一级菜单默认索引
    private int defaultSecondPosition = 0;//二级菜单默认索引

    private DishPresenter dishPresenter;
    private DishItemAdapter dishItemAdapter;
    private ShoppingCartAdapter shoppingCartAdapter;
    private DishShowWindow dishShowWindow;
    /**
     * Recomputed from the whole cart on every amount change. Both the cart toggle and checkout
     * refuse to act while it is 0 or below.
     */
    private double totalPrice = 0;//总价
    /**
     * Products are added once, matched by getPid. An entry whose amounts fall back to zero stays
     * in the list.
     */
    private List<ProductTypeProduct> shoppingCartList;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_of_dish);
    }

    @Override
    public void initView() {
        //头部
        mTitleTextView.setText(getString(R.string.all_dish));
        mNoDataTextView.setText(getString(R.string.all_dish_no_data));

        // The popup, cart list and presenter are created before the request is made.
        dishShowWindow = new DishShowWindow(this);
        shoppingCartList = new ArrayList<>();
        dishPresenter = new DishPresenter(this);
        //获取全部菜品
        dishPresenter.getAllOfDish(LoginSP.loadShopId(this));
        //设置透明度
        mShoppingTopLayout.getBackground().mutate().setAlpha(120);//120表示透明度
        // The caller may preselect a brand tab by index through the "position" extra, which
        // defaults to the first tab. The index must be below the number of brands returned, since
        // initMainMenu reads brandAllList at that index.
        defaultPosition = getIntent().getIntExtra("position", 0);
        // The dialog is dismissed in both getAllOfDishSuccess and failed, whichever the presenter
        // calls.
        showLoadingDialog();
    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.layout_left, R.id.layout_bottom, R.id.button_balance,
            R.id.layout_shopping_top, R.id.textView_clear})
    public void onClick(View v) {
        // The binder routes all five ids here, and each case is one user action.
        switch (v.getId()) {
            case R.id.layout_left://返回
                onBackPressed();
                break;
            case R.id.layout_bottom://底部总价
                // Toggles the cart panel only when the cart has a positive total. hideAnim and
                // showAnim also hide or reveal the dim top layer at the start or end of the slide.
                if (totalPrice <= 0) {
                    showToast(getString(R.string.all_dish_shopping_cart_none));
                } else {
                    if (mShoppingLayout.getVisibility() == View.VISIBLE) {
                        mShoppingLayout.startAnimation(hideAnim());
                        mShoppingLayout.setVisibility(View.GONE);
                    } else {
                        mShoppingLayout.startAnimation(showAnim());
                        mShoppingLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Tapping the dimmed area above the cart closes the panel without changing the cart.
            case R.id.layout_shopping_top://购物车区域
                mShoppingLayout.startAnimation(hideAnim());
                mShoppingLayout.setVisibility(View.GONE);
                break;
            case R.id.textView_clear://清空
                // clearShopCart runs only from the dialog's button listener, after the user
                // confirms.
                DialogUtils.showDoubleWithMessageDialog(this, "清空购物车?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                clearShopCart();
                            }
                        });
                break;
            case R.id.button_balance://结算
                if (totalPrice <= 0) {
                    showToast(getString(R.string.all_dish_shopping_cart_none));
                } else {
                    // The cast works because shoppingCartList is an ArrayList, which implements
                    // Serializable, so the list and its products travel in the intent.
                    startActivity(new Intent(this, DistributionActivity.class)
                            .putExtra("shoppingCartList", (Serializable) shoppingCartList));
                }
                break;
        }
    }

    /**
     * Resets the amount of every format of every product in every brand to zero, so any tab opened
     * later shows zero counts. Brands without product types are skipped. The label, total and cart
     * list are then reset and the panel is hidden.
     */
    private void clearShopCart() {
        shoppingCartList.clear();

        for (int i = 0; i < brandAllList.size(); i++) {
            if (brandAllList.get(i).getBrandproduct() == null) {
                continue;
            }
            for (int j = 0; j < brandAllList.get(i).getBrandproduct().size(); j++) {
                for (int k = 0; k < brandAllList.get(i).getBrandproduct().get(j).getProducttypeproduct().size(); k++) {
                    for (int m = 0; m < brandAllList.get(i).getBrandproduct().get(j).getProducttypeproduct().get(k).getFormats().size(); m++) {
                        brandAllList.get(i).getBrandproduct().get(j).getProducttypeproduct().get(k).getFormats().get(m).setAmount(0);
                    }
                }
            }
        }

        // Only the visible list is rebound here, when the brand shown has product types. The other
        // lists pick up the zeroed amounts when their tab is chosen.
        List<BrandProduct> brandproduct = brandAllList.get(defaultPosition).getBrandproduct();
        if (brandproduct != null && brandproduct.size() > defaultSecondPosition) {
            dishItemAdapter.update(brandproduct.get(defaultSecondPosition).getProducttypeproduct());
        }

        mTotalPriceTextView.setText("￥0.00");
        totalPrice = 0;
        mShoppingLayout.startAnimation(hideAnim());
        mShoppingLayout.setVisibility(View.GONE);
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.update(shoppingCartList);
        }

    }

    //获取全部菜品成功
    @Override
    public void getAllOfDishSuccess(List<BrandAll> brandAllList) {
        dismissLoadingDialog();
        // Stored before initMainMenu, which reads the field rather than the parameter, as do the
        // tab listeners it creates.
        this.brandAllList = brandAllList;
        initMainMenu();
    }

    //获取失败
    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }


    /**
     * 初始化一级菜单
     */
    private void initMainMenu() {
        // Earlier tabs are removed so a second successful load doesn't duplicate them. Each tab
        // stores its brand index as its tag, which the listener reads back into defaultPosition.
        mMenuLayout.removeAllViews();
        for (int i = 0; i < brandAllList.size(); i++) {
            final MenuTextView menuTextView = new MenuTextView(this);
            menuTextView.setText(brandAllList.get(i).getBrandname());
            menuTextView.setTextSize(14);
            menuTextView.setTag(i);
            menuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks only the tapped brand tab as selected.
                    for (int j = 0; j < mMenuLayout.getChildCount(); j++) {
                        View tabView = mMenuLayout.getChildAt(j);
                        tabView.setSelected(false);
                        if (tabView == view) {
                            tabView.setSelected(true);
                        }
                    }
                    // Choosing a brand resets the product-type choice to the first tab before
                    // setSecondMenu rebuilds the type tabs.
                    defaultPosition = (int) menuTextView.getTag();
                    defaultSecondPosition = 0;
                    selectTab(defaultPosition);
                    //数据源变化刷新ListView
                    setSecondMenu(brandAllList.get(defaultPosition).getBrandproduct());
                }
            });

            if (defaultPosition == i) {
                //给默认索引下的TextView设置选中状态
                menuTextView.setSelected(true);
            } else {
                menuTextView.setSelected(false);
            }
            menuTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // setPadding takes pixels, not dp.
            menuTextView.setPadding(25, 0, 25, 0);
            mMenuLayout.addView(menuTextView, i);
        }

        // Builds the product-type tabs and product list for the preselected brand.
        setSecondMenu(brandAllList.get(defaultPosition).getBrandproduct());

        // Scrolling waits 500 ms because new tabs report zero left and width until they are laid
        // out, and selectTab needs those values.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                selectTab(defaultPosition);
            }
        }, 500);
    }


    /**
     * 选择tab
     */
    private void selectTab(int position) {
        // Computes the scroll offset that puts the middle of the chosen tab at the middle of the
        // screen: left + width / 2 - screenWidth / 2. For example, on a 1080-pixel screen a tab at
        // left 900 with width 200 gives 900 + 100 - 540 = 460. With no tabs the loop doesn't run
        // and the offset stays 0.
        int screenWidth = DeviceUtils.getWindowsWidth(this);
        int distance = 0;
        for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
            View tag = mMenuLayout.getChildAt(position);
            distance = tag.getLeft() + (tag.getMeasuredWidth() / 2) - screenWidth / 2;
        }

        mHorizontalScrollView.smoothScrollTo(distance, 0);
    }

    /**
     * 设置二级菜单
     */
    private void setSecondMenu(final List<BrandProduct> brandproduct) {
        // Old type tabs are removed first. A null list shows the no-data view and empties the
        // product list. An empty list shows the same view and reaches the final call with no tabs
        // added, which also gives an empty product list.
        mMenuSecondLayout.removeAllViews();

        if (brandproduct == null || brandproduct.size() <= 0) {
            mContentLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            if (brandproduct == null) {
                // No product types at all: the product list is emptied as for an empty list.
                setDishItemAdapter(new ArrayList<ProductTypeProduct>());
                return;
            }
        } else {
            mContentLayout.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        }

        // Each tab keeps its index as its tag. The listener marks only the tapped tab as selected,
        // stores that index in defaultSecondPosition and shows that type's products.
        for (int i = 0; i < brandproduct.size(); i++) {
            final SecondMenuTextView secondMenuTextView = new SecondMenuTextView(this);
            secondMenuTextView.setText(brandproduct.get(i).getProducttypename());
            secondMenuTextView.setTextSize(13);
            secondMenuTextView.setTag(i);

            secondMenuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < mMenuSecondLayout.getChildCount(); i++) {
                        View tabView = mMenuSecondLayout.getChildAt(i);
                        tabView.setSelected(false);
                        if (tabView == view) {
                            tabView.setSelected(true);
                        }

                        defaultSecondPosition = (int) secondMenuTextView.getTag();
                        setDishItemAdapter(brandproduct.get((int) secondMenuTextView.getTag())
                                .getProducttypeproduct());
                    }
                }
            });
            if (defaultSecondPosition == i) {
                //给默认索引下的TextView设置选中状态
                secondMenuTextView.setSelected(true);
            } else {
                secondMenuTextView.setSelected(false);
            }
            secondMenuTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            secondMenuTextView.setPadding(0, 25, 0, 25);
            mMenuSecondLayout.addView(secondMenuTextView, i);
        }

        // Every rebuild shows the first type's products.
        setDishItemAdapter(brandproduct.size() > 0 ? brandproduct.get(0).getProducttypeproduct() : new ArrayList<ProductTypeProduct>());
    }

    /**
     * 设置商品适配器
     */
    private void setDishItemAdapter(List<ProductTypeProduct> allList) {
        // The adapter and its two listeners are created once, on the first call. Later calls only
        // hand it the new list, so the listeners set here stay in place.
        if (dishItemAdapter == null) {
            dishItemAdapter = new DishItemAdapter(this, allList);
            mContentListView.setAdapter(dishItemAdapter);

            dishItemAdapter.setOnPictureClickListener(new DishItemAdapter.OnPictureClickListener() {
                @Override
                public void onClick(ProductTypeProduct productTypeProduct) {
                    // Shows the gathered images in a popup over the whole window. With none, a
                    // toast says there are no pictures.
                    List<String> imageList = getImageList(productTypeProduct);
                    if (imageList != null && imageList.size() > 0) {
                        dishShowWindow.setContent(imageList);
                        dishShowWindow.showPopupWindow(getWindow().getDecorView());
                    } else {
                        showToast("暂无图片");
                    }
                }
            });
            // Every amount change in the list goes through shoppingCart, which keeps the cart and
            // the total current.
            dishItemAdapter.setOnChangeListener(new DishItemAdapter.OnChangeListener() {
                @Override
                public void onAmountChange(ProductTypeProduct productTypeProduct) {
                    shoppingCart(productTypeProduct);
                }
            });
        } else {
            dishItemAdapter.update(allList);
        }
    }

    /**
     * Collects the main image, then the detail image, then every banner, in that order. An empty
     * string means no image and is skipped. getImg, getDetailed and getDetail_img must not return
     * null, because equals is called on their results.
     */
    private List<String> getImageList(ProductTypeProduct productTypeProduct) {
        List<String> imageList = new ArrayList<>();
        if (!productTypeProduct.getImg().equals("")) {
            imageList.add(productTypeProduct.getImg());
        }

        if (!productTypeProduct.getDetailed().getDetail_img().equals("")) {
            imageList.add(productTypeProduct.getDetailed().getDetail_img());
        }

        if (productTypeProduct.getDetailed().getBanners().size() > 0) {
            for (int bannerIndex = 0; bannerIndex < productTypeProduct.getDetailed().getBanners().size(); bannerIndex++) {
                imageList.add(productTypeProduct.getDetailed().getBanners().get(bannerIndex));
            }
        }
        return imageList;
    }


    /**
     * 设置购物车
     */
    private void shoppingCart(ProductTypeProduct productTypeProduct) {
        // Finds the cart entry with the same pid and copies each format's amount across by index.
        // This relies on the product and the entry having their formats in the same order and
        // count.
        boolean isExist = false;//是否已经存在

        for (int i = 0; i < shoppingCartList.size(); i++) {
            if (shoppingCartList.get(i).getPid().equals(productTypeProduct.getPid())) {
                for (int j = 0; j < productTypeProduct.getFormats().size(); j++) {
                    shoppingCartList.get(i).getFormats().get(j)
                            .setAmount(productTypeProduct.getFormats().get(j).getAmount());
                }
                isExist = true;
            }
        }

        // isAmount becomes true when any format has a nonzero count.
        boolean isAmount = false;//是否大于0
        for (int i = 0; i < productTypeProduct.getFormats().size(); i++) {
            if (productTypeProduct.getFormats().get(i).getAmount() != 0) {
                isAmount = true;
            }
        }

        //如果数量为0和集合里已经有此商品 就不添加
        if (!isExist && isAmount) {
            // An entry already in the cart is never removed here, even when its amounts reach
            // zero; it then adds nothing to the total.
            shoppingCartList.add(productTypeProduct);
        }

        setShoppingCartAdapter();

        // The total is summed afresh from the whole cart each time rather than adjusted by the
        // change. For example, formats with amounts 2 at "12.50" and 1 at "3" give 2 * 12.5 + 1 *
        // 3 = 28.0, shown as ￥28.00. A sell price that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        totalPrice = 0.00;

        for (int i = 0; i < shoppingCartList.size(); i++) {
            for (int j = 0; j < shoppingCartList.get(i).getFormats().size(); j++) {
                totalPrice = totalPrice + shoppingCartList.get(i).getFormats().get(j).getAmount() *
                        Double.parseDouble(shoppingCartList.get(i).getFormats().get(j).getSell_price());
            }
        }

        // The "0.00" pattern always prints two decimals, matching the ￥0.00 that clearShopCart
        // sets.
        mTotalPriceTextView.setText("￥" + new DecimalFormat("0.00").format(totalPrice));
    }

    /**
     * 设置购物车adapter
     */
    private void setShoppingCartAdapter() {
        // Created on the first cart change. Later calls pass the same list object to update.
        if (shoppingCartAdapter == null) {
            shoppingCartAdapter = new ShoppingCartAdapter(this, shoppingCartList);
            mShoppingCartListView.setAdapter(shoppingCartAdapter);
        } else {
            shoppingCartAdapter.update(shoppingCartList);
        }
    }

    /**
     * Each call loads a new Animation with its own listener. The dim top layer appears only after
     * the panel has finished sliding in.
     */
    private Animation showAnim() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_report_show);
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


    /**
     * The dim top layer is hidden as soon as the slide-out starts, so it doesn't sit over the
     * screen while the panel leaves.
     */
    private Animation hideAnim() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_report_hidden);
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
