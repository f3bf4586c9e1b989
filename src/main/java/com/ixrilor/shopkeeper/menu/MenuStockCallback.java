/*
 * Answers a stock change by writing the returned amount into the dish the dialog was opened for.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.module.MenuInfo;
import com.ixrilor.shopkeeper.module.MenuStockInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The dish's new amount shows in its row.
 */
class MenuStockCallback implements ApiRequest.Listener<MenuStockInfo> {

    private final MenuManageActivity activity;
    private final MenuInfo info;

    MenuStockCallback(MenuManageActivity activity, MenuInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(MenuStockInfo result) {
        // info is the MenuInfo held since the dialog opened; the list redraws from it afterwards.
        info.setAmount(result.getAmount());
        activity.adapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(activity, message);
    }
}
