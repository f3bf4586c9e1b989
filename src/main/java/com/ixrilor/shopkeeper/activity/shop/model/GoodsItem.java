/*
 * Middle level of the goods menu: tname with a list of GoodsDetail; Goods holds a list of these.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.util.List;

public class GoodsItem {
    private String tname;
    private List<GoodsDetail> tmenu;

    public String getTname() {
        return tname;
    }

    public List<GoodsDetail> getTmenu() {
        return tmenu;
    }
}
