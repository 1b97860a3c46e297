package com.jalmetor.common.okhttp.callback;

import okhttp3.Call;

/**
 * Answer of a request made through utils.OkhttpRequest, delivered on the main thread. A failed
 * call also reaches onError(String), with the failure's message.
 */
public abstract class RequestCallback {

    /**
     * The response body of a successful (2xx) answer.
     */
    public void success(String data) {
    }

    /**
     * The call could not be made or read (no connection, timeout...).
     */
    public void onError(Call call, Exception e) {
        onError(String.valueOf(e.getMessage()));
    }

    /**
     * A failed call or an answer that is not 2xx.
     */
    public void onError(String errMsg) {
    }
}
