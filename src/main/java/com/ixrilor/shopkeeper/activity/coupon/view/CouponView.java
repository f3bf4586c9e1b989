/*
 * Receives the parsed two-section coupon listing once the list request succeeds.
 */
package com.ixrilor.shopkeeper.activity.coupon.view;

import com.ixrilor.shopkeeper.activity.coupon.model.Coupon;
import com.ixrilor.shopkeeper.base.BaseView;

public interface CouponView extends BaseView {

    void getCouponListSuccess(Coupon coupon);

}
