/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.api;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one request through OkHttp on each subscription. A relative url is resolved against the
 * base url, an absolute one is used as given. A non-2xx answer fails with an ApiException whose
 * code is the HTTP status; disposing cancels the call.
 */
public class ApiService {
    private final OkHttpClient client;
    private final String baseUrl;
    private final HttpHeaders headers;

    public ApiService(OkHttpClient client, String baseUrl, HttpHeaders headers) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.headers = headers;
    }

    /** GET with the params as its query. */
    public Observable<ResponseBody> get(final String url, final Map<String, String> maps) {
        return call(() -> {
            HttpUrl.Builder builder = resolve(url).newBuilder();
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return new Request.Builder().url(builder.build()).get();
        });
    }

    public Observable<ResponseBody> call(final String method, final String url, final RequestBody body) {
        return call(() -> new Request.Builder().url(resolve(url)).method(method, body));
    }

    private HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("Cannot resolve url " + url + " against base url " + baseUrl);
        }
        return resolved;
    }

    private Observable<ResponseBody> call(final Callable<Request.Builder> request) {
        return Observable.create(emitter -> {
            try {
                Request.Builder builder = request.call();
                for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                    builder.header(entry.getKey(), entry.getValue());
                }
                Call call = client.newCall(builder.build());
                emitter.setCancellable(call::cancel);
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new ApiException(new Throwable("HTTP " + response.code() + " " + response.message()), response.code());
                }
                emitter.onNext(response.body());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
