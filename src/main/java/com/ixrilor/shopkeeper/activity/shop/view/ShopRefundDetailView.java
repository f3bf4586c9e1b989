/*
 * Callback contract passing the implementing screen one RefundDetail object when loading it
 * succeeds.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.RefundDetail;
import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 门店退款详情界面视图接口
 */

public interface ShopRefundDetailView extends BaseView {

    void getRefundDetailSuccess(RefundDetail refundDetail);

}
