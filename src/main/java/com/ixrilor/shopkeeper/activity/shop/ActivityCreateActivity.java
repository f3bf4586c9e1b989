/*
 * Screen for creating a shop activity of the classification passed in the launching Intent. The
 * user picks start and end dates with two date pickers and edits a list of rule rows backed by
 * ActivityCreateAdapter. initView reads the classification and, only when it is present, seeds one
 * empty rule and builds the adapter; otherwise activityCreateList and activityCreateAdapter stay
 * null. On submit the screen checks the dates and rules locally, then sends the shop id, type,
 * dates and the complete rules as JSON through ShopPresenter, which answers via
 * createShopActivitySuccess or failed.
 */
package com.ixrilor.shopkeeper.activity.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.shop.adapter.ActivityCreateAdapter;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;
import com.ixrilor.shopkeeper.activity.shop.model.ActivityCreate;
import com.ixrilor.shopkeeper.activity.shop.presenter.ShopPresenter;
import com.ixrilor.shopkeeper.activity.shop.view.ActivityCreateView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.util.DateTimeUtils;
import com.ixrilor.shopkeeper.util.DialogUtils;
import com.ixrilor.shopkeeper.view.listview.FullHeightListView;

import java.util.ArrayList;
import java.util.List;

import ixrilor.com.pickerview.DatePickView;

public class ActivityCreateActivity extends BaseActivity implements ActivityCreateView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.textView_activity_type)
    TextView mActivityTypeTextView;
    @BindView(R.id.textView_start_time)
    TextView mStartTextView;
    @BindView(R.id.textView_end_time)
    TextView mEndTextView;
    @BindView(R.id.listView)
    FullHeightListView mListView;
    private ShopPresenter shopPresenter;
    /**
     * There are separate pickers so each keeps its own date; their dismiss listeners write the
     * chosen text back into the matching TextView, and that text is what gets validated and sent.
     */
    private DatePickView startDatePickView, endDatePickView;
    private ActivityCreateAdapter activityCreateAdapter;
    private ActivityClassification activityClassification;
    /**
     * These are the rows the adapter shows; the list stays null until initData runs.
     */
    private List<ActivityCreate> activityCreateList;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_activity);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.activity_create));
        shopPresenter = new ShopPresenter(this);
        startDatePickView = new DatePickView(this);
        endDatePickView = new DatePickView(this);
        // The classification is read from the Serializable extra under the key
        // ActivityClassification; when it is absent, initData is skipped and neither the list nor
        // the adapter is created.
        activityClassification = (ActivityClassification) getIntent().getSerializableExtra("ActivityClassification");
        if (activityClassification != null) {
            initData();
        }
    }

    @Override
    public void setListener() {
        startDatePickView.setOnDialogDisMissListener(new DatePickView.OnDateDialogDisMissListener() {
            @Override
            public void onDisMiss(String result) {
                mStartTextView.setText(result);
            }
        });
        endDatePickView.setOnDialogDisMissListener(new DatePickView.OnDateDialogDisMissListener() {
            @Override
            public void onDisMiss(String result) {
                mEndTextView.setText(result);
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.textView_start_time, R.id.textView_end_time, R.id.textView_add_rule, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
            case R.id.textView_start_time:
                // The picker opens on the date currently shown, parsed from the field's text,
                // which is empty before the first pick.
                startDatePickView.setDateData(DateTimeUtils.getStringToDate(mStartTextView.getText().toString()));
                startDatePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_end_time:
                endDatePickView.setDateData(DateTimeUtils.getStringToDate(mEndTextView.getText().toString()));
                endDatePickView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.textView_add_rule:
                // Appends a blank rule and gives the whole list back to the adapter so it redraws.
                activityCreateList.add(new ActivityCreate());
                activityCreateAdapter.update(activityCreateList, activityClassification);
                break;
            case R.id.button:
                // The checks run in order, and the first failure shows its hint and stops the
                // submit.
                if (mStartTextView.getText().toString().equals("") || mEndTextView.getText().toString().equals("")) {
                    showToast(getString(R.string.activity_create_set_date_hint));
                    return;
                }
                // The dates are compared as text, lexicographically, and a result of 0 also fails,
                // so the end must sort strictly after the start.
                if (mEndTextView.getText().toString().compareTo(mStartTextView.getText().toString()) <= 0) {
                    showToast(getString(R.string.activity_create_lower_start_hint));
                    return;
                }
                // At least one complete rule as defined by getCreateRules is required; blank or
                // half-filled rows do not count.
                if (getCreateRules().size() <= 0) {
                    showToast(getString(R.string.activity_create_rule_hint));
                    return;
                }
                // getCreateRules is evaluated again, so only the complete rows are serialized by
                // Gson into the JSON that is sent.
                shopPresenter.createShopActivity(LoginSP.loadShopId(this), activityClassification.getType(), mStartTextView.getText().toString(),
                        mEndTextView.getText().toString(), new Gson().toJson(getCreateRules()));
                // The loading dialog stays up until the presenter calls createShopActivitySuccess
                // or failed.
                showLoadingDialog(getString(R.string.app_submit_loading));
                break;
        }
    }

    /**
     * Filters the adapter's own list to rows with a non-empty full price plus either a non-empty
     * reduce price or a non-empty rebate. For example, full 100 with reduce 10 is kept, full 100
     * with rebate 8 is kept, and full 100 with the other two empty is dropped. A row with a reduce
     * price but no full price is also dropped. Null and the empty string are treated alike as not
     * filled.
     */
    private List<ActivityCreate> getCreateRules() {
        List<ActivityCreate> activityCreates = new ArrayList<>();
        for (int i = 0; i < activityCreateAdapter.activityCreateList.size(); i++) {
            ActivityCreate activityCreate = activityCreateAdapter.activityCreateList.get(i);
            if ((activityCreate.getFullprice() != null && !activityCreate.getFullprice().equals("") &&
                    activityCreate.getReduceprice() != null && !activityCreate.getReduceprice().equals(""))
                    || (activityCreate.getFullprice() != null && !activityCreate.getFullprice().equals("") &&
                    activityCreate.getRebate() != null && !activityCreate.getRebate().equals(""))) {
                activityCreates.add(activityCreate);
            }
        }
        return activityCreates;
    }

    @Override
    public void createShopActivitySuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }

    @Override
    public void failed(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    private void initData() {
        // Starts with one empty rule so the list has a row to fill on first display.
        activityCreateList = new ArrayList<>();
        activityCreateList.add(new ActivityCreate());
        mActivityTypeTextView.setText(activityClassification.getName());
        setAdapter();
    }

    /**
     * Builds the adapter and its delete handling only once; later calls just refresh it with the
     * current list and classification.
     */
    private void setAdapter() {
        if (activityCreateAdapter == null) {
            activityCreateAdapter = new ActivityCreateAdapter(this, activityCreateList, activityClassification);
            mListView.setAdapter(activityCreateAdapter);
            activityCreateAdapter.setOnDeleteListener(new ActivityCreateAdapter.OnDeleteListener() {
                @Override
                public void onDelete(final int pos) {
                    // A row is removed only after the user confirms in a two-button dialog, and
                    // pos is the index the adapter reported in the same list it shows.
                    if (activityCreateList != null) {
                        DialogUtils.showDoubleWithMessageDialog(ActivityCreateActivity.this, "确认删除？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activityCreateList.remove(pos);
                                activityCreateAdapter.update(activityCreateList, activityClassification);
                            }
                        });
                    }
                }
            });
        } else {
            activityCreateAdapter.update(activityCreateList, activityClassification);
        }
    }
}
