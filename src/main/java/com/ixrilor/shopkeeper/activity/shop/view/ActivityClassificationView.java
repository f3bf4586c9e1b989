/*
 * Callback contract a screen implements to receive the list of ActivityClassification items once
 * loading them succeeds.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.ActivityClassification;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 活动分类界面视图接口
 */

public interface ActivityClassificationView extends BaseView {

    void getActivityClassificationSuccess(List<ActivityClassification> activityClassifications);

}
