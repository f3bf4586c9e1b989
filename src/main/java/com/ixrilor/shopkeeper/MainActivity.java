/*
 * Hosts the main screen: a four-page ViewPager kept in step with four radio buttons, plus start-up
 * work for theme, login, Bluetooth printing and update checks. onCreate applies the night-mode
 * preference and sends the user to LoginActivity when no shop id is stored. Otherwise it creates
 * the shared ShopKeeperApplication.printer and connects it to a bonded device, or asks the user to
 * enable Bluetooth and finishes that setup in onActivityResult. Swipes reach selectTab through
 * onPageSelected, while tab clicks call selectTab and move the pager themselves.
 */
package com.ixrilor.shopkeeper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.umeng.update.UmengUpdateAgent;
import com.ixrilor.shopkeeper.fragment.HomeFragment;
import com.ixrilor.shopkeeper.fragment.StatisticsFragment;
import com.ixrilor.shopkeeper.fragment.MineFragment;
import com.ixrilor.shopkeeper.fragment.OrdersFragment;
import com.ixrilor.shopkeeper.login.LoginActivity;
import com.ixrilor.shopkeeper.me.BluetoothPrinter;
import com.ixrilor.shopkeeper.util.ThemeHelper;
import com.ixrilor.shopkeeper.util.ToastUtil;
import com.ixrilor.shopkeeper.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	public ViewPager viewPager;
	MineFragment mineFragment;
	private FragmentPagerAdapter pagerAdapter;
	private RadioButton tabRadio0;
	private RadioButton tabRadio2;
	private RadioButton tabRadio3;
	private RadioButton tabRadio1;
	View rootView;
	List<Fragment> fragments = new ArrayList<Fragment>();
	List<BluetoothDevice> bondedDeviceList = new ArrayList<BluetoothDevice>();
	private BluetoothAdapter bluetoothAdapter;
	private Set<BluetoothDevice> bondedDevices;
	int bondedCount = 0;
	int lastTabIndex = 0;
	protected ThemeHelper themeHelper;
	private static boolean nightMode = false;

	/**
	 * Checks exactly one of the four radio buttons for an index from 0 to 3; any other index
	 * leaves every button as it was.
	 */
	private void selectTab(int index) {
		if (index == 0) {
			tabRadio0.setChecked(true);
			tabRadio1.setChecked(false);
			tabRadio2.setChecked(false);
			tabRadio3.setChecked(false);
		} else if (index == 1) {
			tabRadio0.setChecked(false);
			tabRadio1.setChecked(true);
			tabRadio2.setChecked(false);
			tabRadio3.setChecked(false);
		} else if (index == 2) {
			tabRadio0.setChecked(false);
			tabRadio1.setChecked(false);
			tabRadio2.setChecked(true);
			tabRadio3.setChecked(false);
		} else if (index == 3) {
			tabRadio0.setChecked(false);
			tabRadio1.setChecked(false);
			tabRadio2.setChecked(false);
			tabRadio3.setChecked(true);
		}
	}

	/**
	 * Runs for swipes and for setCurrentItem calls that change the page, so the radio buttons
	 * follow the visible page.
	 */
	@Override
	public final void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int offset) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the one onCreate uses to ask the user to enable Bluetooth. On
		// RESULT_OK the printer is built and started as in onCreate, and the loop connects only
		// the first device the bonded set yields. This path does not fill bondedDeviceList or
		// bondedCount.
		switch (requestCode) {
		case 2:
			if (resultCode == RESULT_OK) {
				ShopKeeperApplication.printer = new BluetoothPrinter(
						bluetoothHandler);
				if (ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_NONE) {
					ShopKeeperApplication.printer.start();
				}
				bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				bondedDevices = bluetoothAdapter.getBondedDevices();
				if (bondedDevices != null && bondedDevices.size() > 0) {
					for (BluetoothDevice bluetoothDevice : bondedDevices) {
						ShopKeeperApplication.printer.connect(bluetoothDevice);
						break;
					}
				}
			} else {
				ToastUtil.show(this, getString(R.string.bluetooth_not_open));
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab container checks its radio button and jumps to the matching page; false turns
		// off smooth scrolling.
		switch (v.getId()) {
		case R.id.tab0:
			selectTab(0);
			viewPager.setCurrentItem(0, false);
			break;
		case R.id.tab1:
			selectTab(1);
			viewPager.setCurrentItem(1, false);
			break;
		case R.id.tab2:
			selectTab(2);
			viewPager.setCurrentItem(2, false);
			break;
		case R.id.tab3:
			selectTab(3);
			viewPager.setCurrentItem(3, false);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Boolean.parseBoolean gives true only for the text "true" in any letter case, so a
		// missing or other value means day mode. The same preference is parsed again for
		// ThemeHelper.setDayMode below.
		nightMode = Boolean.parseBoolean(PrefsUtil.getString("key_night"));
		ShopKeeperApplication.setNightMode(nightMode);
		// From KitKat the status bar is made translucent before the content view is set.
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
		setContentView(R.layout.activity_station_main);
		rootView = findViewById(R.id.root_view);

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Despite the variable name, this reads the current volume of stream 2, not its maximum.
		// Below 5 it is raised to 7 with flags value 8.
		int maxRingVolume = audioManager.getStreamVolume(2);
		if (maxRingVolume < 5)
			audioManager.setStreamVolume(2, 7, 8);

		// Without a stored shop id the activity opens LoginActivity and finishes. The return skips
		// all Bluetooth, pager and update setup, so those fields stay unset in that case.
		if (TextUtils.isEmpty(PrefsUtil.getString("shop_id"))) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			return;
		}

		new Thread(new StartupTask(this)).start();

		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Devices without Bluetooth have no default adapter
		bondedDevices = bluetoothAdapter != null ? bluetoothAdapter.getBondedDevices() : null;
		// The enable check uses the application-wide adapter. When Bluetooth is off, printer setup
		// waits for the result of request code 2 in onActivityResult.
		if (ShopKeeperApplication.bluetoothAdapter == null) {
			ToastUtil.show(this, getString(R.string.device_not_support_bluetooth));
		} else {
			if (!ShopKeeperApplication.bluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, 2);
			} else {
				ShopKeeperApplication.printer = new BluetoothPrinter(
						bluetoothHandler);
				if (ShopKeeperApplication.printer.getState() == BluetoothPrinter.STATE_NONE) {
					ShopKeeperApplication.printer.start();
				}
				// All bonded devices are copied into bondedDeviceList and the first one is
				// connected. With none bonded, the printer is started but not connected.
				if (bondedDevices != null && bondedDevices.size() > 0) {
					bondedCount = bondedDevices.size();
					bondedDeviceList.addAll(bondedDevices);
					ShopKeeperApplication.printer
							.connect(bondedDeviceList.get(0));
				}
			}
		}

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// Keep the offscreen tab pages in memory
		viewPager.setOffscreenPageLimit(3);

		tabRadio0 = (RadioButton) findViewById(R.id.radio0);
		tabRadio1 = (RadioButton) findViewById(R.id.radio1);
		tabRadio2 = (RadioButton) findViewById(R.id.radio2);
		tabRadio3 = (RadioButton) findViewById(R.id.radio3);

		findViewById(R.id.tab0).setOnClickListener(this);
		findViewById(R.id.tab1).setOnClickListener(this);
		findViewById(R.id.tab2).setOnClickListener(this);
		findViewById(R.id.tab3).setOnClickListener(this);

		// Fragments are added in tab order, so list indices 0 to 3 match the radio and
		// setCurrentItem indices; mineFragment is also kept in a field.
		Fragment homeFragment = new HomeFragment();
		Fragment ordersFragment = new OrdersFragment();
		Fragment statisticsFragment = new StatisticsFragment();
		mineFragment = new MineFragment();
		fragments.add(homeFragment);
		fragments.add(ordersFragment);
		fragments.add(statisticsFragment);
		fragments.add(mineFragment);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);

		selectTab(0);
		viewPager.setCurrentItem(0, false);

		// The listener is registered before the Umeng update check starts, so the check's result
		// has somewhere to go.
		UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
		UmengUpdateAgent.update(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not finish this activity. It launches the home screen in a new task, leaving
		// this one in the background, and returns true to consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		viewPager.setCurrentItem(1, false);
	}

	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so the
	 * handler exists when the printer is created even though it is declared last.
	 */
	private final Handler bluetoothHandler = new BluetoothHandler(this);
}
