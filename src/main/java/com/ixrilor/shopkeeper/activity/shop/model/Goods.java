/*
 * Top level of a three-level goods menu: pname with a list of GoodsItem, each of which holds
 * GoodsDetail entries.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.util.List;

public class Goods {
    private String pname;
    private List<GoodsItem> pmenu;

    public String getPname() {
        return pname;
    }

    public List<GoodsItem> getPmenu() {
        return pmenu;
    }
}
