/*
 * An OkHttp interceptor that answers matching requests from bundled asset files instead of the
 * network. Suites are checked in the order they were added, and the APIs inside each suite in
 * their own order. The first StandardMockApi that accepts the method and URL wins. Requests that
 * nothing matches go on through the chain unchanged.
 */
package com.solvilix.mock;

import android.content.Context;

import com.solvilix.mock.api.AbstractMockApi;
import com.solvilix.mock.api.StandardMockApi;
import com.solvilix.mock.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 模拟接口拦截器：请求命中某个模拟接口时，不走网络，直接返回 assets 中 mockdata/<suite>/<file> 的内容
 */
public class MockApiInterceptor implements Interceptor {

    private final Context context;
    /**
     * This list is iterated on OkHttp's threads without locking, so add suites before requests are
     * sent.
     */
    private final List<MockApiSuite> suites = new ArrayList<>();

    public MockApiInterceptor(Context context) {
        // Keeps the application context, so the interceptor holds no Activity.
        this.context = context.getApplicationContext();
    }

    public MockApiInterceptor addMockApiSuite(MockApiSuite suite) {
        suites.add(suite);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        for (MockApiSuite suite : suites) {
            for (AbstractMockApi api : suite.getMockApiList()) {
                if (api instanceof StandardMockApi && api.isMock(request.method(), url)) {
                    LogUtil.log("mock " + request.method() + " " + url);
                    // A positive request time delays the answer to imitate latency. If the sleep
                    // is interrupted, the flag is restored and the answer is still returned.
                    if (api.getRequestTime() > 0) {
                        try {
                            Thread.sleep(api.getRequestTime());
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    byte[] body = read(suite.getSuiteName() + "/" + ((StandardMockApi) api).getDataFile());
                    // Every mock answer is 200 OK with a JSON body.
                    return new Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                            .build();
                }
            }
        }
        return chain.proceed(request);
    }

    private byte[] read(String path) throws IOException {
        InputStream in = context.getAssets().open("mockdata/" + path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
