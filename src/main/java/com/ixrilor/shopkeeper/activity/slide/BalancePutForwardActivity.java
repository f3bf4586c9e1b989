/*
 * Shows the shop's withdrawable balance and bank card details, and submits a withdrawal amount.
 * initView asks the SlidePresenter for bank information behind a loading dialog, and
 * getBankInformationSuccess or failed dismisses that dialog. Tapping submit checks the entered
 * amount and sends it with the shop id. On success, this screen and
 * FinancialReconciliationActivity are closed and PresentRecordActivity is opened.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.slide.model.BankInfo;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.BalancePutForwardView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.manager.ActivityManager;
import com.ixrilor.shopkeeper.shared.LoginSP;

/**
 * 我的:  余额提现
 */
public class BalancePutForwardActivity extends BaseActivity implements BalancePutForwardView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_account)
    TextView mAccountTextView;
    @BindView(R.id.editText_money)
    EditText mMoneyEditText;
    @BindView(R.id.textView_bank)
    TextView mBankTextView;
    @BindView(R.id.textView_subbranch)
    TextView mSubbranchTextView;
    @BindView(R.id.textView_bank_number)
    TextView mBankNumberTextView;
    @BindView(R.id.textView_bank_name)
    TextView mBankNameTextView;

    /**
     * Handed this activity, which implements BalancePutForwardView, so the presenter can answer
     * through the callbacks below.
     */
    private SlidePresenter slidePresenter;

    /**
     * Holds the last bank info received; when it is null, the labels keep their layout text.
     */
    private BankInfo bankInfo;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance_putforward);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.balance_put_forward));
        slidePresenter = new SlidePresenter(this);
        // The shop id saved at login keys both this lookup and the withdrawal request.
        slidePresenter.getBankInformation(LoginSP.loadShopId(this));
        showLoadingDialog();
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
                // This test runs on the untrimmed text, so input of only spaces passes it.
                // Trimming then leaves an empty string, which parseDouble rejects, and the catch
                // below shows the same toast.
                if (mMoneyEditText.getText().toString().equals("")) {
                    showToast(getString(R.string.balance_put_forward_100));
                    return;
                }
                // Amounts under 100, and text that is no number, are refused here: 99.5 shows the
                // toast, 100 goes on. The request carries the trimmed text, not the parsed double.
                try {
                    if (Double.parseDouble(mMoneyEditText.getText().toString().trim()) < 100) {
                        showToast(getString(R.string.balance_put_forward_100));
                        return;
                    }
                } catch (NumberFormatException e) {
                    showToast(getString(R.string.balance_put_forward_100));
                    return;
                }
                slidePresenter.submitBalancePutForwardApply(LoginSP.loadShopId(this), mMoneyEditText.getText().toString().trim());
                // The dialog stays up until submitBalancePutForwardSuccess or failed dismisses it.
                showLoadingDialog(getString(R.string.app_submit_loading));
                break;
        }
    }

    @Override
    public void getBankInformationSuccess(BankInfo bankInfo) {
        dismissLoadingDialog();
        this.bankInfo = bankInfo;
        if (bankInfo != null) {
            setBankInformation();
        }
    }

    @Override
    public void submitBalancePutForwardSuccess() {
        dismissLoadingDialog();
        showToast(getString(R.string.app_submit_success));
        ActivityManager.getAppManager().finishActivity();
        // FinancialReconciliationActivity is closed as well, so pressing back after the record
        // list opens does not return to it.
        ActivityManager.getAppManager().finishActivity(FinancialReconciliationActivity.class);
        startActivity(new Intent(this, PresentRecordActivity.class));
    }

    /**
     * Shared by the bank lookup and the submit, so the toast shows the presenter's text for
     * whichever request failed.
     */
    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    private void setBankInformation() {
        // The balance is shown with a yen sign in front, e.g. 250.00 is displayed as ￥250.00.
        mAccountTextView.setText("￥" + bankInfo.getBalance());
        mBankTextView.setText(bankInfo.getBank_name());
        mSubbranchTextView.setText(bankInfo.getBank_namebranch());
        mBankNumberTextView.setText(bankInfo.getBank_card());
        mBankNameTextView.setText(bankInfo.getBank_account());
    }
}
