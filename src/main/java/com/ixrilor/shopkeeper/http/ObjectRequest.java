package com.ixrilor.shopkeeper.http;

import android.content.Context;

import com.ixrilor.shopkeeper.net.ApiRequest;

import java.util.Map;

/**
 * The older request for one object of the class given, answering the callback (see
 * net.ApiRequest).
 */
public class ObjectRequest<T> extends ApiRequest<T> {

    public Listener<T> callback;

    public ObjectRequest(Context context, Class<T> type) {
        super(context, type);
    }

    @Override
    public void execute(String url, Map<String, String> params, String tag) {
        post(url, params, tag, callback);
    }
}
