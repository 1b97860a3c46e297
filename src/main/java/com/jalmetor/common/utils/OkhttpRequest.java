/*
 * Sends form POSTs through one shared OkHttp client and hands the outcome to a RequestCallback on
 * the main thread. The request runs on OkHttp's own threads. Both the failure path and the
 * response path post back through mainHandler, so callback code may touch views.
 */
package com.jalmetor.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalmetor.common.okhttp.callback.RequestCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp requests whose answer comes back as a string, on the main thread.
 */
public class OkhttpRequest {

    /**
     * One client serves all calls, so connections and threads are reused. Connecting and reading
     * each give up after 30 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * POSTs the params as a form to url. A 2xx answer's body goes to success, anything else to
     * onError(String); a call that fails goes to onError(Call, Exception).
     */
    public static void postString(Context context, String url, Map<String, String> params, final RequestCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Entries with a null value are left out of the form rather than sent.
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                // The body is read here, off the main thread, and a missing body counts as an
                // empty string.
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    // A read error is routed like a network failure, so the caller gets
                    // onError(Call, Exception).
                    onFailure(call, e);
                    return;
                }
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status is judged only after the body is read. For example, a 404
                        // gives onError("HTTP 404") and its body is dropped.
                        if (code >= 200 && code < 300) {
                            callback.success(body);
                        } else {
                            callback.onError("HTTP " + code);
                        }
                    }
                });
            }
        });
    }
}
