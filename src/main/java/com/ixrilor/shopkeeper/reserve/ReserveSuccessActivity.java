/*
 * Shows the success screen for a reservation and sends the user on to ReserveDetailActivity with
 * the reservation id read from the launching intent. The details button, back(View) and the system
 * back key all start that screen with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK. The
 * first two call finish() themselves, while onBackPressed relies on the default back handling to
 * close this screen.
 */
package com.ixrilor.shopkeeper.reserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.ThemeHelper;

public class ReserveSuccessActivity extends Activity implements View.OnClickListener{
	private String reserveId;
	private TextView titleView;
	protected ThemeHelper themeHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			 Window window = getWindow();
        	 WindowManager.LayoutParams params = window.getAttributes();
        	 params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        	 window.setAttributes(params);
        }
		// theme
		themeHelper = new ThemeHelper(this);
        themeHelper.setup();
        themeHelper.apply();
        // night mode
        ThemeHelper.setDayMode(!(Boolean.parseBoolean(PrefsUtil.getString("key_night"))), this);
		super.setContentView(R.layout.reserve_success_layout);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("申请成功");
		findViewById(R.id.go_back).setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		// This may be null when the extra is absent, and it is forwarded unchanged to the detail
		// screen.
		reserveId = intent.getStringExtra("reserve_id");
		findViewById(R.id.details_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.details_button:
			Intent intent = new Intent(ReserveSuccessActivity.this, ReserveDetailActivity.class);
			intent.putExtra("reserve_id",reserveId);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			break;
		default:break;
		}
	}
	
	public void back(View v){
		Intent intent = new Intent(ReserveSuccessActivity.this, ReserveDetailActivity.class);
		intent.putExtra("reserve_id",reserveId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity first, so the detail screen is started
		// without an explicit finish().
		super.onBackPressed();
		Intent intent = new Intent(ReserveSuccessActivity.this, ReserveDetailActivity.class);
		intent.putExtra("reserve_id",reserveId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
}
