/*
 * Lists the shop's BusinessCollege sections under pinned headers, and an item tap opens that
 * entry's link in WebViewActivity. initView requests the list from SlidePresenter behind a loading
 * dialog. getBusinessCollegeSuccess stores the result and passes it on to setAdapter, while failed
 * shows the reason. Item clicks read the stored list, so it has to match what the adapter
 * displays.
 */
package com.ixrilor.shopkeeper.activity.slide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.activity.WebViewActivity;
import com.ixrilor.shopkeeper.activity.slide.adapter.BusinessCollegeAdapter;
import com.ixrilor.shopkeeper.activity.slide.model.BusinessCollege;
import com.ixrilor.shopkeeper.activity.slide.model.Videoessay;
import com.ixrilor.shopkeeper.activity.slide.presenter.SlidePresenter;
import com.ixrilor.shopkeeper.activity.slide.view.BusinessCollegeView;
import com.ixrilor.shopkeeper.base.BaseActivity;
import com.ixrilor.shopkeeper.shared.LoginSP;
import com.ixrilor.shopkeeper.view.listview.PinnedHeaderListView;

import java.util.List;

/**
 * 我的: 我的学院
 */
public class BusinessCollegeActivity extends BaseActivity implements BusinessCollegeView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.pinnedHeaderListView)
    PinnedHeaderListView mPinnedHeaderListView;

    private BusinessCollegeAdapter businessCollegeAdapter;
    private SlidePresenter slidePresenter;

    /**
     * Each BusinessCollege is one section, and its getVideoessays entries are the rows under it;
     * the click handler indexes into this field, not into the adapter.
     */
    private List<BusinessCollege> businessCollegeList;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_college);
    }

    @Override
    public void initView() {
        mTextView.setText(getString(R.string.my_college));
        slidePresenter = new SlidePresenter(this);
        slidePresenter.getBusinessCollege(LoginSP.loadShopId(this));
        showLoadingDialog();
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getBusinessCollegeSuccess(List<BusinessCollege> businessCollegeList) {
        dismissLoadingDialog();
        this.businessCollegeList = businessCollegeList;
        // A null result leaves the adapter untouched, so whatever was shown before stays on
        // screen.
        if (businessCollegeList != null) {
            setAdapter();
        }
    }

    @Override
    public void failed(String failReason) {
        dismissLoadingDialog();
        showToast(failReason);
    }

    private void setAdapter() {
        // The adapter and click listener are made once, on the first non-null result; later
        // results go through update, so the listener is not set a second time.
        if (businessCollegeAdapter == null) {
            businessCollegeAdapter = new BusinessCollegeAdapter(this, businessCollegeList);
            mPinnedHeaderListView.setAdapter(businessCollegeAdapter);
            mPinnedHeaderListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
                @Override
                public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                    // section picks the BusinessCollege and position picks the row within it, e.g.
                    // section 1, position 0 is the first entry of the second section. The field is
                    // read at click time, so the lookup uses the latest list.
                    Videoessay videoessay = businessCollegeList.get(section).getVideoessays().get(position);
                    // The web page receives the entry's art_url under the key "url".
                    startActivity(new Intent(BusinessCollegeActivity.this, WebViewActivity.class)
                            .putExtra("url", videoessay.getArt_url()));
                }
            });
        } else {
            businessCollegeAdapter.update(businessCollegeList);
        }
    }
}
