/*
 * Download callbacks: completion with the file, byte progress, or a failure message.
 */
package ixrilor.com.okhttp.response;

import java.io.File;

public abstract class DownloadResponseHandler {
    public abstract void onFinish(File downloadFile);
    public abstract void onProgress(long currentBytes, long totalBytes);
    public abstract void onFailure(String error_msg);
}
