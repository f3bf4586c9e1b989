/*
 * Callback through which a presenter hands the parsed coupon payment result to the screen;
 * failures come through failed, inherited from BaseView.
 */
package com.ixrilor.shopkeeper.activity.main.view;

import com.ixrilor.shopkeeper.activity.dish.model.PayInfo;
import com.ixrilor.shopkeeper.base.BaseView;

public interface CouponPayView extends BaseView {

    void getCouponPaySuccess(PayInfo payInfo);
}
