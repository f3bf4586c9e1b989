/*
 * An account's balance text and its list of AccountDetail entries, exposed only through getters.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

import java.util.List;

public class Account {
    private String balance;
    private List<AccountDetail> accounts;

    public String getBalance() {
        return balance;
    }

    public List<AccountDetail> getAccounts() {
        return accounts;
    }
}
