/*
 * Groups an OrderCount of totals with a list of OrderInfo rows; the list starts empty and both
 * getter and setter share it by reference rather than copying.
 */
package com.ixrilor.shopkeeper.module;

import java.util.ArrayList;
import java.util.List;

public class OrderModule {
    private OrderCount count;
    private List<OrderInfo> orders = new ArrayList<OrderInfo>();

    public OrderCount getCount() {
        return count;
    }

    public List<OrderInfo> getOrders() {
        return orders;
    }

    public void setCount(OrderCount count) {
        this.count = count;
    }

    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
    }
}
