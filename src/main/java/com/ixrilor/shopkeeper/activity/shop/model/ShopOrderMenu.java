/*
 * Same shape as the refund menu holder but with ShopOrderMenuDetail items, and Serializable, so
 * Java serialization can write an instance; any elements held in menus must be serializable too.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 门店订单菜谱Json实体类
 */

public class ShopOrderMenu implements Serializable{

    private String mixmoney;

    /**
     * Gson reads and writes this field under the JSON key package, which Java forbids as a field
     * name.
     */
    @SerializedName("package")
    private String _package;

    private List<ShopOrderMenuDetail> menus;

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

    public List<ShopOrderMenuDetail> getMenus() {
        return menus;
    }

    public void setMenus(List<ShopOrderMenuDetail> menus) {
        this.menus = menus;
    }
}
