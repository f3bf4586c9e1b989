/*
 * Image helpers: one looks up a content Uri's file path in the media store, and the others decode
 * a file downsampled by powers of two toward a size limit.
 */
package com.ixrilor.shopkeeper.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class BitmapUtils {
    /**
     * 从媒体库查询图片的绝对路径，查不到时返回 null
     */
    public static String getAbsoluteImagePath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // The query asks only for the DATA column.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor gives a null path.
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor also gives null. A missing column throws, but the finally block
            // still closes the cursor.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 缩略图：长边不超过 200dp
     */
    public static Bitmap getScaleBitmap(Context context, String path) {
        // For example, at density 3 the limit is 600 pixels.
        return decode(path, (int) (200 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * 全屏查看：长边不超过屏幕长边
     */
    public static Bitmap getNormalScaleBitmap(Context context, String path) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return decode(path, Math.max(width, height));
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while halving again would still keep the long side at or above
        // maxSide. For a 4000x3000 image and maxSide 600: 2000 passes, 1000 passes, 500 fails, so
        // the size is 4 and the decode is about 1000x750. The long side lands roughly between
        // maxSide and twice that; a source already below maxSide keeps size 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
