/*
 * Wraps the shared MyOkHttp client for POST, GET and file upload, and passes its
 * JsonResponseHandler callbacks on to HttpRequestCallBack or HttpUploadCallBack. Success callbacks
 * pass the caller's identify with the raw response text. Failure callbacks pass the HTTP status
 * code instead, so the receiver can tell which request succeeded but not which one failed. While
 * isShowLog is set, every URL, response, progress step and error is logged at error level.
 */
package com.ixrilor.shopkeeper.base;

import android.util.Log;

import com.ixrilor.shopkeeper.ShopApplication;
import com.ixrilor.shopkeeper.http.HttpRequestCallBack;
import com.ixrilor.shopkeeper.http.HttpUploadCallBack;
import com.ixrilor.shopkeeper.util.LogUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

import ixrilor.com.okhttp.MyOkHttp;
import ixrilor.com.okhttp.response.JsonResponseHandler;

public abstract class BasePresenter {

    /**
     * Static and true, so logging covers every presenter: request URLs go to Log, and responses go
     * to LogUtils.
     */
    private static boolean isShowLog = true;

    /**
     * The handler captures identify and returns it unchanged on success, so one callback object
     * can serve several requests.
     */
    public void httpSingleRequest(String URL, Map<String, String> params, final int identify, final HttpRequestCallBack httpRequestCallBack) {
        if (isShowLog) {
            Log.e("request", URL);
        }
        MyOkHttp.get().post(URL, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (isShowLog) {
                    LogUtils.e("responseSuccess", response.toString() + "==");
                }
                httpRequestCallBack.onHttpReqConnSuccess(identify, response);
            }

            @Override
            public void onFailure(int statusCode, JSONObject response) {
                if (isShowLog) {
                    LogUtils.e("responseFailed", response.toString() + "==");
                }
                httpRequestCallBack.onHttpReqConnFailure(statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (isShowLog) {
                    LogUtils.e("responseFailed", error_msg + "==");
                }
                httpRequestCallBack.onHttpReqConnFailure(statusCode, error_msg);
            }
        });
    }

    /**
     * Same flow as httpSingleRequest, but sent through MyOkHttp's get.
     */
    public void httpGetSingleRequest(String URL, Map<String, String> params, final int identify, final HttpRequestCallBack httpRequestCallBack) {
        if (isShowLog) {
            Log.e("request", URL);
        }
        MyOkHttp.get().get(URL, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (isShowLog) {
                    LogUtils.e("response", response.toString() + "==");
                }
                httpRequestCallBack.onHttpReqConnSuccess(identify, response);
            }

            @Override
            public void onFailure(int statusCode, JSONObject response) {
                if (isShowLog) {
                    LogUtils.e("responseFailed", response.toString() + "==");
                }
                httpRequestCallBack.onHttpReqConnFailure(statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (isShowLog) {
                    LogUtils.e("responseFailed", error_msg + "==");
                }
                httpRequestCallBack.onHttpReqConnFailure(statusCode, error_msg);
            }
        });
    }

    /**
     * Besides success and the two failure forms, this reports progress as raw byte counts and
     * leaves the percentage to the callback.
     */
    public void httpUploadFile(final String URL, final Map<String, String> params, Map<String,File> fileKeyMap, final int identify, final HttpUploadCallBack httpUploadCallBack) {
        if (isShowLog) {
            Log.e("request", URL);
        }
        MyOkHttp.get().upload(URL, params, fileKeyMap, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (isShowLog){
                    LogUtils.e("uploadSuccess response",response.toString() + "==");
                }
                httpUploadCallBack.onHttpUploadSuccess(identify, response);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // The parent handler runs first. Then the counts are logged both raw and as a
                // truncated percentage, so 300 of 1200 logs 25%.
                super.onProgress(currentBytes, totalBytes);
                if (isShowLog){
                    LogUtils.e("upload currentBytes",currentBytes + "/" + totalBytes + "==");
                }
                if (isShowLog){
                    LogUtils.e("upload progress",(int)(currentBytes * 1.0 / totalBytes * 100) + "%==");
                }
                httpUploadCallBack.onHttpUploadProgress(currentBytes,totalBytes);
            }

            @Override
            public void onFailure(int statusCode, JSONObject response) {
                if (isShowLog){
                    LogUtils.e("uploadFailed response",response.toString() + "==");
                }
                httpUploadCallBack.onHttpUploadFailure(statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (isShowLog) {
                    LogUtils.e("uploadFailed error_msg", error_msg + "==");
                }
                httpUploadCallBack.onHttpUploadFailure(statusCode, error_msg);
            }
        });
    }

    /**
     * Cancels through the shared client, passing the application instance rather than anything
     * tied to this presenter.
     */
    public void cancelHttpRequest() {
        MyOkHttp.get().cancel(ShopApplication.getInstance());
    }
}
