package com.ixrilor.shopkeeper.network;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * The older request for a JSON array, parsed into a list of the class given; start answers the
 * callback, fetch the listener (see net.ApiRequest).
 */
public class ListRequest<T> extends com.ixrilor.shopkeeper.net.ApiRequest<List<T>> {

    public Listener<List<T>> callback;

    public ListRequest(Context context, Class<T> type) {
        super(context, TypeToken.getParameterized(List.class, type).getType());
    }

    public void start(String url, List<NameValuePair> params, String tag) {
        post(url, form(params), tag, callback);
    }

    public void fetch(String url, List<NameValuePair> params, String tag) {
        post(url, form(params), tag, listener);
    }
}
