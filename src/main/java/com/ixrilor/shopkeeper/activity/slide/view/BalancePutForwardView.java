/*
 * Callbacks through which a presenter returns bank details and confirms a balance submission to
 * its screen.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.BankInfo;
import com.ixrilor.shopkeeper.base.BaseView;

public interface BalancePutForwardView extends BaseView {
    void getBankInformationSuccess(BankInfo bankInfo);

    void submitBalancePutForwardSuccess();
}
