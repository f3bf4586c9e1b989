/*
 * Callback contract that hands the implementing screen a list of Refund records on success.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.Refund;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 门店退款界面视图接口
 */

public interface RefundChildView extends BaseView {

    void getRefundSuccess(List<Refund> refunds);

}
