/*
 * Screen callback signalled, without any payload, once revoking an activity succeeds.
 */
package com.ixrilor.shopkeeper.activity.shop.view;

import com.ixrilor.shopkeeper.base.BaseView;

/**
 * 门店活动详情界面视图接口
 */

public interface ActivityDetailView extends BaseView {

    void revokeActivitySuccess();

}
