/*
 * Answers a sell-status change by writing the new status into the matching dishes of menuList and
 * redrawing the list.
 */
package com.ixrilor.shopkeeper.menu;

import com.ixrilor.shopkeeper.module.MenuInfo;
import com.ixrilor.shopkeeper.module.MenuStatusInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.util.ToastUtil;

/**
 * The dish's new sell status shows in its row.
 */
class MenuStatusCallback implements ApiRequest.Listener<MenuStatusInfo> {

    private final MenuManageActivity activity;
    private final String menuId;
    private final String status;

    MenuStatusCallback(MenuManageActivity activity, String menuId, String status) {
        this.activity = activity;
        this.menuId = menuId;
        this.status = status;
    }

    @Override
    public void onSuccess(MenuStatusInfo result) {
        for (MenuInfo info : activity.menuList) {
            if (info.getMenu_id().equals(menuId)) {
                // The reply's status wins; with no reply or no status the requested one is kept,
                // e.g. a request for "0" with a null reply sets "0". Each dish with this id is
                // set.
                info.setStatus(result != null && result.getStatus() != null ? result.getStatus() : status);
            }
        }
        activity.adapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(activity, message);
    }
}
