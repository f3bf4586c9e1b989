/*
 * Password reset step reached from PhoneCheckActivity, which passes the verified mobile number and
 * code as intent extras. After checkPassword validates the new and confirmation fields, submit
 * sends mobile, code and the trimmed new password to SystemPresenter.resetPassword and shows a
 * loading dialog. On success it toasts, closes the phone-check screen through ActivityManager and
 * finishes itself; failures dismiss the dialog and show the reason.
 */
package com.ixrilor.shopkeeper.activity.system;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.system.presenter.SystemPresenter;
import com.ixrilor.shopkeeper.activity.system.view.PasswordBackView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.manager.ActivityManager;

public class PasswordBackActivity extends BaseActivity implements PasswordBackView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.editText_password_new)
    EditText mPasswordNewEditText;
    @BindView(R.id.editText_password_confirm)
    EditText mPasswordConfirmEditText;

    private SystemPresenter systemPresenter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_back);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.password_reset));
        systemPresenter = new SystemPresenter(this);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button_submit:
                if (checkPassword()) {
                    systemPresenter.resetPassword(getIntent().getStringExtra("mobile")
                            , getIntent().getStringExtra("code")
                            , mPasswordNewEditText.getText().toString().trim());
                    showLoadingDialog(getString(R.string.app_submit_loading));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty new
     * password, length of five characters or fewer (so 'abcde' fails and 'abcdef' passes), empty
     * confirmation, then mismatch after trimming.
     */
    private boolean checkPassword() {
        boolean isCorrect = false;
        if (mPasswordNewEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.password_reset_new_hint));
        } else if (mPasswordNewEditText.getText().toString().trim().length() <= 5) {
            showToast(getString(R.string.password_reset_new));
        } else if (mPasswordConfirmEditText.getText().toString().trim().equals("")) {
            showToast(getString(R.string.password_reset_confirm));
        } else if (!(mPasswordNewEditText.getText().toString().trim().equals(mPasswordConfirmEditText.getText().toString().trim()))) {
            showToast(getString(R.string.password_reset_not_same));
        } else {
            isCorrect = true;
        }
        return isCorrect;
    }

    @Override
    public void getPasswordBackSuccess() {
        dismissLoadingDialog();
        showToast(getString(R.string.password_reset_success));
        // The phone-check screen started this one, so it is finished too to avoid returning to the
        // code form.
        ActivityManager.getAppManager().finishActivity(PhoneCheckActivity.class);
        finish();
    }

    @Override
    public void failed(String reason) {
        dismissLoadingDialog();
        showToast(reason);
    }
}
