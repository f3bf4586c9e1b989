/*
 * Stand-in for the Umeng push SDK's message receiver base (served by no registry): a
 * BroadcastReceiver that hands each message it receives to onUserReceive.
 */
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        onUserReceive(context, intent);
    }

    protected void onUserReceive(Context context, Intent intent) {
    }
}
