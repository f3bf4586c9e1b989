/*
 * One account entry with mark, amount, created time and balance, all kept as unparsed strings and
 * exposed only through getters.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

public class AccountDetail {
    private String mark;
    private String amount;
    private String created;
    private String balance;

    public String getMark() {
        return mark;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }

    public String getBalance() {
        return balance;
    }
}
