package com.ixrilor.shopkeeper;

import com.umeng.message.UmengNotificationClickHandler;

/**
 * Handles a tap on a push notification for the application (the push service's default
 * handling).
 */
class NotificationClickHandler extends UmengNotificationClickHandler {

    NotificationClickHandler(ShopKeeperApplication application) {
    }
}
