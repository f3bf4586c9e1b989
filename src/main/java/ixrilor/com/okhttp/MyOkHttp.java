/*
 * Wraps one shared OkHttpClient to build GET, form POST and multipart upload requests, and
 * delivers each outcome on the main thread. Each public request method rewrites its URL through
 * backendUrl, builds a query or body from its maps, and passes the request to enqueue. enqueue
 * reads the whole body on an OkHttp worker thread, closes the response, then posts deliver to the
 * main-looper handler. deliver picks the success callback or one of the two failure callbacks from
 * the status code and body. Uploads wrap their body in ProgressBody, which posts onProgress for
 * each chunk written.
 */
package ixrilor.com.okhttp;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ixrilor.com.okhttp.response.IResponseHandler;
import ixrilor.com.okhttp.response.JsonResponseHandler;
import ixrilor.com.okhttp.response.RawResponseHandler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * OkHttp wrapper: GET with query, POST form, multipart upload with progress. Results reach the
 * handler on the main thread: a 2xx body as onSuccess, a JSON object error body as
 * onFailure(int, JSONObject), anything else as onFailure(int, String).
 * The system property "shopkeeper.backend" (scheme://host:port), when set, replaces the scheme,
 * host and port of every URL while keeping its path.
 */
public class MyOkHttp {

    public static final String BACKEND = "shopkeeper.backend";

    /**
     * Created lazily by get(), which is synchronized so that concurrent first calls share one
     * client.
     */
    private static MyOkHttp instance;

    private final OkHttpClient client;
    /**
     * Tied to the main looper, so every handler callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MyOkHttp() {
        // Allows 10 s to connect and 30 s between reads or writes. The client and its connection
        // pool serve every request.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized MyOkHttp get() {
        if (instance == null) {
            instance = new MyOkHttp();
        }
        return instance;
    }

    public void get(String url, Map<String, String> params, IResponseHandler responseHandler) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad url fails on
        // the caller's thread and never reaches onFailure.
        HttpUrl.Builder builder = HttpUrl.get(backendUrl(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get(), responseHandler);
    }

    public void post(String url, Map<String, String> params, IResponseHandler responseHandler) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // value() turns null into an empty string because FormBody's add does not accept
                // null values.
                body.add(entry.getKey(), value(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(backendUrl(url)).post(body.build()), responseHandler);
    }

    public void upload(String url, Map<String, String> params, Map<String, File> files, final IResponseHandler responseHandler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), value(entry.getValue()));
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Sends each file as a part named by its map key, with the file's own name and a
                // generic binary type. The file is read only when the body is written.
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        // The same handler receives both the upload progress and the final result.
        enqueue(new Request.Builder().url(backendUrl(url)).post(new ProgressBody(body.build(), responseHandler)), responseHandler);
    }

    /**
     * Compares the tag with equals on queued and running calls alike, so a null tag throws.
     */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static String backendUrl(String url) {
        // Reads the property on every call, so changing it redirects later requests without a
        // restart.
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(backend);
        // Changes only the scheme, host and port. With an http backend on port 8080, an https URL
        // on its default port becomes http on 8080 with the same path and query.
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private static String value(String value) {
        return value == null ? "" : value;
    }

    private void enqueue(Request.Builder request, final IResponseHandler responseHandler) {
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network errors, timeouts and cancelled calls arrive here and are reported with
                // code 0 and the exception message.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseHandler.onFailure(0, "fail status=" + e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String text;
                try {
                    // Reads the body fully here, off the main thread. A read error leaves text
                    // null, which deliver treats as a failure, and finally closes the response
                    // either way.
                    text = response.body().string();
                } catch (IOException e) {
                    text = null;
                } finally {
                    response.close();
                }
                // A final copy lets the anonymous Runnable capture the text.
                final String body = text;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(code, body, responseHandler);
                    }
                });
            }
        });
    }

    private static void deliver(int code, String body, IResponseHandler responseHandler) {
        // Success needs a readable body and a 2xx status, and the handler's concrete type decides
        // which onSuccess runs. A 2xx for any other handler type falls through to the failure
        // paths below.
        if (body != null && code >= 200 && code < 300) {
            if (responseHandler instanceof JsonResponseHandler) {
                ((JsonResponseHandler) responseHandler).onSuccess(code, body);
                return;
            }
            if (responseHandler instanceof RawResponseHandler) {
                ((RawResponseHandler) responseHandler).onSuccess(code, body);
                return;
            }
        }
        // A body that parses as a JSON object goes to the JSONObject failure. A body that starts
        // with a brace but fails to parse falls through to the string form.
        if (body != null && body.trim().startsWith("{")) {
            try {
                responseHandler.onFailure(code, new JSONObject(body));
                return;
            } catch (JSONException ignored) {
            }
        }
        // Code 500 with body "err" gives "fail status=500 err", and an unread body gives just
        // "fail status=500".
        responseHandler.onFailure(code, "fail status=" + code + (body == null ? "" : " " + body));
    }

    /**
     * Request body that reports the bytes written so far against its content length.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final IResponseHandler responseHandler;

        ProgressBody(RequestBody body, IResponseHandler responseHandler) {
            this.body = body;
            this.responseHandler = responseHandler;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Takes the total once, before writing; OkHttp uses -1 for a length it does not know.
            final long total = contentLength();
            // Wraps the real sink so every chunk passing through is counted. current lives in the
            // anonymous sink, so each writeTo call counts again from 0.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long current = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    current += byteCount;
                    final long written = current;
                    // Posts once per chunk. written is a copy, so each runnable reports the count
                    // at its own write.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseHandler.onProgress(written, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            // The flush pushes the counting buffer's last bytes to the real sink, so the final
            // progress report reaches the total.
            counting.flush();
        }
    }
}
