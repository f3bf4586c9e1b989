/*
 * Holds at most one OrderListener in a lazily created shared instance and calls its
 * wxOrderComplete on sendBroadCast. With no listener registered, sending does nothing, and a newer
 * registration silently replaces the older one.
 */
package com.ixrilor.shopkeeper.broadcast;

import com.ixrilor.shopkeeper.broadcast.listener.OrderListener;

public class OrderBroadcast {
    public static OrderBroadcast orderBroadcast;
    private OrderListener orderListener;

    public static OrderBroadcast getInstance() {
        if (orderBroadcast == null) {
            orderBroadcast = new OrderBroadcast();
        }
        return orderBroadcast;
    }

    public void registerListener(OrderListener listener) {
        this.orderListener = listener;
    }

    public void unregisterListener(OrderListener listener) {
        if (orderListener == listener) {
            orderListener = null;
        }
    }

    public void sendBroadCast() {
        if (orderListener != null) {
            orderListener.wxOrderComplete();
        }
    }

}
