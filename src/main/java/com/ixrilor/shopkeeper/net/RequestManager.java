package com.ixrilor.shopkeeper.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The application's Volley queue, started. The older screens cancel their requests by tag under
 * three names: cancelRequest and cancel, which match a tag by value, and Volley's own cancelAll.
 */
public class RequestManager extends RequestQueue {

    public RequestManager(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        start();
    }

    public void cancelRequest(String tag) {
        cancel(tag);
    }

    /** Matches tags by value, so a tag built from parts matches the request's. */
    public void cancel(final String tag) {
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return tag.equals(request.getTag());
            }
        });
    }
}
