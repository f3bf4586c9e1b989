/*
 * Serializable ticket item: id, name, image, sell price and unit, plus an amount that adapters
 * change. Only pid and amount have setters.
 */
package com.ixrilor.shopkeeper.activity.main.model;

import java.io.Serializable;

public class Ticket implements Serializable {
    private String pid;
    private String pname;
    private String img;
    /**
     * Kept as a string; MainShoppingCartAdapter parses it with Double.parseDouble to compute
     * subtotals.
     */
    private String sell_price;
    private String unit;
    /**
     * The only numeric field; it defaults to 0 until it is set or deserialized, and the stepper in
     * MainTicketAdapter writes it.
     */
    private int amount;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public String getImg() {
        return img;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getUnit() {
        return unit;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
