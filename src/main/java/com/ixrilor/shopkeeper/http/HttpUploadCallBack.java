/*
 * Receives an upload outcome, success or failure with a string or JSON body, plus progress as
 * current size against total size.
 */
package com.ixrilor.shopkeeper.http;

import org.json.JSONObject;

public interface HttpUploadCallBack {

    public void onHttpUploadSuccess(int statusCode, String response);

    public void onHttpUploadFailure(int statusCode, String response);

    public void onHttpUploadFailure(int statusCode, JSONObject response);

    public void onHttpUploadProgress(long currentSize, long totalSize);
}
