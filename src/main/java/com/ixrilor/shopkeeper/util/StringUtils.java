/*
 * Holds one static check that tests for null before calling trim, so null never throws.
 */
package com.ixrilor.shopkeeper.util;

public class StringUtils {
    /**
     * null、空串或只含空白
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
