package com.ixrilor.shopkeeper.http;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixrilor.shopkeeper.net.ApiRequest;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * The older request for a JSON array, parsed into a list of the class given, answering the
 * callback (see net.ApiRequest).
 */
public class ListRequest<T> extends ApiRequest<List<T>> {

    public Listener<List<T>> callback;

    public ListRequest(Context context, Class<T> type) {
        super(context, TypeToken.getParameterized(List.class, type).getType());
    }

    public void execute(String url, List<NameValuePair> params, String tag) {
        post(url, form(params), tag, callback);
    }
}
