package app.share.com.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One shared OkHttpClient.Builder. Interceptors added to it and the timeouts set here hold for every client
 * getOkHttpClient() makes afterwards; the clients share the builder's dispatcher and connection pool.
 */
public class OkHttpUtils {

    private static final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private static OkHttpUtils okHttpUtils;

    public static OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils();
        }
        return okHttpUtils;
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        return builder;
    }

    public OkHttpUtils setReadTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public OkHttpUtils setWriteTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    public OkHttpUtils setConnectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return builder.build();
    }
}
