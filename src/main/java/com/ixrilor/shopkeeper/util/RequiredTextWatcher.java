/*
 * Acts only after each edit, so the two earlier callbacks are empty, and sets the held view's
 * enabled state from the trimmed text.
 */
package com.ixrilor.shopkeeper.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps a confirm view enabled only while the watched text holds something.
 */
public class RequiredTextWatcher implements TextWatcher {

    private final View confirmView;

    public RequiredTextWatcher(View confirmView) {
        this.confirmView = confirmView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes text of only spaces count as empty, so "  " disables the view and " a"
        // enables it. The state changes only on an edit, not when the watcher is attached.
        confirmView.setEnabled(s.toString().trim().length() > 0);
    }
}
