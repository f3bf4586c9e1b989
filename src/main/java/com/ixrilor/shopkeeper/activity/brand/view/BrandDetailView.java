/*
 * Callback a screen implements to receive a loaded BrandDetail, on top of BaseView.
 */
package com.ixrilor.shopkeeper.activity.brand.view;

import com.ixrilor.shopkeeper.activity.brand.model.BrandDetail;
import com.ixrilor.shopkeeper.base.BaseView;

public interface BrandDetailView extends BaseView {

    void getBrandDetailSuccess(BrandDetail brandDetail);

}
