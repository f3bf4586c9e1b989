/*
 * Single callback through which a presenter delivers one loaded QualityFeedbackDetail to its
 * detail screen.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedbackDetail;
import com.ixrilor.shopkeeper.base.BaseView;

public interface QualityFeedbackDetailView extends BaseView {
    void getQualityFeedbackDetailSuccess(QualityFeedbackDetail qualityFeedbackDetail);

}
