/*
 * Stand-in for Umeng's analytics SDK settings (served by no registry). No analytics are sent
 * from here; the setting is kept.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    private static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
