/*
 * Splash screen that applies the theme, shows its layout, turns on analytics encryption and starts
 * a SplashTimer given this activity, which SplashHandler is also built with.
 */
package com.ixrilor.shopkeeper;

import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.AnalyticsConfig;
import com.ixrilor.shopkeeper.util.ThemeHelper;

public class SplashActivity extends BaseActivity {

	Handler handler = new SplashHandler(SplashActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.apply(false, this);
		setContentView(R.layout.activity_splash);
		AnalyticsConfig.enableEncrypt(true);
		new SplashTimer(this, (byte) 0).start();
	}

}
