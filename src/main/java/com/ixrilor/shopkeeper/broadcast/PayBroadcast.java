/*
 * Holds at most one PayListener in a lazily created shared instance and calls its paySuccess on
 * sendBroadCast. Unregistering compares by identity, so it cannot clear a listener registered
 * later by someone else.
 */
package com.ixrilor.shopkeeper.broadcast;

import com.ixrilor.shopkeeper.broadcast.listener.PayListener;

public class PayBroadcast {
    public static PayBroadcast payBroadcast;
    private PayListener payListener;

    public static PayBroadcast getInstance() {
        if (payBroadcast == null) {
            payBroadcast = new PayBroadcast();
        }
        return payBroadcast;
    }

    public void registerListener(PayListener listener) {
        this.payListener = listener;
    }

    public void unregisterListener(PayListener listener) {
        if (payListener == listener) {
            payListener = null;
        }
    }

    public void sendBroadCast() {
        if (payListener != null) {
            payListener.paySuccess();
        }
    }
}
