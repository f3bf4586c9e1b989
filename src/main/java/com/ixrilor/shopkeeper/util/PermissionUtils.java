/*
 * Checks runtime permissions against the application context and scans the results of a permission
 * request. Both loops stop at the first denied entry.
 */
package com.ixrilor.shopkeeper.util;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.ixrilor.shopkeeper.ShopApplication;

public class PermissionUtils {
    /**
     * 判断权限是否已经授予
     */
    public static boolean hasPermissions(String ...permissions) {
        // An empty argument list returns true, since no permission is missing.
        for (String permission : permissions) {
            if (isLackPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否缺少权限
     */
    private static boolean isLackPermission(String permissions) {
        // Uses the application instance, so no Activity is needed; only PERMISSION_DENIED counts
        // as lacking.
        return ContextCompat.checkSelfPermission(ShopApplication.getInstance(),
                permissions) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断是否全部授予权限
     */
    public static boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty results array also counts as all granted.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
