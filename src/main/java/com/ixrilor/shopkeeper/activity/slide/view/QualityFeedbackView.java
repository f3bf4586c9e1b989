/*
 * Single callback through which a presenter delivers the loaded list of QualityFeedback entries to
 * its screen.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.QualityFeedback;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface QualityFeedbackView extends BaseView {
    void getQualityFeedbackListSuccess(List<QualityFeedback> qualityFeedbackList);

}
