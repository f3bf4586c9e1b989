/*
 * Read-only detail screen for one shop activity passed in the launching Intent, with a button that
 * asks ShopPresenter to revoke it. initView reads the ActivityDetail and fills the text views only
 * when it is present. The revoke request sends the shop id from LoginSP and the activity's id. The
 * outcome comes back through revokeActivitySuccess or failed.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityDetail;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityRule;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityDetailView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;

public class ActivityDetailActivity extends BaseActivity implements ActivityDetailView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_activity_type)
    TextView mActivityTypeTextView;
    @BindView(R.id.textView_activity_status)
    TextView mActivityStatusTextView;
    @BindView(R.id.textView_left_time)
    TextView mLeftTimeTextView;
    @BindView(R.id.textView_activity_rule)
    TextView mActivityRuleTextView;
    @BindView(R.id.textView_start_date)
    TextView mStartDateTextView;
    @BindView(R.id.textView_end_date)
    TextView mEndDateTextView;
    @BindView(R.id.textView_create_date)
    TextView mCreateDateTextView;
    @BindView(R.id.button)
    Button mButton;
    private ShopPresenter shopPresenter;
    private ActivityDetail activityDetail;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_activity);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.shop_activity_detail));
        shopPresenter = new ShopPresenter(this);
        // The detail is read from the Serializable extra under the key ActivityDetail, and the
        // views are filled only when it is present.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("ActivityDetail");
        if (activityDetail != null) {
            setActivityDetail();
        }
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.layout_left, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.button:
                shopPresenter.revokeShopActivity(LoginSP.loadShopId(this), activityDetail.getActivityid());
                // The loading dialog covers the screen until one of the two callbacks dismisses
                // it.
                showLoadingDialog();
                break;
        }
    }

    @Override
    public void revokeActivitySuccess() {
        dismissLoadingDialog();
        // Sets RESULT_OK before closing so the caller can tell a revoke from a plain back press.
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }

    @Override
    public void failed(String msg) {
        // On failure the screen stays open with the message shown, so the user can press the
        // button again.
        dismissLoadingDialog();
        showToast(msg);
    }

    private void setActivityDetail() {
        // Joins the rule names with newlines and adds none after the last one; for example, names
        // A and B give A, a newline, then B. An empty rules list gives an empty string.
        StringBuffer rules = new StringBuffer();
        for (int i = 0; i < activityDetail.getRules().size(); i++) {
            ActivityRule activityRule = activityDetail.getRules().get(i);
            if (i == activityDetail.getRules().size() - 1) {
                rules.append(activityRule.getName());
            } else {
                rules.append(activityRule.getName() + "\n");
            }
        }
        mActivityStatusTextView.setText(activityDetail.getStatus_label());
        // The remaining-days label is built by concatenating the value of getSyday between fixed
        // text.
        mLeftTimeTextView.setText("剩余" + activityDetail.getSyday() + "天");
        mActivityTypeTextView.setText(activityDetail.getType_label());
        mActivityRuleTextView.setText(rules.toString());
        mStartDateTextView.setText(activityDetail.getStartdatetime());
        mEndDateTextView.setText(activityDetail.getEnddatetime());
        mCreateDateTextView.setText(activityDetail.getCreatedtime());
        // The button is hidden only when status_id equals the string "3" and is shown for every
        // other value; status_id must be non-null here because equals is called on it.
        mButton.setVisibility(activityDetail.getStatus_id().equals("3") ? View.GONE : View.VISIBLE);
    }
}
