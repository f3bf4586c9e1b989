/*
 * Called when the code request succeeds; it gets no data from the reply.
 */
package com.ixrilor.shopkeeper.activity.system.view;

import com.ixrilor.shopkeeper.base.BaseView;

public interface PhoneView extends BaseView {
    void getCodeSuccess();
}
