/*
 * Callback that a screen implements, on top of BaseView, to receive the loaded list of BrandAll
 * entries.
 */
package com.ixrilor.shopkeeper.activity.dish.view;

import com.ixrilor.shopkeeper.activity.dish.model.BrandAll;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface AllOfDishView extends BaseView {
    void getAllOfDishSuccess(List<BrandAll> brandAllList);
}
