/*
 * Loads the stock list for the station id stored under "shop_id" and lets one product's amount be
 * edited and posted back. loadStockList drops any pending list request by its fixed tag and issues
 * a new one handled by StockListCallback. The take-stock button and both swipe layouts all go
 * through it. The amount dialog and the update request are static helpers that take the activity
 * as a parameter and use its package-visible fields. Each update request carries a per-product
 * tag, which lets a repeated confirm and onStop cancel it.
 */
package com.ixrilor.shopkeeper.stock;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.http.ListRequest;
import com.ixrilor.shopkeeper.http.ObjectRequest;
import com.ixrilor.shopkeeper.module.StockInfo;
import com.ixrilor.shopkeeper.module.StockUpdateResult;
import com.ixrilor.shopkeeper.util.BaseListAdapter;
import com.ixrilor.shopkeeper.util.DisplayUtil;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StockTakeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{
	LinearLayout emptyLayout;
	ProgressBar progressBar;
	private ListView listView;
	SwipeRefreshLayout refreshLayout;
	SwipeRefreshLayout secondRefreshLayout;
	/**
	 * The adapter is built over this same list object, and onStop walks it to cancel each
	 * product's update.
	 */
	List<StockInfo> stockInfos = new ArrayList<StockInfo>();
	BaseListAdapter<StockInfo> adapter;
	TextView takeStockButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stock_list_layout);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("库存盘点");
		findViewById(R.id.go_back).setVisibility(View.VISIBLE);
		takeStockButton = (TextView) findViewById(R.id.take_stock_button);
		takeStockButton.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		 emptyLayout = (LinearLayout) findViewById(R.id.error_layout);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new StockListAdapter(this, this, stockInfos);
		listView.setAdapter(adapter);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,  
        		android.R.color.holo_orange_light, android.R.color.holo_red_light);  
        refreshLayout.setOnRefreshListener(this);
        secondRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.second_refresh_layout);
        secondRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,  
        		android.R.color.holo_orange_light, android.R.color.holo_red_light);  
        secondRefreshLayout.setOnRefreshListener(this);
		loadStockList();
	}

	/**
	 * The list tag is fixed, while the update tag is a prefix with the product id appended, so
	 * product "42" uses "StockTakeActivity_update42".
	 */
	private String listRequestTag = "StockTakeActivity_get";
	String updateRequestTag = "StockTakeActivity_update";
	
	private void loadStockList(){
		// Cancelling first means a new refresh or button press replaces a pending load instead of
		// running beside it.
		ShopKeeperApplication.getRequestQueue().cancel(listRequestTag);
		ListRequest<StockInfo> request = new ListRequest<StockInfo>(this, StockInfo.class);
		request.callback = new StockListCallback(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("version", "v1"));
		params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));
		request.execute("http://api.example/check/stocklist", params, listRequestTag);
	}
	
	
	@Override
	public final void onRefresh() {
		loadStockList();
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.take_stock_button:
			// Shows the progress bar and hides the button before loading, and nothing in this
			// method restores them.
			progressBar.setVisibility(View.VISIBLE);
			takeStockButton.setVisibility(View.GONE);
			loadStockList();
			break;
		default:break;
		}
	}
	
	/* 修改库存数量的对话框 */
	static void showTakeStockDialog(StockTakeActivity activity, StockInfo info){
		Dialog dialog = new Dialog(activity, 2131361977);
		View view = activity.getLayoutInflater().inflate(2130968626, null);
		EditText amountEdit = (EditText) view.findViewById(2131558605);
		TextView confirmButton = (TextView) view.findViewById(R.id.details_button);
		amountEdit.setText(info.getAmount());
		// Puts the cursor after the prefilled amount, so typing appends to it.
		amountEdit.setSelection(amountEdit.getText().toString().length());
		// The confirm button starts enabled only when the prefilled amount is non-empty, and the
		// watcher added next is given the same button.
		if(amountEdit.getText().toString().length() > 0){
			confirmButton.setEnabled(true);
		}else{
			confirmButton.setEnabled(false);
		}
		amountEdit.addTextChangedListener(new AmountTextWatcher(activity, confirmButton));
		confirmButton.setOnClickListener(new AmountConfirmListener(activity, dialog, amountEdit, info));
		dialog.setContentView(view);
		dialog.show();
		// The attributes are read from the shown dialog's window and written back with only the
		// width changed to 240 dp converted to pixels.
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = DisplayUtil.dpToPx(activity, 240.0F);
		dialog.getWindow().setAttributes(attributes);
	}
	
	/* 提交修改后的库存数量 */
	static void updateStockAmount(StockTakeActivity activity, String amount, String productId, StockInfo info){
		// A second confirm for the same product cancels its unfinished update under the product's
		// tag, so only its latest amount is still in flight.
		String tag = activity.updateRequestTag + productId;
		activity.requestQueue.cancel(tag);
		ObjectRequest<StockUpdateResult> request = new ObjectRequest<StockUpdateResult>(activity, StockUpdateResult.class);
		// The callback gets the edited StockInfo as well as the activity, while the amount and
		// product id travel only in the form parameters.
		request.callback = new StockUpdateCallback(activity, info);
		Map<String, String> params = new HashMap<String, String>();
		params.put("version", "v1");
		params.put("station_id", PrefsUtil.getString("shop_id"));
		params.put("product_id", productId);
		params.put("amount", amount);
		request.execute("http://api.example/check/amountadd", params, tag);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen drops the pending list request and each product's update. This
		// override does not reload anything when the screen returns.
		requestQueue.cancel(listRequestTag);
		// Rebuilds the same prefix-plus-product-id tags that updateStockAmount used, one for each
		// product currently in the list.
		for (StockInfo info : stockInfos) {
			requestQueue.cancel(updateRequestTag + info.getProduct_id());
		}
	}
}
