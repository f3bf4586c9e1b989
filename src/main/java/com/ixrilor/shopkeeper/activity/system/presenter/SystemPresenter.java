/*
 * Builds the parameters for login, code, password reset, registration load data, registration
 * progress and the registration upload, then sends them through BasePresenter's helpers. Each
 * request carries a fixed identify number, and onHttpReqConnSuccess or onHttpUploadSuccess
 * switches on it to choose the parsing and the view callback. Each constructor stores one view and
 * leaves the other four null, so a presenter serves only the requests whose replies go to that
 * view. Every failure path ends in showFailReason.
 */
package com.ixrilor.shopkeeper.activity.system.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.activity.system.model.City;
import com.ixrilor.shopkeeper.activity.system.model.Schedule;
import com.ixrilor.shopkeeper.activity.system.view.LoginView;
import com.ixrilor.shopkeeper.activity.system.view.PasswordBackView;
import com.ixrilor.shopkeeper.activity.system.view.PhoneView;
import com.ixrilor.shopkeeper.activity.system.view.RegisterScheduleView;
import com.ixrilor.shopkeeper.activity.system.view.RegisterView;
import com.ixrilor.shopkeeper.base.BasePresenter;
import com.ixrilor.shopkeeper.http.HttpRequestCallBack;
import com.ixrilor.shopkeeper.http.HttpUploadCallBack;
import com.ixrilor.shopkeeper.util.DateTimeUtils;
import com.ixrilor.shopkeeper.util.SignUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemPresenter extends BasePresenter implements HttpRequestCallBack, HttpUploadCallBack {

	/**
	 * Each constructor sets only one of these five; the success branches for identify 16, 37, 38
	 * and 41 use their view without a null check, so the matching constructor must have been used.
	 */
	private LoginView loginView;
	private PhoneView phoneView;
	private PasswordBackView passwordBackView;
	private RegisterView registerView;
	private RegisterScheduleView registerScheduleView;

	public SystemPresenter(LoginView view) {
		loginView = view;
	}

	public SystemPresenter(PhoneView view) {
		phoneView = view;
	}

	public SystemPresenter(PasswordBackView view){
		this.passwordBackView = view;
	}

	public SystemPresenter(RegisterView view){
		this.registerView = view;
	}

	public SystemPresenter(RegisterScheduleView view){
		this.registerScheduleView = view;
	}

	/**
	 * Identify 16 routes the reply to loginView.
	 */
	public void userLogin(String account,String password) {
		Map<String, String> maps = new HashMap<>();
		maps.put("version", "v1");
		maps.put("account",account);
		maps.put("password",password);
		httpSingleRequest("https://api.merchant.example/v2plogin", maps, 16, this);
	}

	public void getCode(String mobile){
		Map<String, String> maps = new HashMap<>();
		maps.put("version", "v1");
		maps.put("mobile",mobile);
		maps.put("timestamp", DateTimeUtils.getCurrentStamp());
		// Only mobile and timestamp go into the signed map, and the TreeMap hands them to
		// SignUtils in sorted key order; version is sent but not signed.
		Map<String, String> paramsSign = new TreeMap<>();
		paramsSign.put("mobile",mobile);
		paramsSign.put("timestamp",DateTimeUtils.getCurrentStamp());
		String sign = SignUtils.getSign(paramsSign);
		maps.put("sign", sign);
		httpSingleRequest("https://api.merchant.example/v2pcode", maps, 37, this);
	}

	public void resetPassword(String mobile,String code,String password){
		Map<String, String> maps = new HashMap<>();
		maps.put("version", "v1");
		maps.put("mobile",mobile);
		maps.put("code",code);
		maps.put("password",password);
		httpSingleRequest("https://api.merchant.example/v2pforget", maps, 38, this);
	}

	/**
	 * Sent as GET, unlike the POSTs above; identify 39 delivers the city list to whichever
	 * registration view is set.
	 */
	public void getRegisterLoadInfo(){
		Map<String, String> maps = new HashMap<>();
		maps.put("version", "v1");
		httpGetSingleRequest("https://api.merchant.example/v2preload", maps, 39, this);
	}

	public void getRegisterInfo(String shopapplyid){
		Map<String, String> maps = new HashMap<>();
		maps.put("version", "v1");
		maps.put("shopapplyid",shopapplyid);
		httpGetSingleRequest("https://api.merchant.example/v2progress", maps, 41, this);
	}

	/**
	 * The text fields go with the files through httpUploadFile; the result comes back to
	 * onHttpUploadSuccess with identify 40, and progress comes back through onHttpUploadProgress.
	 */
	public void register(String shopapply_id,String mobile,String code,String password,String name,String linkman,String city_id,String area_id,String address,String salesman_mobile, Map<String,File> files){
		Map<String,String> maps = new HashMap<>();
		maps.put("version", "v1");
		maps.put("shopapply_id",shopapply_id);
		maps.put("mobile",mobile);
		maps.put("code",code);
		maps.put("password",password);
		maps.put("name",name);
		maps.put("linkman",linkman);
		maps.put("city_id",city_id);
		maps.put("area_id",area_id);
		maps.put("address",address);
		maps.put("salesman_mobile",salesman_mobile);
		httpUploadFile("https://api.merchant.example/v2preg", maps, files, 40, this);
	}

	@Override
	public void onHttpReqConnSuccess(int identify, String response) {
		// An identify with no case falls through, so no view callback runs.
		switch (identify) {
			case 16:
				try {
					JSONObject rootObject = new JSONObject(response);
					// optInt gives 0 for a missing type, so any value but 1, including a missing
					// field, takes the branch that reports shopapplyid.
					int type = rootObject.optInt("type");
					if (type == 1) {
						loginView.loginSuccess(rootObject.optString("shopid"));
					}else {
						loginView.loginScheduleSuccess(rootObject.optString("shopapplyid"));
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
				break;
			case 37:
				phoneView.getCodeSuccess();
				break;
			case 38:
				passwordBackView.getPasswordBackSuccess();
				break;
			case 39:
				try {
					JSONObject rootObject = new JSONObject(response);
					// Gson needs the TypeToken to build List<City>, because the element type is
					// not kept at run time.
					JSONArray cityArray = rootObject.optJSONArray("businessarea");
					List<City> cityList = new Gson().fromJson(cityArray.toString(),new TypeToken<List<City>>(){}.getType());
					if (registerView != null){
						registerView.getRegisterLoadInfoSuccess(rootObject.optString("example"),cityList);
					}
					if (registerScheduleView != null){
						registerScheduleView.getRegisterLoadInfoSuccess(rootObject.optString("example"),cityList);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
				break;
			case 41:
				try {
					JSONObject rootObject = new JSONObject(response);
					// The parsed root is turned back into text so Gson maps the whole reply onto
					// Schedule.
					Schedule schedule = new Gson().fromJson(rootObject.toString(),Schedule.class);
					registerScheduleView.getRegisterScheduleSuccess(schedule);
				}catch (JSONException e){
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public void onHttpUploadSuccess(int identify, String response) {
	 	switch (identify){
			case 40:
				try {
					JSONObject rootObject = new JSONObject(response);
					// Both views get the shopapply_id from the reply, but only the view that was
					// set is called.
					if (registerView != null) {
						registerView.registerSuccess(rootObject.optString("shopapply_id"));
					}
					if (registerScheduleView != null){
						registerScheduleView.updateSuccess(rootObject.optString("shopapply_id"));
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public void onHttpUploadProgress(long currentBytes, long totalBytes) {
		// The percentage is truncated: 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99. With
		// totalBytes 0 the double division gives NaN, which casts to 0, or Infinity, which casts
		// to Integer.MAX_VALUE.
		if (registerView != null) {
			registerView.submitProgress((int) (currentBytes * 1.0 / totalBytes * 100));
		}
		if (registerScheduleView != null) {
			registerScheduleView.submitProgress((int) (currentBytes * 1.0 / totalBytes * 100));
		}
	}

	@Override
	public void onHttpUploadFailure(int statusCode, String error_msg) {
		// A failure with no JSON body always shows the generic network-error text and ignores
		// error_msg.
		showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
	}

	@Override
	public void onHttpUploadFailure(int statusCode, JSONObject response) {
		// status is read from the body, not from statusCode. Only 400 shows the server's message;
		// any other value, including a missing one read as 0, shows the generic text.
		int status = response.optInt("status");
		String failReason = response.optString("message");
		switch (status){
			case 400:
				showFailReason(failReason);
				break;
			default:
				showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
				break;
		}
	}

	@Override
	public void onHttpReqConnFailure(int statusCode, JSONObject response) {
		int status = response.optInt("status");
		String failReason = response.optString("message");
		switch (status){
			case 400:
				showFailReason(failReason);
				break;
			default:
				showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
				break;
		}
	}

	@Override
	public void onHttpReqConnFailure(int statusCode, String error_msg) {
		showFailReason(ShopApplication.getInstance().getString(R.string.app_net_error));
	}

	/**
	 * Sends the message to every view that is set, which is normally just the one stored by the
	 * constructor.
	 */
	private void showFailReason(String failReason){
		if (loginView != null) {
			loginView.failed(failReason);
		}
		if (phoneView != null){
			phoneView.failed(failReason);
		}
		if (passwordBackView != null){
			passwordBackView.failed(failReason);
		}
		if (registerView != null){
			registerView.failed(failReason);
		}
		if (registerScheduleView != null){
			registerScheduleView.failed(failReason);
		}
	}
}
