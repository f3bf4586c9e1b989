/*
 * Hosts three OrderListFragment pages in a ViewPager, built with status arguments 10, 20 and 60,
 * under three radio tabs. Each tab gets a TabClickListener with its page index, and the pager gets
 * a PageChangeListener; both receive this activity and so can reach its public tabs and fields.
 * The translucent status bar and theme are set up before setContentView, and the tab container is
 * sized to a third of the screen width.
 */
package com.ixrilor.shopkeeper.reserve;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.fragment.OrderListFragment;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class ReserveMenuActivity extends FragmentActivity {
    /**
     * 3个选项卡背景切换
     */
    public RadioButton firstTab, secondTab, thirdTab;
    /**
     * 显示不同的内容
     */
    ViewPager viewPager;
    /**
     * 分页显示的fragment
     */
    List<Fragment> fragments;
    /**
     * 选项卡容器
     */
    View tabContainer;
    RelativeLayout.LayoutParams tabLayoutParams;
    /**
     * 选项卡宽度
     */
    int tabWidth;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 屏幕宽度,绝对值
     */
    int displayWidth;
    private TextView titleView;

    protected ThemeHelper themeHelper;

    /**
     * Finishes the activity; the public View parameter gives it the form of a click handler that a
     * layout can name.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            //设置此Flag表示状态栏透明
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);
        }

        /**
         * 显示主题
         */
        themeHelper = new ThemeHelper(this);
        themeHelper.setup();
        themeHelper.apply();

        // The night flag is stored as text, so anything other than "true" (ignoring case),
        // including a missing value, counts as day mode.
        boolean isNight = Boolean.parseBoolean(PrefsUtil.getString("key_night"));
        ThemeHelper.setDayMode(!isNight, this);

        setContentView(R.layout.activity_reserve_menu);

        findViewById(R.id.iv_back_img).setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.tv_back_title);

        titleView.setText(getString(R.string.title_reserve_menu));

        tabContainer = findViewById(R.id.layout_reserve_menu_container);
        tabLayoutParams= (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        screenWidth=dm.widthPixels;
        // Each tab gets a third of the pixel width, e.g. 1080 px gives 360, with integer division
        // dropping any remainder.
        tabWidth=screenWidth/3;
        tabLayoutParams.width=tabWidth;
        tabContainer.setLayoutParams(tabLayoutParams);
        tabContainer.setVisibility(View.VISIBLE);

        firstTab = (RadioButton) findViewById(R.id.rb_reserve_confirm);
        secondTab = (RadioButton) findViewById(R.id.rb_wait_pay);
        thirdTab = (RadioButton) findViewById(R.id.rb_rank);

        // Indexes 0, 1 and 2 match the order in which the fragments are added below.
        firstTab.setOnClickListener(new TabClickListener(this, 0));
        secondTab.setOnClickListener(new TabClickListener(this, 1));
        thirdTab.setOnClickListener(new TabClickListener(this, 2));

        firstTab.setChecked(true);

        viewPager = (ViewPager) findViewById(R.id.vp_show);
        /**
         * 初始化fragments
         */
        fragments = new ArrayList<>();

        OrderListFragment listFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // Statuses 10, 20 and 60 are codes that ReserveDetailActivity.showDetail also reacts to.
        bundle.putInt("status", 10);
        listFragment.setArguments(bundle);
        OrderListFragment waitPayFragment = new OrderListFragment();
        Bundle waitPayBundle = new Bundle();
        waitPayBundle.putInt("status", 20);
        waitPayFragment.setArguments(waitPayBundle);
        OrderListFragment completedFragment = new OrderListFragment();
        Bundle completedBundle = new Bundle();
        completedBundle.putInt("status", 60);
        completedFragment.setArguments(completedBundle);

        fragments.add(listFragment);
        fragments.add(waitPayFragment);
        fragments.add(completedFragment);

        //预加载
        viewPager.setAdapter(new MenuPagerAdapter(this, getSupportFragmentManager()));
        // A limit of 3 with three pages keeps every fragment alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));

    }

}
