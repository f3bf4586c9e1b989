/*
 * One order row for the TodayTurnover list, holding an order number, a positions value and a paid
 * amount, all as Strings.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

/**
 * APP首页订单Json实体类
 */

public class TodayTurnoverOrder {

    // 订单号
    private String ordernumber;

    /**
     * positions is kept as an unparsed String, and nothing here checks its format.
     */
    private String positions;

    private String paymoney;

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }
}
