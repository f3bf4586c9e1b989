/*
 * Verifies a phone number by SMS code as the shared first step of password recovery and
 * registration. The request extra, defaulting to 0, selects the next screen: 0 opens
 * PasswordBackActivity and any other value RegisterActivity, each receiving the trimmed mobile and
 * code. Requesting a code validates the number, calls SystemPresenter.getCode and shows a loading
 * dialog; getCodeSuccess then starts a 60-second countdown driven by a Handler that disables the
 * get-code button until it expires. onDestroy removes pending ticks so the runnable stops touching
 * the button once the screen is gone.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.system.presenter.SystemPresenter;
import com.ixrilor.shopkeeper.activity.system.view.PhoneView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.util.PhoneUtils;

public class PhoneCheckActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.editText_phone)
    EditText mPhoneEditText;
    @BindView(R.id.editText_code)
    EditText mCodeEditText;
    @BindView(R.id.button_code)
    Button mCodeButton;

    private SystemPresenter systemPresenter;
    /**
     * Countdown state shared between startTime and the runnable; it is reset to 60 on each
     * successful code request.
     */
    private int second = 60;
    private int request;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_check);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.phone_check));
        systemPresenter = new SystemPresenter(this);
        request = getIntent().getIntExtra("request", 0);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button_code, R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_code:
                if (checkMobile()) {
                    systemPresenter.getCode(mPhoneEditText.getText().toString().trim());
                    showLoadingDialog(getString(R.string.phone_send));
                }
                break;
            case R.id.button_submit:
                // The code is only checked for being non-empty here; the next screen receives it
                // trimmed.
                if (checkMobileCode()) {
                    startActivity(new Intent(PhoneCheckActivity.this, request == 0 ? PasswordBackActivity.class : RegisterActivity.class)
                            .putExtra("mobile", mPhoneEditText.getText().toString().trim())
                            .putExtra("code", mCodeEditText.getText().toString().trim()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        dismissLoadingDialog();
        startTime();
    }

    @Override
    public void failed(String reason) {
        dismissLoadingDialog();
        showToast(reason);
    }

    private boolean checkMobile() {
        boolean isCorrect = false;
        if (mPhoneEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.login_phone));
        } else if (!PhoneUtils.isMobileNO(mPhoneEditText.getText().toString().trim())) {
            showToast(getString(R.string.login_phone_check));
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    private boolean checkMobileCode() {
        boolean isCorrect = false;
        if (mPhoneEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.login_phone));
        } else if (!PhoneUtils.isMobileNO(mPhoneEditText.getText().toString().trim())) {
            showToast(getString(R.string.login_phone_check));
        } else if (mCodeEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.phone_check_code));
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    private void startTime() {
        second = 60;
        // Removing any pending tick first keeps a repeated request from running two countdowns at
        // once, which would decrement twice per second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrement happens before the check, so the first tick shows 59 with the fixed
            // suffix, and the tick that reaches 0, about 60 seconds after the request, re-enables
            // the button with its normal label.
            second--;
            if (second > 0) {
                mCodeButton.setEnabled(false);
                mCodeButton.setText((second + "s后重新发送"));
                handler.postDelayed(this, 1000);
            } else {
                mCodeButton.setEnabled(true);
                mCodeButton.setText(getResources().getString(R.string.phone_get_code));
            }
        }
    };
}
