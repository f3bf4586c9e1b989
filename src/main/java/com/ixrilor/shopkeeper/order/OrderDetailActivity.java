/*
 * Shows one order fetched by the order_id intent extra, lets the shop move it on with a single
 * action button, and prints a receipt on a connected Bluetooth printer. onCreate binds every view
 * and then starts loadOrderDetail, which sends a tagged request carrying a DetailCallback for this
 * activity. showDetail fills the screen from an OrderDetailModule and stores its numeric status.
 * In onClick, that status decides whether the action button sends the confirm or the delivery
 * request, and the print branch reads the orderDetail field. Each kind of request has its own tag,
 * so a resend cancels the older copy, and onStop cancels all three.
 */
package com.ixrilor.shopkeeper.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.me.PrinterHelper;
import com.ixrilor.shopkeeper.me.ReceiptFormatter;
import com.ixrilor.shopkeeper.module.MenuItem;
import com.ixrilor.shopkeeper.module.OrderDetailModule;
import com.ixrilor.shopkeeper.network.ApiRequest;
import com.ixrilor.shopkeeper.util.AlertUtil;
import com.ixrilor.shopkeeper.util.ConfirmDialog;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
	
	private String orderId;
	OrderDetailModule orderDetail;
	private LayoutInflater layoutInflater;
	private ImageView iconView;
	/**
	 * Parsed order status, set by showDetail. It stays 0 until a detail has been shown, so a tap
	 * on the action button before then matches neither branch and does nothing.
	 */
	int status;
	TextView actionButton;
	private LinearLayout menuContainer;
	
	LinearLayout infoLayout, actionLayout;
	ProgressBar progressBar;
	TextView refreshButton;
	
	TextView addressText, nameText, mobileText, ordernumberText, delivertimeText, ordertimeText, confirmtimeText;
	TextView delivermoneyText, couponmoneyText, menuamountText, summoneyText;
	TextView paidBadge, unpaidBadge;
	
	/**
	 * Each request tag groups one kind of request. cancelAll can then drop an older copy before a
	 * resend, and onStop can drop every kind at once.
	 */
	private String getTag = "OrderDetailActivity_get";
	private ConfirmDialog confirmDialog;
	
	private String acceptTag = "OrderDetailActivity_accept";
	private String deliverTag = "OrderDetailActivity_deliver";
	RelativeLayout printButton;
	/**
	 * One formatter instance is reused for the menu block and every total line of the printed
	 * receipt.
	 */
	private ReceiptFormatter textFormatter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetail);

		orderId = getIntent().getStringExtra("order_id");
		
		findViewById(R.id.activity_orderlist_backbtnlayout).setVisibility(View.VISIBLE);
		
		printButton = (RelativeLayout) findViewById(R.id.activity_orderlist_printbtnlayout);
		// INVISIBLE hides the print button but keeps its space in the title bar, unlike GONE.
		printButton.setVisibility(View.INVISIBLE);
		printButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.activity_orderlist_title);
		titleText.setText(getString(R.string.order_detail));
		
		iconView = (ImageView) findViewById(R.id.activity_orderlist_image);
		iconView.setImageResource(R.drawable.btn_list);
		
		actionButton = (TextView) findViewById(R.id.orderdetail_actionbtn);
		actionButton.setOnClickListener(this);
		
		menuContainer = (LinearLayout) findViewById(R.id.orderdetail_menu_layout);
		
		infoLayout = (LinearLayout) findViewById(R.id.activity_orderdetail_infolayout);
		actionLayout = (LinearLayout) findViewById(R.id.activity_orderdetail_actionlayout);
		progressBar = (ProgressBar) findViewById(R.id.activity_orderlist_progressbar);
		refreshButton = (TextView) findViewById(R.id.activity_orderlist_refreshbutton);
		refreshButton.setOnClickListener(this);
		
		addressText = (TextView) findViewById(R.id.orderdetail_address_text);
		nameText = (TextView) findViewById(R.id.orderdetail_name_text);
		mobileText = (TextView) findViewById(R.id.orderdetail_mobile_text);
		ordernumberText = (TextView) findViewById(R.id.orderdetail_ordernumber_text);
		delivertimeText = (TextView) findViewById(R.id.orderdetail_delivertime_text);
		ordertimeText = (TextView) findViewById(R.id.orderdetail_ordertime_text);
		confirmtimeText = (TextView) findViewById(R.id.orderdetail_confirmtime_text);
		delivermoneyText = (TextView) findViewById(R.id.orderdetail_delivermoney_text);
		couponmoneyText = (TextView) findViewById(R.id.orderdetail_couponmoney_text);
		menuamountText = (TextView) findViewById(R.id.orderdetail_menuamount_text);
		summoneyText = (TextView) findViewById(R.id.orderdetail_summoney_text);
		
		paidBadge = (TextView) findViewById(R.id.orderdetail_paid_badge);
		unpaidBadge = (TextView) findViewById(R.id.orderdetail_unpaid_badge);
		
		textFormatter = new ReceiptFormatter();
		
		layoutInflater = getLayoutInflater();
		
		// The fetch starts only after every view is bound, because showDetail writes to all of
		// them.
		loadOrderDetail();
		
	}
	
	private void addMenuItems(List<MenuItem> menuItems){
		// Cleared first so that a refresh which calls showDetail again replaces the rows instead
		// of appending a second copy.
		menuContainer.removeAllViews();
		View itemView;
		TextView nameText, amountText, priceText;
		for(MenuItem item:menuItems){
			itemView = layoutInflater.inflate(R.layout.include_orderdetail_menu_item, null);
			nameText = (TextView) itemView.findViewById(R.id.orderdetail_menu_text);
			amountText = (TextView) itemView.findViewById(R.id.orderdetail_menuitem_amount_text);
			priceText = (TextView) itemView.findViewById(R.id.orderdetail_menumoney_text);
			nameText.setText(item.getName());
			// Concatenation turns the value into text, so a numeric value is shown as digits
			// rather than taken by setText(int) as a string resource id.
			amountText.setText(item.getAmount()+"");
			priceText.setText(item.getMoney()+"");
			menuContainer.addView(itemView);
		}
	}
	
	/**
	 * Copies every field of the module into its view, rebuilds the menu rows, and picks the badge,
	 * the action button text and the title from the pay status and order status.
	 */
	void showDetail(OrderDetailModule module){
		addressText.setText(module.getAddress());
		nameText.setText(module.getName());
		mobileText.setText(module.getMobile());
		ordernumberText.setText(module.getOrdernumber());
		delivertimeText.setText(module.getDelivertime());
		ordertimeText.setText(module.getOrdertime());
		confirmtimeText.setText(module.getConfirmtime());
		delivermoneyText.setText(module.getDelivermoney()+"");
		couponmoneyText.setText(module.getCouponmoney()+"");
		menuamountText.setText(module.getMenuamount()+"");
		summoneyText.setText(module.getSummoney()+"");
		addMenuItems(module.getMenus());
		// paystatus "0" means the order is not paid yet
		if("0".equals(module.getPaystatus())){
			unpaidBadge.setVisibility(View.VISIBLE);
			paidBadge.setVisibility(View.GONE);
		} else {
			unpaidBadge.setVisibility(View.GONE);
			paidBadge.setVisibility(View.VISIBLE);
		}
		actionLayout.setVisibility(View.VISIBLE);
		// Status must be a decimal integer string; a null or non-numeric value makes parseInt
		// throw NumberFormatException.
		status = Integer.parseInt(module.getStatus());
		// Only statuses 10 and 20 offer a next step. For example, status 50 hides the whole action
		// layout right after it was made visible above.
		if(status==10){
			actionButton.setText(getString(R.string.order_action_10));
		} else if(status==20){
			actionButton.setText(getString(R.string.order_action_20));
		} else {
			actionLayout.setVisibility(View.GONE);
		}
		// The format receives the order's position first and the status label second. A status
		// other than 10, 20, 50, 60 or 80 gets an empty label.
		String format = getResources().getString(R.string.order_title_format);
		String statusText;
		if(status==10){
			statusText = getString(R.string.order_status_10);
		} else if(status==20){
			statusText = getString(R.string.order_status_20);
		} else if(status==50){
			statusText = getString(R.string.order_status_50);
		} else if(status==60){
			statusText = getString(R.string.order_status_60);
		} else if(status==80){
			statusText = getString(R.string.order_status_80);
		} else {
			statusText = "";
		}
		titleText.setText(String.format(format, module.getPosition(), statusText));
	}
	 
	final void loadOrderDetail(){
		// Dropping any earlier fetch first means only the latest request stays queued, for example
		// after several taps on refresh.
		ShopKeeperApplication.getRequestQueue().cancelAll(getTag);
		ApiRequest<OrderDetailModule> request = new ApiRequest<OrderDetailModule>(OrderDetailActivity.this, OrderDetailModule.class);
		request.callback = new DetailCallback(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("version", ""));
		// The shop id comes from saved preferences and the order id from the intent; if the extra
		// was missing, orderId is null here.
		params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));
		params.add(new BasicNameValuePair("order_id", orderId));
		request.send("http://api.example/order/detail", params, getTag);
	}

	@Override
	protected void onStop() {
		// Cancels the fetch, confirm and delivery requests still queued under their tags when the
		// screen stops, so a later visit starts fresh.
		ShopKeeperApplication.getRequestQueue().cancelAll(getTag);
		ShopKeeperApplication.getRequestQueue().cancelAll(acceptTag);
		ShopKeeperApplication.getRequestQueue().cancelAll(deliverTag);
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_orderlist_refreshbutton:
			// Shows the spinner and hides the refresh button while the fetch runs again.
			progressBar.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.GONE);
			loadOrderDetail();
			break;
		case R.id.orderdetail_dialogbtn:
			// Built on the first tap only, with a listener bound to this activity, and reused on
			// later taps.
			if(confirmDialog==null){
				confirmDialog = new ConfirmDialog(OrderDetailActivity.this, getString(R.string.orderdetail_dialog_title), getString(R.string.orderdetail_dialog_message), new DialogConfirmListener(this));
			}
			confirmDialog.show();
			break;
		case R.id.orderdetail_actionbtn:
			// Status 10 posts the confirm request and status 20 the delivery request, both as form
			// fields. Each branch shows a progress dialog first and cancels any pending request
			// with the same tag, so repeated taps leave one request in flight.
			if(status==10){
				AlertUtil.showProgress(OrderDetailActivity.this, getResources().getString(R.string.loading));
				ShopKeeperApplication.getRequestQueue().cancelAll(acceptTag);
				ApiRequest<OrderDetailModule> request = new ApiRequest<OrderDetailModule>(OrderDetailActivity.this, null);
				request.callback = new ConfirmCallback(this);
				Map<String, String> params = new HashMap<String, String>();
				params.put("version", "");
				params.put("station_id", PrefsUtil.getString("shop_id"));
				params.put("order_id", orderId);
				request.sendForm("http://api.example/order/confirm", params, acceptTag);
			} else if(status==20){
				AlertUtil.showProgress(OrderDetailActivity.this, getResources().getString(R.string.loading));
				ShopKeeperApplication.getRequestQueue().cancelAll(deliverTag);
				ApiRequest<OrderDetailModule> request = new ApiRequest<OrderDetailModule>(OrderDetailActivity.this, null);
				request.callback = new DeliverCallback(this);
				Map<String, String> params = new HashMap<String, String>();
				params.put("version", "");
				params.put("station_id", PrefsUtil.getString("shop_id"));
				params.put("order_id", orderId);
				request.sendForm("http://api.example/order/delivery", params, deliverTag);
			}
			break;
		case R.id.activity_orderlist_printbtnlayout:
			// Printing needs loaded order data and a printer in STATE_CONNECTED. With no data the
			// method shows a toast and returns; with no connected printer it shows the nosupport
			// message.
			if(orderDetail==null){
				ToastUtil.show(OrderDetailActivity.this, "");
				return ;
			}
			if (ShopKeeperApplication.printer != null 
					&& ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_CONNECTED) {
				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});

				// One builder serves every separator and is cleared with delete(0, length) before
				// each reuse.
				StringBuilder builder = new StringBuilder();

				PrinterHelper.print(OrderDetailActivity.this, "");
				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});

				builder.delete(0, builder.length());
				// A separator of 32 dash characters. This first one has no trailing newline, while
				// each later separator appends one.
				for (int i = 0; i < 32; i++) {
					builder.append("-");
				}
				PrinterHelper.print(OrderDetailActivity.this, builder.toString());

				ShopKeeperApplication.printer.write(new byte[]{});

				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				map.put("", orderDetail.getDelivertime()+"\n");
				map.put("", orderDetail.getName()+"\n");
				map.put("", orderDetail.getMobile()+"\n");
				map.put("", orderDetail.getAddress()+"\n");
				PrinterHelper.print(OrderDetailActivity.this, ReceiptFormatter.formatMap(map));
				ShopKeeperApplication.printer.write(new byte[]{});

				builder.delete(0, builder.length());
				for (int i = 0; i < 32; i++) {
					builder.append("-");
				}
				builder.append("\n");
				PrinterHelper.print(OrderDetailActivity.this, builder.toString());

				ShopKeeperApplication.printer.write(new byte[]{});

				// The order's menu items are formatted by the shared textFormatter into the
				// receipt's item block.
				PrinterHelper.print(OrderDetailActivity.this, textFormatter.formatMenus(orderDetail.getMenus()));

				ShopKeeperApplication.printer.write(new byte[]{});

				builder.delete(0, builder.length());
				for (int i = 0; i < 32; i++) {
					builder.append("-");
				}
				builder.append("\n");
				PrinterHelper.print(OrderDetailActivity.this, builder.toString());
				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});
				// Totals: first the menu amount and money line, then the coupon with a leading
				// minus, so a coupon of 5 prints as -5.
				PrinterHelper.print(OrderDetailActivity.this, textFormatter.formatItem(new MenuItem("", orderDetail.getMenuamount(), orderDetail.getMenumoney())));
				PrinterHelper.print(OrderDetailActivity.this, textFormatter.formatItem(new MenuItem("", "", "-"+orderDetail.getCouponmoney())));

				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});
				builder.delete(0, builder.length());
				for (int i = 0; i < 32; i++) {
					builder.append("-");
				}
				builder.append("\n");
				PrinterHelper.print(OrderDetailActivity.this, builder.toString());

				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});
				// The order's sum money goes on its own line after the last separator.
				PrinterHelper.print(OrderDetailActivity.this, textFormatter.formatItem(new MenuItem("", "", orderDetail.getSummoney())));

				ShopKeeperApplication.printer.write(new byte[]{});
				ShopKeeperApplication.printer.write(new byte[]{});
				
				builder.delete(0, builder.length());
				// Four newlines advance the paper after the final line.
				builder.append("\n\n\n\n");
				PrinterHelper.print(OrderDetailActivity.this, builder.toString());
			} else {
				ToastUtil.show(OrderDetailActivity.this, getString(R.string.nosupport));
			}
			break;
		default:
			break;
		}
	}

}
