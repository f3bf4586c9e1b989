/*
 * Callbacks for a goods screen: one delivers the Goods list, and two separate ones each deliver a
 * GoodsDetail, so the screen can tell an operation result from an edit result.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.activity.shop.model.Goods;
import com.ixrilor.shopkeeper.activity.shop.model.GoodsDetail;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

/**
 * 商品管理界面视图接口
 */

public interface GoodsManagementView extends BaseView {

    void getGoodsManagementSuccess(List<Goods> goods);

    void goodsOperationSuccess(GoodsDetail goodsDetail);

    void goodsEditSuccess(GoodsDetail goodsDetail);

}
