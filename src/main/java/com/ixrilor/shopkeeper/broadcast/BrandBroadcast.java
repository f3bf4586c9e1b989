/*
 * Holds at most one BrandListener in a lazily created shared instance and calls its refreshBrand
 * on sendBroadCast. Registering replaces any earlier listener, and unregistering clears the slot
 * only when the same object is passed.
 */
package com.ixrilor.shopkeeper.broadcast;

import com.ixrilor.shopkeeper.broadcast.listener.BrandListener;

public class BrandBroadcast {
    public static BrandBroadcast brandBroadcast;
    private BrandListener brandListener;

    public static BrandBroadcast getInstance() {
        if (brandBroadcast == null) {
            brandBroadcast = new BrandBroadcast();
        }
        return brandBroadcast;
    }

    public void registerListener(BrandListener listener) {
        this.brandListener = listener;
    }

    public void unregisterListener(BrandListener listener) {
        if (brandListener == listener) {
            brandListener = null;
        }
    }

    public void sendBroadCast() {
        if (brandListener != null) {
            brandListener.refreshBrand();
        }
    }
}
