/*
 * Sorts an extension into "photo" or "file".
 */
package com.ixrilor.shopkeeper.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaUtils {
    private static final List<String> PHOTO = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    /**
     * 按扩展名判断文件类型：图片为 "photo"，其他为 "file"
     */
    public static String getContentType(String ext) {
        // Lowercasing with Locale.ROOT lets "JPG" match. A null extension, or one that still has
        // its dot, gives "file".
        if (ext != null && PHOTO.contains(ext.toLowerCase(Locale.ROOT))) {
            return "photo";
        }
        return "file";
    }
}
