/*
 * Callback a screen implements to receive the list of Brand items to join.
 */
package com.ixrilor.shopkeeper.activity.brand.view;

import com.ixrilor.shopkeeper.activity.main.model.Brand;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface BrandJoinView extends BaseView {

    void getBrandJoinSuccess(List<Brand> brandList);

}
