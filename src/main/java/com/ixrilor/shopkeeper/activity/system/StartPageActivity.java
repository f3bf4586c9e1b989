/*
 * Splash screen that waits two seconds, makes sure the read-storage and modify-audio-settings
 * permissions are granted, and then opens the main screen or the login screen. A denied request
 * shows a dialog that leads to the app's settings page.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.main.MainActivity;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DeviceUtils;
import com.ixrilor.shopkeeper.util.DialogUtils;
import com.ixrilor.shopkeeper.util.PermissionUtils;

/**
 * 启动页面
 */
public class StartPageActivity extends BaseActivity {


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_page);
    }

    @Override
    public void initView() {
        // After a 2000 ms delay the permission check runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
            }
        }, 2000);
    }

    @Override
    public void setListener() {
    }

    private static final int PERMISSION_REQUEST_CODE = 10;


    /**
     * Both permissions must be granted before toNext runs.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
            .permission.MODIFY_AUDIO_SETTINGS};


    private void requestPermissions() {

        if (PermissionUtils.hasPermissions(permissions)) {
            // 已拥有所需权限
            toNext();
        } else {
            // 请求读取存储和音频设置权限
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }

    }

    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DeviceUtils.startAppSettings(StartPageActivity.this);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // toNext runs only for this request code with all permissions granted. Otherwise the
        // settings dialog is shown.
        if (PERMISSION_REQUEST_CODE == requestCode && PermissionUtils.hasAllPermissionGranted(grantResults)) {
            toNext();
        } else {
            DialogUtils.showSingleWithMessageDialog(this, getResources().getString(R.string.app_permissions), "去设置", onClickListener);
        }

    }

    private void toNext() {
        // Forces the window out of fullscreen before the next screen starts.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // A remembered shop id from LoginSP skips login and goes to MainActivity. This activity
        // then finishes so back does not return to it.
        if (LoginSP.isRememberShopId(StartPageActivity.this)) {
            startActivity(new Intent(StartPageActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(StartPageActivity.this, LoginActivity.class));
        }
        this.finish();
    }
}
