/*
 * Carries one store's delivery choice for an order submission: the store, the chosen delivery
 * type, and the requested date and time window. Every field is a plain String with a getter and a
 * setter. No format, range or start-before-end check is done, so values pass through exactly as
 * set.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

/**
 *  点餐等提交的配送时需要的数据
 */

public class DeliverTypeSubmit {
    private String storeid;//商品配送方式的门店ID
    private String storename;         //商品配送方式的门店名称
    private String deliver;             //用于标识商品选择的配送类型
    private String deliverdate;        //用于标识商品要求配送的日期
    /**
     * Start and end are separate strings that together form the requested window; this class never
     * compares them.
     */
    private String deliverstarttime; //要求配送的时间段的开始时间点
    private String deliverendtime;  //要求配送的时间段的结束时间点
    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public String getDeliverdate() {
        return deliverdate;
    }

    public void setDeliverdate(String deliverdate) {
        this.deliverdate = deliverdate;
    }

    public String getDeliverstarttime() {
        return deliverstarttime;
    }

    public void setDeliverstarttime(String deliverstarttime) {
        this.deliverstarttime = deliverstarttime;
    }

    public String getDeliverendtime() {
        return deliverendtime;
    }

    public void setDeliverendtime(String deliverendtime) {
        this.deliverendtime = deliverendtime;
    }

}
