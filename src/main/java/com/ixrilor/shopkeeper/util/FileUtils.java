/*
 * File name helpers: the path of a file Uri, the name and extension taken from a path, and a
 * 14-digit timestamp name.
 */
package com.ixrilor.shopkeeper.util;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /**
     * file:// 形式的 Uri 取其路径，其他形式返回 ""
     */
    public static String getAbsolutePathFromNoStandardUri(Uri uri) {
        // Other schemes, a null Uri or a null path all give "".
        if (uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        return "";
    }

    /**
     * 扩展名（不含点），没有时返回 ""
     */
    public static String getFileExtensionName(String path) {
        if (path == null) {
            return "";
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // For example, "a/b/photo.JPG" gives "JPG", "name" gives "", and "file." gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // Without a '/', lastIndexOf returns -1, so the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileNameWithDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
