/*
 * Signs a parameter map: entries are sorted by key and joined as &key=value. The app id goes in
 * front and the app secret at the end, and the whole string is hashed with MD5Utils.
 */
package com.ixrilor.shopkeeper.util;

import com.ixrilor.shopkeeper.ShopApplication;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    public static String getSign(Map<String, String> maps) {
        StringBuffer stringBuffer = new StringBuffer();
        Map<String, String> resultMap = sortMapByKey(maps);        //按Key进行排序
        if (resultMap != null) {
            for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                // Example: {b=2, a=1} yields "&a=1&b=2", so the hashed string is
                // appid=ID&a=1&b=2&appsecret=SECRET. Values are not encoded, and a null value
                // appears as the text null.
                stringBuffer.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        stringBuffer = new StringBuffer("appid=" + ShopApplication.AppId + stringBuffer.toString() + "&appsecret=" + ShopApplication.AppSecret);
        return MD5Utils.md5(stringBuffer.toString());
    }

    /**
     * 使用 Map按key进行排序
     */
    public static Map<String, String> sortMapByKey(Map<String, String> maps) {
        // Null or empty input returns null, which getSign treats as no parameters, hashing only
        // the appid and appsecret parts.
        if (maps == null || maps.isEmpty()) {
            return null;
        }

        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());

        sortMap.putAll(maps);

        return sortMap;
    }

    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {

            // Natural String order compares UTF-16 code units, so uppercase keys sort before
            // lowercase ones.
            return str1.compareTo(str2);
        }
    }
}
