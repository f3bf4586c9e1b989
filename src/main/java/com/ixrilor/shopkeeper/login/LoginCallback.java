package com.ixrilor.shopkeeper.login;

import android.content.Intent;

import com.ixrilor.shopkeeper.MainActivity;
import com.ixrilor.shopkeeper.ShopKeeperApplication;
import com.ixrilor.shopkeeper.module.ShopInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The login's answer: the shop is saved and the main screen opens; a failure shows its message
 * and gives the inputs back.
 */
class LoginCallback implements ApiRequest.Listener<ShopInfo> {

    private final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopInfo info) {
        ShopKeeperApplication.saveShopInfo(info);
        activity.loginButton.setProgress(100);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.loginButton.setProgress(-1);
        activity.usernameInput.setEnabled(true);
        activity.passwordInput.setEnabled(true);
        ToastUtil.show(activity, message);
    }
}
