/*
 * A handler that takes the raw body string on success and ignores progress callbacks.
 */
package ixrilor.com.okhttp.response;

public abstract class RawResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, String responseBody);
    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }
}
