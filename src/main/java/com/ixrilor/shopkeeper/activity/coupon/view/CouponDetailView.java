/*
 * Receives the parsed detail records for a coupon once the detail request succeeds.
 */
package com.ixrilor.shopkeeper.activity.coupon.view;

import com.ixrilor.shopkeeper.activity.coupon.model.CouponDetail;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface CouponDetailView extends BaseView {

    void getCouponDetailSuccess(List<CouponDetail> couponDetailList);

}
