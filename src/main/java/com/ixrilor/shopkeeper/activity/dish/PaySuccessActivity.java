/*
 * Shows the payment confirmation screen with its back control hidden and its title set. Pressing
 * confirm announces the payment through PayBroadcast before the activity finishes.
 */
package com.ixrilor.shopkeeper.activity.dish;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.broadcast.PayBroadcast;

public class PaySuccessActivity extends BaseActivity
{
    @BindView(R.id.layout_left)
    LinearLayout mLeftLayout;
    @BindView(R.id.textView)
    TextView mTitleTextView;

    @Override
    public void setContentView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    public void initView()
    {
        // Hiding the header's back layout leaves confirm as the visible way to leave this screen.
        mLeftLayout.setVisibility(View.GONE);
        mTitleTextView.setText(getString(R.string.pay_success));
    }

    @Override
    public void setListener()
    {

    }

    @OnClick(R.id.button_sure)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.button_sure:
                // The broadcast goes out only from this button, and before finish, so listeners
                // are told when the user confirms.
                PayBroadcast.getInstance().sendBroadCast();
                finish();
                break;
        }
    }

    // The back key is swallowed; the screen is left only through the confirm button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
