/*
 * Pairs an amount string with a menu id string; both start null and are read and written through
 * plain accessors.
 */
package com.ixrilor.shopkeeper.module;

public class MenuStockInfo {
    private String amount;
    private String menu_id;

    public String getAmount() {
        return amount;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }
}
