/*
 * Callback that BrandBroadcast.sendBroadCast invokes on its single registered listener.
 */
package com.ixrilor.shopkeeper.broadcast.listener;

public interface BrandListener {
    public void refreshBrand();
}
