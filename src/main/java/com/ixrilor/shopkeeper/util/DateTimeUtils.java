/*
 * Date helpers: the current epoch time in seconds as text, and parsing of "yyyy-MM-dd" strings.
 */
package com.ixrilor.shopkeeper.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * 当前时间戳（秒）
     */
    public static String getCurrentStamp() {
        // Integer division truncates the milliseconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * "yyyy-MM-dd" 转为 Date，无法解析时返回 null
     */
    public static Date getStringToDate(String time) {
        try {
            // A new formatter is made on each call, so none is shared between threads. It is
            // lenient by default and ignores text after a matching prefix.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
