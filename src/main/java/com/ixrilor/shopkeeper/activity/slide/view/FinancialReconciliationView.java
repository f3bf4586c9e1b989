/*
 * Single callback through which a presenter delivers a loaded Account to the reconciliation
 * screen.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.Account;
import com.ixrilor.shopkeeper.base.BaseView;

public interface FinancialReconciliationView extends BaseView {
    void getFinancialReconciliationSuccess(Account account);

}
