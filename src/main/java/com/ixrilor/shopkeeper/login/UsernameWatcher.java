package com.ixrilor.shopkeeper.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Editing the account after a failed login makes the button ready to log in again.
 */
class UsernameWatcher implements TextWatcher {

    private final LoginActivity activity;

    UsernameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.loginButton != null && activity.loginButton.getProgress() == -1) {
            activity.loginButton.setProgress(0);
        }
    }
}
