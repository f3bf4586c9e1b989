/*
 * Stand-in for the Umeng push SDK's notification click handler base (served by no registry). No
 * notification arrives from the stand-in push service, so nothing calls it.
 */
package com.umeng.message;

public class UmengNotificationClickHandler {
}
