package app.share.com.okhttp.callback;

import okhttp3.Call;

/**
 * Result of one request, called on the main thread. Subclasses override what they need and call super.
 */
public abstract class RequestCallback {

    /**
     * Status 200 or 0: the data field of the answer.
     */
    public void success(String data) {
    }

    /**
     * The request did not get an answer (no connection, timeout).
     */
    public void onError(Call call, Exception e) {
    }

    /**
     * Any other status (its message), or an answer that could not be read.
     */
    public void onError(String message) {
    }
}
