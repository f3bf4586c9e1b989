/*
 * Shows the shop's menu types in a list and reloads them from the server each time the screen
 * resumes, on pull-to-refresh from either swipe layout, and on the retry button. The list view's
 * adapter reads menuClassList, and row taps go to MenuClassItemClickListener, which is given this
 * activity. Every load cancels the previous one through a shared tag, and onStop cancels whatever
 * load is pending.
 */
package com.ixrilor.shopkeeper.menu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.MenuClassInfo;
import com.ixrilor.shopkeeper.network.ListRequest;
import com.ixrilor.shopkeeper.util.BaseListAdapter;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MenuClassActivity extends BaseActivity implements OnRefreshListener, OnClickListener {
    SwipeRefreshLayout topRefreshLayout;
    SwipeRefreshLayout bottomRefreshLayout;
    private ListView listView;
    BaseListAdapter<MenuClassInfo> adapter;
    ProgressBar progressBar;
    TextView retryButton;

    /**
     * Handed to MenuClassAdapter in onCreate as the rows the list shows.
     */
    List<MenuClassInfo> menuClassList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_class);

        // The back button from the shared layout is made visible, and the title is set to fixed
        // text.
        findViewById(R.id.image_back).setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText("菜品管理");

        retryButton = (TextView)findViewById(R.id.button_retry);
        retryButton.setOnClickListener(this);
        progressBar = (ProgressBar)findViewById(R.id.layout_progress_bar);
        topRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_top);
        topRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        topRefreshLayout.setOnRefreshListener(this);
        bottomRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_bottom);
        bottomRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        bottomRefreshLayout.setOnRefreshListener(this);

        listView = (ListView)findViewById(R.id.listview_menu_class);
        adapter = new MenuClassAdapter(this, this, menuClassList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuClassItemClickListener(this));
    }

    /**
     * One tag for every load, so cancelling it drops any load still pending.
     */
    private String loadTag = "MenuClassActivity_load";
    private void loadMenuClasses() {
        // Cancelling first means a refresh during a load replaces the running request instead of
        // adding a second one.
        ShopKeeperApplication.getRequestQueue().cancelRequest(loadTag);
        ListRequest<MenuClassInfo> menuClassRequest = new ListRequest<>(this, MenuClassInfo.class);
        menuClassRequest.callback = new MenuClassLoadCallback(this);

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("version", "v1"));
        // Only the version and the station id are sent, so the server returns every menu type for
        // the shop.
        params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));

        menuClassRequest.start("http://shop.menu.example/menu/menutypeList", params, loadTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No load starts in onCreate. This call covers the first display and every return to the
        // screen, so the list is fetched again after the user comes back.
        loadMenuClasses();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onResume: a load cancelled here is started again on the next resume.
        ShopKeeperApplication.getRequestQueue().cancelRequest(loadTag);
    }

    /**
     * Both swipe layouts share this listener, so a pull on either one runs the same full reload.
     */
    @Override
    public final void onRefresh() {
        loadMenuClasses();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_retry:
                // Brings back the progress bar and hides the retry button before the list is
                // loaded again.
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadMenuClasses();
                break;
        }
    }
}
