/*
 * Callback that PayBroadcast.sendBroadCast invokes on its single registered listener.
 */
package com.ixrilor.shopkeeper.broadcast.listener;

public interface PayListener {
    public void paySuccess();
}
