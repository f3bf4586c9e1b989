/*
 * Callback that OrderBroadcast.sendBroadCast invokes on its single registered listener.
 */
package com.ixrilor.shopkeeper.broadcast.listener;

public interface OrderListener {
    public void wxOrderComplete();
}
