/*
 * A handler whose success gives the status and body string, and which ignores progress updates.
 */
package ixrilor.com.okhttp.response;

public abstract class JsonResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, String response);
    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }
}
