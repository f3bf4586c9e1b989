/*
 * Login screen that checks the typed account and password, sends them as a tagged login request
 * and drives a CircularProgressButton while the request runs. The button's progress value doubles
 * as the request state: 50 marks a request in flight, and -1 or 100 are reset to 0 on the next
 * click. LoginCallback, built with this activity, receives the ShopInfo result. onStop cancels the
 * request by the same tag and re-enables the inputs, so the form can be used again on return.
 */
package com.ixrilor.shopkeeper.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrilor.shopkeeper.BaseActivity;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.system.PhoneCheckActivity;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.module.ShopInfo;
import com.ixrilor.shopkeeper.util.CircularProgressButton;
import com.ixrilor.shopkeeper.util.ClearAutoCompleteTextView;
import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private String username;
    private String password;

    ClearAutoCompleteTextView usernameInput,
            passwordInput;

    CircularProgressButton loginButton;
    private String requestTag = "LoginActivity_login";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                // A click while a request is in flight is ignored, so a second tap cannot send a
                // duplicate login.
                if (loginButton.getProgress() == 50)
                    return;

                // Both fields are trimmed; an empty value shows a hint, shakes that field and
                // stops before any request is built.
                username = usernameInput.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.show(this, getString(R.string.hint_input_username));
                    usernameInput.startShakeAnimation();
                    return;
                }

                password = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(
                            this,
                            getString(R.string.hint_input_password));
                    passwordInput.startShakeAnimation();
                    return;
                }

                // After a finished attempt (progress -1 or 100) this click only resets the button
                // to 0; the next click sends the request.
                if (loginButton.getProgress() == -1
                        || loginButton.getProgress() == 100) {
                    loginButton.setProgress(0);
                } else {
                    loginButton.setProgress(50);
                    // Inputs are locked while the request runs so the sent credentials match what
                    // is shown.
                    usernameInput.setEnabled(false);
                    usernameInput.setClearIconVisible(false);
                    passwordInput.setEnabled(false);
                    passwordInput.setClearIconVisible(false);

                    // Dropping any earlier request with the same tag keeps at most one login
                    // pending.
                    RequestManager.cancel(requestTag);

                    ApiRequest request = new ApiRequest(this, ShopInfo.class);
                    request.listener = new LoginCallback(this);

                    Map<String, String> options = new HashMap<String, String>();
                    options.put("version", "");
                    options.put("account", username);
                    options.put("password", password);
                    request.execute("https://shop.example/shopkeeper/login",
                            options, requestTag);
                }
                break;

            case R.id.button_sign_up:
                startActivity(new Intent(this, PhoneCheckActivity.class).putExtra("request", 1));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_login);

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(getString(R.string.title_activity_login));

        usernameInput = (ClearAutoCompleteTextView) findViewById(R.id.input_username);
        usernameInput.addTextChangedListener(new UsernameWatcher(this));

        passwordInput = (ClearAutoCompleteTextView) findViewById(R.id.input_password);

        loginButton = (CircularProgressButton) findViewById(R.id.button_login);
        loginButton.setIndeterminateProgressMode(true);
        loginButton.setOnClickListener(this);

        findViewById(R.id.button_sign_up).setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        // The pending login is cancelled by tag, and the button and inputs return to the idle,
        // editable state so the form works when the screen is shown again.
        RequestManager.cancel(requestTag);
        loginButton.setProgress(0);
        usernameInput.setEnabled(true);
        passwordInput.setEnabled(true);
        super.onStop();
    }
}
