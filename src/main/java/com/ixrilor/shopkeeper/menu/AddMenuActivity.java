/*
 * Lists the menu items of one menu type that are not yet in use in a grid, and sends a chosen set
 * of their ids in one create request. The menu type id comes from the intent and is sent with
 * every list load. Loads start in onCreate, on pull-to-refresh from either swipe layout, and on
 * the retry button. Each load and each submit carries its own tag, so a new request cancels a
 * pending one of the same kind, and onStop cancels both kinds.
 */
package com.ixrilor.shopkeeper.menu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.UnMenuInfo;
import com.ixrilor.shopkeeper.network.ApiRequest;
import com.ixrilor.shopkeeper.network.ListRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.BaseListAdapter;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class AddMenuActivity extends BaseActivity implements OnRefreshListener, OnClickListener {
    SwipeRefreshLayout topRefreshLayout;
    SwipeRefreshLayout bottomRefreshLayout;
    TextView submitButton;
    private GridView gridView;
    BaseListAdapter<UnMenuInfo> adapter;
    ProgressBar progressBar;
    TextView retryButton;

    /**
     * Handed to UnMenuAdapter in onCreate as the data the grid shows.
     */
    List<UnMenuInfo> unMenuList = new ArrayList<>();
    /**
     * Ids sent by the submit button, in list order; an empty list is sent as an empty JSON array.
     */
    List<String> selectedIds = new ArrayList<>();
    List<String> unusedIds = new ArrayList<>();

    /**
     * Replaced in onCreate by the menu_type_id extra, which is null if the extra is absent, and
     * then sent as menutype_id on every load.
     */
    private String menuTypeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_menu);

        findViewById(R.id.text_submit).setOnClickListener(this);
        submitButton = (TextView)findViewById(R.id.text_submit);

        menuTypeId = getIntent().getStringExtra("menu_type_id");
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

        gridView = (GridView)findViewById(R.id.grid_view);
        // The grid's adapter is given this activity and the shared unMenuList.
        adapter = new UnMenuAdapter(this, this, unMenuList);
        gridView.setAdapter(adapter);

        // The first load runs once on creation; later loads come only from refresh or retry.
        loadUnusedMenus();
    }

    /**
     * One tag for every list load, so cancelling it drops whichever load is still pending.
     */
    private String loadTag = "AddMenuActivity_load";
    private void loadUnusedMenus() {
        // Cancelling first means a refresh during a load leaves only the newest request running.
        ShopKeeperApplication.getRequestQueue().cancelRequest(loadTag);
        ListRequest<UnMenuInfo> unMenuRequest = new ListRequest<>(this, UnMenuInfo.class);
        // The callback is given this activity to act on when the load finishes.
        unMenuRequest.callback = new UnMenuLoadCallback(this);

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("version", "v1"));
        // station_id is the stored shop_id preference, read fresh on each load.
        params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));
        params.add(new BasicNameValuePair("menutype_id", menuTypeId));

        unMenuRequest.start("http://shop.menu.example/menu/unusedList", params, loadTag);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any load or submit still pending under either tag when the screen stops.
        ShopKeeperApplication.getRequestQueue().cancelRequest(loadTag);
        ShopKeeperApplication.getRequestQueue().cancelRequest(addTag);
    }

    @Override
    public final void onRefresh() {
        loadUnusedMenus();
    }

    private String addTag = "AddMenuActivity_add";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_submit:
                // A submitting notice is shown before the request is built.
                AlertUtil.show(this, "正在提交...");
                // A submit still pending under the same tag is cancelled, so only one create
                // request is in flight.
                requestManager.cancelRequest(addTag);
                ApiRequest request = new ApiRequest<>(this, null);
                request.callback = new UnMenuAddCallback(this);
                Map<String,String> params = new HashMap<>();
                params.put("version", "v1");
                params.put("station_id", PrefsUtil.getString("shop_id"));
                // The ids go as one JSON array string under menu_id; for example ids "3" and "7"
                // give ["3","7"], quoted because they are strings.
                JSONArray jsonArray = new JSONArray();
                for (String id : selectedIds) {
                    jsonArray.put(id);
                }
                params.put("menu_id", jsonArray.toString());

                Log.d("menu_ids", "ids = " + jsonArray.toString());
                request.start("http://shop.menu.example/menu/create", params, addTag);
                break;
            case R.id.button_retry:
                // Brings back the progress bar and hides the retry button before the list is
                // loaded again.
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadUnusedMenus();
                break;
        }
    }
}
