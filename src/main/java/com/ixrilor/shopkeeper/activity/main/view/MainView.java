/*
 * Callbacks that MainPresenter uses for the home screen: all parsed home data arrives in one call,
 * the unpaid order count arrives alone, and network failures come through netFailed, separate from
 * the server-reported failures sent to BaseView's failed.
 */
package com.ixrilor.shopkeeper.activity.main.view;

import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.activity.main.model.Mark;
import com.ixrilor.shopkeeper.activity.main.model.Recommend;
import com.ixrilor.shopkeeper.activity.main.model.ShopInfo;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    void getMainDataSuccess(ShopInfo shopInfo, Mark mark, List<Brand> brands, Recommend recommend1, Recommend recommend2);

    /**
     * Receives 0 when the response carries no usable count.
     */
    void getOrderCount(int count);

    /**
     * 网络不通时显示无网络页
     */
    void netFailed(String failReason);
}
