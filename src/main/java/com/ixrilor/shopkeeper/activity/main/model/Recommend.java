/*
 * Read-only recommendation: a mark, a description and the Ticket items listed under it.
 */
package com.ixrilor.shopkeeper.activity.main.model;

import java.util.List;

public class Recommend {
    private String mark;
    private String desc;
    private List<Ticket> menus;

    public String getMark() {
        return mark;
    }

    public String getDesc() {
        return desc;
    }

    public List<Ticket> getMenus() {
        return menus;
    }
}
