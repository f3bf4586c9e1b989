/*
 * Receives an HTTP request outcome: success with response text, or failure with either a raw
 * string or a JSONObject.
 */
package com.ixrilor.shopkeeper.http;

import org.json.JSONObject;

public interface HttpRequestCallBack {

    public void onHttpReqConnSuccess(int statusCode, String response);

    public void onHttpReqConnFailure(int statusCode, String data);

    public void onHttpReqConnFailure(int statusCode, JSONObject jsonObject);
}
