/*
 * A balance string plus bank name, branch name, card and account strings; each field has only a
 * getter, so nothing in this class sets or checks the values.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

public class BankInfo {
    private String balance;
    private String bank_name;
    private String bank_namebranch;
    private String bank_card;
    private String bank_account;

    public String getBalance() {
        return balance;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_namebranch() {
        return bank_namebranch;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_account() {
        return bank_account;
    }
}
