/*
 * Read-only rows for the ticket payment page, reusing the cart adapter's layout and subtotal
 * display without overriding anything.
 */
package com.ixrilor.shopkeeper.activity.main.adapter;

import android.content.Context;

import com.ixrilor.shopkeeper.activity.main.model.Ticket;

import java.util.List;

/**
 * 小票支付页的只读行，与购物车同样显示
 */
public class CouponPayAdapter extends MainShoppingCartAdapter {

    public CouponPayAdapter(Context c, List<Ticket> ticketList) {
        super(c, ticketList);
    }
}
