/*
 * Shows one web page in a WebView, with its title and URL taken from the launching intent's
 * "title" and "url" extras, JavaScript enabled, and a progress bar. WebChromeHandler and WebClient
 * receive this activity. Progress work goes through runProgressTask to a single-thread executor,
 * so queued tasks run one at a time in submission order. Both back paths step back through the
 * page history, resetting the progress state, and leave only when no history is left.
 */
package com.ixrilor.shopkeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.util.ThemeHelper;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyWebActivity extends Activity {
	ProgressBar progressBar;
	ExecutorService executor;
	int loadProgress = 0;
	boolean pageLoading = false;
	private WebView webView;
	private String title;
	private String url;
	private TextView titleView;
	protected ThemeHelper themeHelper;

	// Runs a progress task for the page on the single-thread executor
	static void runProgressTask(MyWebActivity activity, int progress) {
		// The Thread object serves only as a Runnable here; the executor's worker calls its run
		// method, and it is never started on its own.
		activity.executor.execute(new Thread(new ProgressTask(activity, progress)));
	}

	/**
	 * Zeros the progress counter and returns the new value, so a caller can reset and use it in
	 * one expression.
	 */
	static int resetLoadProgress(MyWebActivity activity) {
		activity.loadProgress = 0;
		return 0;
	}

	/**
	 * Takes a View so it can act as a click handler. Before goBack it sets the bar to 0 and
	 * visible and clears pageLoading and loadProgress, so the previous page's progress counts from
	 * zero; with no history it finishes.
	 */
	public void back(View v) {
		if (webView.canGoBack()) {
			progressBar.setProgress(0);
			progressBar.setVisibility(View.VISIBLE);
			pageLoading = false;
			loadProgress = 0;
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			progressBar.setProgress(0);
			progressBar.setVisibility(View.VISIBLE);
			pageLoading = false;
			loadProgress = 0;
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			p.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(p);
		}
		themeHelper = new ThemeHelper(this);
		themeHelper.setup();
		themeHelper.apply();
		ThemeHelper.setDayMode(!Boolean.parseBoolean(PrefsUtil.getString("key_night")),
				this);
		setContentView(R.layout.activity_my_web);
		findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.action_bar_title_tv);
		// The executor is created before the chrome client is attached, so progress callbacks can
		// already submit tasks.
		executor = Executors.newSingleThreadExecutor();
		Intent intent = getIntent();
		// Without an intent, title and url stay null.
		if (intent != null) {
			title = intent.getStringExtra("title");
			url = intent.getStringExtra("url");
		}

		titleView.setText(title);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);
		webView.setWebChromeClient(new WebChromeHandler(this));
		webView.setWebViewClient(new WebClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
}
