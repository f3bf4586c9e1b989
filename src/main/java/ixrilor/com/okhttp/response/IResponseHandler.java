/*
 * Callbacks for a failure with status and a text or JSON body, plus byte progress.
 */
package ixrilor.com.okhttp.response;

import org.json.JSONObject;

public interface IResponseHandler {
    void onFailure(int statusCode, String response);
    void onFailure(int statusCode, JSONObject response);
    void onProgress(long currentBytes, long totalBytes);
}
