/*
 * Common failure hook; SystemPresenter passes either the server's message or the generic
 * network-error text.
 */
package com.ixrilor.shopkeeper.base;

public interface BaseView {
    void failed(String failReason);
}
