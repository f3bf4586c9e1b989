/*
 * Callback a screen implements to receive the list of ActivityDetail objects after an activity
 * list request succeeds.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.ActivityDetail;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 门店活动界面视图接口
 */

public interface ActivityListView extends BaseView {

    void getActivityListSuccess(List<ActivityDetail> activities);

}
