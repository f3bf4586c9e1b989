/*
 * Callbacks a presenter uses to deliver selectable products, report submission progress, then
 * confirm a feedback submission with its id.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.Product;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface QualityFeedbackApplyView extends BaseView {
    void getQualityFeedbackApplyProductsSuccess(List<Product> list);

    void submitProgress(int loaded);

    void submitQualityFeedbackSuccess(String feedbackId);

}
