/*
 * Holds an order number string and a boxed float amount.
 */
package com.ixrilor.shopkeeper.module;

public class PayResultInfo {
    private String ordernumber;
    private Float pay_money;

    public String getOrdernumber() {
        return ordernumber;
    }

    /**
     * A null amount reads as 0.0f, so callers get a value even before setPay_money; a set value
     * such as 12.5f is returned unchanged.
     */
    public Float getPay_money() {
        return pay_money == null ? 0 : pay_money;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setPay_money(Float pay_money) {
        this.pay_money = pay_money;
    }
}
