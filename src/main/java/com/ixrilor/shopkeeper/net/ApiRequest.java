package com.ixrilor.shopkeeper.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.ShopKeeperApplication;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixrilor.com.okhttp.MyOkHttp;

/**
 * A request of the older version: posts its form through the application's Volley queue under a
 * tag, parses the reply with Gson into the type given (none when it is null) and hands it to the
 * listener. A {"status":400,"message":...} reply hands its message to onFailure, any other
 * failure the network error text. The URL goes where the shopkeeper.backend setting points, as
 * with MyOkHttp.
 */
public class ApiRequest<T> {

    public interface Listener<T> {
        void onSuccess(T result);

        void onFailure(String message);
    }

    public Listener<T> listener;
    protected final Context context;
    private final Type type;

    public ApiRequest(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void execute(String url, Map<String, String> options, String tag) {
        post(url, options, tag, listener);
    }

    protected void post(String url, final Map<String, String> form, String tag, final Listener<T> target) {
        StringRequest request = new StringRequest(Request.Method.POST, MyOkHttp.backendUrl(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String reply) {
                T result;
                try {
                    result = type == null ? null : new Gson().<T>fromJson(reply, type);
                } catch (JsonParseException e) {
                    target.onFailure(context.getString(R.string.app_net_error));
                    return;
                }
                target.onSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                target.onFailure(message(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return form;
            }
        };
        request.setTag(tag);
        ShopKeeperApplication.getRequestQueue().add(request);
    }

    private String message(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            JSONObject reply = null;
            try {
                reply = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
            } catch (org.json.JSONException ignored) {
            }
            if (reply != null && reply.optInt("status") == 400) {
                return reply.optString("message");
            }
        }
        return context.getString(R.string.app_net_error);
    }

    protected static Map<String, String> form(List<? extends NameValuePair> pairs) {
        Map<String, String> form = new HashMap<>();
        for (NameValuePair pair : pairs) {
            form.put(pair.getName(), pair.getValue());
        }
        return form;
    }
}
