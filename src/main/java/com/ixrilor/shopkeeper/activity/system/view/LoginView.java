/*
 * Login outcome: a shopid when the reply's type is 1, otherwise a shopapplyid.
 */
package com.ixrilor.shopkeeper.activity.system.view;

import com.ixrilor.shopkeeper.base.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess(String shopid);
    void loginScheduleSuccess(String shopapplyid);
}
