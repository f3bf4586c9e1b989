/*
 * Carries one refund request, an omenuid and an amount, both kept as Strings with plain accessors
 * and no checks on format or range.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

/**
 * 退款申请提交Json实体类
 */

public class ShopOrderRefundSubmit {

    private String omenuid;
    private String amount;

    public String getOmenuid() {
        return omenuid;
    }

    public void setOmenuid(String omenuid) {
        this.omenuid = omenuid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
