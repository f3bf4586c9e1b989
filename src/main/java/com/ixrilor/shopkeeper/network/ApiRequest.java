package com.ixrilor.shopkeeper.network;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.util.List;
import java.util.Map;

/**
 * The older request with a callback: the form as a map or as name-value pairs, the reply parsed
 * into the class given (see net.ApiRequest).
 */
public class ApiRequest<T> extends com.ixrilor.shopkeeper.net.ApiRequest<T> {

    public Listener<T> callback;

    public ApiRequest(Context context, Class<T> type) {
        super(context, type);
    }

    public void start(String url, Map<String, String> params, String tag) {
        post(url, params, tag, callback);
    }

    public void send(String url, Map<String, String> params, String tag) {
        post(url, params, tag, callback);
    }

    public void send(String url, List<? extends NameValuePair> params, String tag) {
        post(url, form(params), tag, callback);
    }

    public void sendForm(String url, Map<String, String> params, String tag) {
        post(url, params, tag, callback);
    }
}
