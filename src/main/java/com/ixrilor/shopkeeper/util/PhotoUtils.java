/*
 * Launches the camera or the gallery with distinct request codes so onActivityResult can tell the
 * two results apart. For the camera, it builds a dated file under external storage's DCIM/Camera
 * folder and exposes it through a FileProvider. It also keeps the file's path in a static field
 * that getCameraAbsolutePath returns afterwards.
 */
package com.ixrilor.shopkeeper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PhotoUtils {
    // ACTION_IMAGE_CAPTURE: 用于从相机获得图片的action
    private static final String IMAGE_CAPTURE = MediaStore.ACTION_IMAGE_CAPTURE;
    // 从SDCard上挑选图片的过个类型
    // 只是向着option中设置图片类型，仍需要startActivity才能起作用
    private static final String IMAGE_UNSPECIFIED = "image/*";

    // 请求码：用于检测结果处理哪个请求的返回值
    // 通过相机获得照片的请求码为0
    public static final int REQUEST_CODE_GET_IMAGE_BY_CAMERA = 0x00;
    // 通过相册获得照片的请求码为1
    public static final int REQUEST_CODE_GET_IMAGE_BY_SDCARD = 0x01;

    private static String filePath = "";

    /**
     * 拍照获取图片文件
     */
    public static void startCamera(Activity activity) {
        // 创建Intent，用于启动手机的相机应用
        Intent intentFromCapture = new Intent(IMAGE_CAPTURE);

        File out = new File(getCameraPath(), getCameraFileName());
        // The path is saved before launching because the camera writes straight to this file.
        // Callers read the location from here. It stays empty until the first call, and each new
        // startCamera overwrites it.
        filePath = out.getPath();
        //获取文件的Uri
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", out);
        // The provider authority built above, package name plus ".fileprovider", has to match a
        // declared FileProvider, or getUriForFile throws before the camera starts.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intentFromCapture, REQUEST_CODE_GET_IMAGE_BY_CAMERA);
    }

    /**
     * 从相册获取图片
     */
    public static void startAlbum(Activity activity) {
        // The data Uri is set again with a MIME type below, because setting the type on its own
        // would clear the data.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // 设置文件类型
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        activity.startActivityForResult(intentFromGallery, REQUEST_CODE_GET_IMAGE_BY_SDCARD);
    }

    /**
     * 拍照照片保存路径
     */
    public static String getCameraPath() {
        // Ends with a separator, so the File constructor in startCamera appends the relative name
        // below, giving a path like root/DCIM/Camera/name.jpg.
        return Environment.getExternalStorageDirectory() + File.separator;
    }

    /**
     * 获取封装的文件名称：时间加jpg结尾
     */
    public static String getCameraFileName() {
        // The name carries the DCIM/Camera subfolder, so the folder lies under the storage root
        // rather than being a separate path.
        return "DCIM/Camera/" + FileUtils.getFileNameWithDate() + ".jpg";
    }

    /**
     * 返回针对于Camera拍照获得图片保存的绝对地址(可以用于显示)
     *
     * @return 绝对地址
     */
    public static String getCameraAbsolutePath() {
        return filePath;
    }
}
