/*
 * Searches this shop's orders by keyword and lists the matches. onCreate wires the list view to an
 * OrderAdapter over the orders list and an item click listener, and attaches a SearchTextWatcher
 * to the keyword input. search() sends the current keyword field with the shop id and registers a
 * SearchCallback for this activity. A single request tag lets each new search cancel one still
 * pending, and onStop cancels it when the screen stops.
 */
package com.ixrilor.shopkeeper.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.OrderInfo;
import com.ixrilor.shopkeeper.network.ListRequest;
import com.ixrilor.shopkeeper.util.BaseListAdapter;
import com.ixrilor.shopkeeper.util.ClearAutoCompleteTextView;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SearchOrderActivity extends BaseActivity implements View.OnClickListener {
	
	private ClearAutoCompleteTextView keywordInput;
	String keyword;
	ListView resultList;
	BaseListAdapter<OrderInfo> adapter;
	/**
	 * Passed to the adapter in onCreate as the list of orders it displays.
	 */
	List<OrderInfo> orders = new ArrayList<OrderInfo>();
	TextView emptyView;
	ProgressBar progressBar;
	TextView refreshButton;
	
	private String searchTag = "SearchOrderActivity_search";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchorder);
		
		findViewById(R.id.activity_searchorder_backbtn).setOnClickListener(this);
		resultList = (ListView) findViewById(R.id.activity_searchorder_listview);
		adapter = new OrderAdapter(SearchOrderActivity.this, SearchOrderActivity.this, orders);
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new ItemClickListener(SearchOrderActivity.this));
		progressBar = (ProgressBar) findViewById(R.id.activity_orderlist_progressbar);
		emptyView = (TextView) findViewById(R.id.activity_searchorderlist_empty);
		refreshButton = (TextView) findViewById(R.id.activity_orderlist_refreshbutton);
		refreshButton.setOnClickListener(this);
		
		keywordInput = (ClearAutoCompleteTextView) findViewById(R.id.activity_searchorder_keyword_input);
		keywordInput.addTextChangedListener(new SearchTextWatcher(SearchOrderActivity.this));
	}
	
	final void search(){
		// Cancelling first means a burst of search calls leaves only the last request pending.
		ShopKeeperApplication.getRequestQueue().cancelAll(searchTag);
		ListRequest<OrderInfo> request = new ListRequest<OrderInfo>(SearchOrderActivity.this, OrderInfo.class);
		request.listener = new SearchCallback(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("version", ""));
		params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));
		// keyword is read as it stands when search runs; this method does not set it.
		params.add(new BasicNameValuePair("keyword", keyword));
		request.fetch("http://api.example/order/search", params, searchTag);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_searchorder_backbtn:
			finish();
			// Passing 0 for both animations closes the screen with no exit transition.
			overridePendingTransition(0, 0);
			break;
		case R.id.activity_orderlist_refreshbutton:
			// Shows the spinner and hides the refresh button, then repeats the search with the
			// current keyword.
			progressBar.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.GONE);
			search();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		// Drops a search still queued under the tag once the screen is no longer visible.
		ShopKeeperApplication.getRequestQueue().cancelAll(searchTag);
		super.onStop();
	}

}
