/*
 * Callback a screen implements to receive a loaded BrandProgress, adding one success method to
 * BaseView.
 */
package com.ixrilor.shopkeeper.activity.brand.view;

import com.ixrilor.shopkeeper.activity.brand.model.BrandProgress;
import com.ixrilor.shopkeeper.base.BaseView;

public interface BrandAlreadyJoinedView extends BaseView {

    void getBrandAlreadyJoinedSuccess(BrandProgress brand);

}
