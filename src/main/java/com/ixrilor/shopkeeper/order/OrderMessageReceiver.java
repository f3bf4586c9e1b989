/*
 * Re-broadcasts every received push message as an action_get_order intent after the base receiver
 * handles it.
 */
package com.ixrilor.shopkeeper.order;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.MessageReceiver;

public class OrderMessageReceiver extends MessageReceiver {

	@Override
	protected void onUserReceive(Context context, Intent intent) {
		super.onUserReceive(context, intent);
		context.sendBroadcast(new Intent("action_get_order"));
	}
	
}
