/*
 * Manages the menu items of one menu type. It lists them, sends delete, sell-status and
 * stock-amount requests, and has an add button that opens AddMenuActivity for the same type. The
 * type id and name come as intent extras: the id filters the list and is passed on to the add
 * screen, and the name becomes the title. The static helpers take the activity as a parameter, so
 * code outside the instance can start requests given only a reference to it. Each kind of request
 * has its own tag, used to cancel a pending request of that kind before a new one starts, and
 * onStop cancels all four tags. The list reloads in onStart, so it is fetched again after coming
 * back from the add screen.
 */
package com.ixrilor.shopkeeper.menu;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.MenuInfo;
import com.ixrilor.shopkeeper.module.MenuStatusInfo;
import com.ixrilor.shopkeeper.module.MenuStockInfo;
import com.ixrilor.shopkeeper.network.ApiRequest;
import com.ixrilor.shopkeeper.network.ListRequest;
import com.ixrilor.shopkeeper.util.BaseListAdapter;
import com.ixrilor.shopkeeper.util.ConfirmDialog;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MenuManageActivity extends BaseActivity implements OnRefreshListener, OnClickListener {
    SwipeRefreshLayout topRefreshLayout;
    SwipeRefreshLayout bottomRefreshLayout;
    private ListView menuListView;
    BaseListAdapter<MenuInfo> adapter;
    com.b.a.a.g adapterWrapper;
    ProgressBar progressBar;
    ConfirmDialog dataHelper;
    TextView retryButton;

    /**
     * Handed to MenuAdapter in onCreate as the rows the list shows.
     */
    List<MenuInfo> menuList = new ArrayList<>();

    /**
     * Replaced in onCreate by the menu_type_id extra. It filters the list and is forwarded to
     * AddMenuActivity under the same key.
     */
    String menuTypeId = "";
    private ImageView headerImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_manage);

        findViewById(R.id.image_back).setVisibility(View.VISIBLE);
        findViewById(R.id.image_add).setVisibility(View.VISIBLE);

        headerImage = (ImageView)findViewById(R.id.image_header);
        headerImage.setImageResource(R.drawable.image_small);

        findViewById(R.id.image_add).setOnClickListener(this);

        Intent intent = getIntent();
        menuTypeId = intent.getStringExtra("menu_type_id");
        String menuTypeName = intent.getStringExtra("menu_type_name");

        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText(menuTypeName);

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

        menuListView = (ListView)findViewById(R.id.listview_menu_manage);
        adapter = new MenuAdapter(this, this, menuList);
        adapterWrapper = new com.b.a.a.g(adapter);
        adapterWrapper.f = new MenuAnimationListener(this);
        // The list view is given the wrapper built above rather than MenuAdapter directly.
        menuListView.setAdapter(adapterWrapper);
    }

    // 弹出修改库存的对话框
    static void showStockDialog(MenuManageActivity activity, MenuInfo info) {
        // Builds a dialog showing the item's image, name and price, with an amount field filled
        // with the item's current stock.
        Dialog dialog = new Dialog(activity, R.style.dialog_stock);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_menu_stock, null);
        EditText amountEdit = (EditText) view.findViewById(R.id.edit_amount);
        TextView submitView = (TextView) view.findViewById(R.id.text_submit);
        ((SimpleDraweeView) view.findViewById(R.id.image_menu)).setImageURI(Uri.parse(info.getImage()));
        ((TextView) view.findViewById(R.id.text_menu_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.text_menu_money)).setText("￥" + info.getMoney());
        amountEdit.setText(info.getAmount());
        // Puts the cursor after the filled text; for an amount of "12" it sits at position 2.
        amountEdit.setSelection(amountEdit.getText().toString().length());
        // The submit view starts enabled only if there is a filled amount, and StockTextWatcher is
        // given the submit view for later text changes.
        if (amountEdit.getText().toString().length() > 0) {
            submitView.setEnabled(true);
        } else {
            submitView.setEnabled(false);
        }
        amountEdit.addTextChangedListener(new StockTextWatcher(activity, submitView));
        // The submit listener receives the dialog, the amount field and the item, so it has what
        // it needs to send the new amount and close the dialog.
        submitView.setOnClickListener(new StockSubmitListener(activity, dialog, amountEdit, info));
        dialog.setContentView(view);
        dialog.show();
    }

    static void deleteMenu(MenuManageActivity activity, String menuId) {
        // A delete still pending under deleteTag is cancelled before the new one is sent.
        ShopKeeperApplication.getRequestQueue().cancelRequest(activity.deleteTag);
        ApiRequest request = new ApiRequest<>(activity, null);
        request.callback = new MenuDeleteCallback(activity);
        Map<String,String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("station_id", PrefsUtil.getString("shop_id"));
        params.put("menu_id", menuId);
        request.start("http://shop.menu.example/menu/delete", params, activity.deleteTag);
    }

    static void updateSellStatus(MenuManageActivity activity, String menuId, String status) {
        activity.requestManager.cancelRequest(activity.statusTag);
        ApiRequest request = new ApiRequest<>(activity, MenuStatusInfo.class);
        // The callback keeps the menu id and the requested status alongside the activity.
        request.callback = new MenuStatusCallback(activity, menuId, status);
        Map<String,String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("station_id", PrefsUtil.getString("shop_id"));
        params.put("menu_id", menuId);
        // The status is sent exactly as the caller passed it.
        params.put("status", status);
        request.start("http://shop.menu.example/menu/updateSell", params, activity.statusTag);
    }

    static void updateStock(MenuManageActivity activity, String amount, String menuId, MenuInfo info) {
        activity.requestManager.cancelRequest(activity.stockTag);
        ApiRequest request = new ApiRequest<>(activity, MenuStockInfo.class);
        // The callback keeps the MenuInfo whose stock is being changed.
        request.callback = new MenuStockCallback(activity, info);
        Map<String,String> params = new HashMap<>();
        params.put("version", "v1");
        params.put("station_id", PrefsUtil.getString("shop_id"));
        params.put("menu_id", menuId);
        // The amount goes as the raw text, for example "12", without being parsed here.
        params.put("amount", amount);
        request.start("http://shop.menu.example/menu/updateAmount", params, activity.stockTag);
    }

    private String loadTag = "MenuManageActivity_load";
    /**
     * Package-visible so that other classes in this package can start a reload.
     */
    final void loadMenus() {
        // Cancelling first means a refresh during a load leaves only the newest request running.
        ShopKeeperApplication.getRequestQueue().cancelRequest(loadTag);
        ListRequest<MenuInfo> menuRequest = new ListRequest<>(this, MenuInfo.class);
        menuRequest.callback = new MenuLoadCallback(this);

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("version", "v1"));
        params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));
        params.add(new BasicNameValuePair("menutype_id", menuTypeId));

        // Fetches the used list for menuTypeId, the counterpart of the unused list that
        // AddMenuActivity loads for the same type.
        menuRequest.start("http://shop.menu.example/menu/usedList", params, loadTag);
    }

    /**
     * Each change has its own tag, so a status change does not cancel a stock update that is still
     * pending.
     */
    String statusTag = "MenuManageActivity_menu_status";
    String stockTag = "MenuManageActivity_menu_stock";
    String deleteTag = "MenuManageActivity_menu_delete";

    @Override
    protected void onStart() {
        super.onStart();

        // Reloading on every start covers both the first display and the return from
        // AddMenuActivity after items were added.
        loadMenus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All four tags are cancelled so that no load or change stays pending after the screen
        // stops.
        ShopKeeperApplication.getRequestQueue().cancelRequest(loadTag);
        ShopKeeperApplication.getRequestQueue().cancelRequest(statusTag);
        ShopKeeperApplication.getRequestQueue().cancelRequest(stockTag);
        ShopKeeperApplication.getRequestQueue().cancelRequest(deleteTag);
    }

    @Override
    public final void onRefresh() {
        loadMenus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_add:
                // Opens the add screen for the same menu type, sliding it in from the left.
                Intent intent = new Intent(this, AddMenuActivity.class);
                intent.putExtra("menu_type_id", menuTypeId);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.no_animation);
                break;
            case R.id.button_retry:
                // Brings back the progress bar and hides the retry button before the list is
                // loaded again.
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadMenus();
                break;
        }
    }
}
