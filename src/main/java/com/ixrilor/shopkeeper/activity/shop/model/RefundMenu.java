/*
 * Holds a refund menu: a String amount, a String stored under the JSON key package, and a list of
 * RefundMenuDetail items, each reached through a plain getter and setter pair.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 门店退款菜谱Json实体类
 */

public class RefundMenu {

    private String mixmoney;

    /**
     * Gson maps the JSON key package to this field, because package is a reserved Java word and
     * cannot be a field name.
     */
    @SerializedName("package")
    private String _package;

    private List<RefundMenuDetail> menus;

    public String get_package() {
        return _package;
    }

    public void set_package(String _package) {
        this._package = _package;
    }

    public String getMixmoney() {
        return mixmoney;
    }

    public void setMixmoney(String mixmoney) {
        this.mixmoney = mixmoney;
    }

    public List<RefundMenuDetail> getMenus() {
        return menus;
    }

    public void setMenus(List<RefundMenuDetail> menus) {
        this.menus = menus;
    }

}
