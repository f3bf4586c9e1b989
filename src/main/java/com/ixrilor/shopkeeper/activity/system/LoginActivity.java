/*
 * Login screen: reads phone and password, checks that neither is blank after trimming, shows a
 * loading dialog and hands them to SystemPresenter.userLogin, whose result comes back through the
 * LoginView callbacks. A successful login saves the shop id and replaces this screen with the main
 * screen. A login that returns an application id instead opens the registration-progress screen
 * and keeps this one on the back stack. The same onClick also toggles password visibility and
 * opens the phone-check screen with request 0 for password recovery or 1 for registration. On
 * start it asks Bugly for upgrade information.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.main.MainActivity;
import com.ixrilor.shopkeeper.activity.system.presenter.SystemPresenter;
import com.ixrilor.shopkeeper.activity.system.view.LoginView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DeviceUtils;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.editText_phone)
    EditText mPhoneEditText;
    @BindView(R.id.editText_password)
    EditText mPasswordEditText;
    @BindView(R.id.imageView_password_visible)
    ImageView mVisibleImageView;

    private SystemPresenter systemPresenter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        systemPresenter = new SystemPresenter(this);
        loadUpgradeInfo();
    }

    private void loadUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo != null) {
            Log.e("UpgradeInfo", upgradeInfo.versionCode + "");
            // Triggers an upgrade check only when Bugly reports a version code above the installed
            // one, e.g. reported 12 against installed 11; equal or lower codes, or no info at all,
            // do nothing.
            if (upgradeInfo.versionCode > DeviceUtils.getVersionCode(this)) {
                Beta.checkUpgrade();
            }
        }
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.button_login, R.id.imageView_password_visible, R.id.textView_forget_password, R.id.textView_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_login:
                String account = mPhoneEditText.getText().toString().trim();
                String password = mPasswordEditText.getText().toString().trim();
                if (checkLogin(account, password)) {
                    showLoadingDialog(getResources().getString(R.string.login_loading));
                    systemPresenter.userLogin(account, password);
                }
                break;
            case R.id.imageView_password_visible:
                // The icon's selected state records whether the password is shown, so each tap
                // flips both the state and the input type together.
                if (mVisibleImageView.isSelected()) {
                    mVisibleImageView.setSelected(false);
                    mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mVisibleImageView.setSelected(true);
                    mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.textView_forget_password:
                // The request extra tells PhoneCheckActivity where to go after the code step: 0
                // leads on to password reset.
                startActivity(new Intent(LoginActivity.this, PhoneCheckActivity.class).putExtra("request", 0));
                break;
            case R.id.textView_register:
                startActivity(new Intent(LoginActivity.this, PhoneCheckActivity.class).putExtra("request", 1));
                break;
        }
    }

    /**
     * Both values arrive trimmed, so an input of only spaces counts as empty and yields the hint
     * toast.
     */
    private boolean checkLogin(String account, String password) {
        boolean isCorrect = true;
        if (account.length() <= 0 || password.length() <= 0) {
            showToast(getString(R.string.login_hint));
            isCorrect = false;
        }
        return isCorrect;
    }

    @Override
    public void loginSuccess(String shopId) {
        dismissLoadingDialog();
        // Store the shop id before leaving, and finish so back navigation does not return to the
        // login form.
        LoginSP.saveShopId(this, shopId);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void loginScheduleSuccess(String shopApplyId) {
        dismissLoadingDialog();
        startActivity(new Intent(LoginActivity.this, RegisterScheduleActivity.class).putExtra("shopApplyId", shopApplyId));
    }

    @Override
    public void failed(String reason) {
        dismissLoadingDialog();
        showToast(reason);
    }

}
