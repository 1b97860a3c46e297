/*
 * Singleton holding the HttpManager and HttpManagers singletons, fetched once when it is built and
 * handed out through getters.
 */
package com.jalmetor.common.okhttp.news;

import com.jalmetor.common.okhttp.HttpManager;

public class HttpUtils {

    HttpManager httpManager = HttpManager.getInstance();
    HttpManagers httpManagers = HttpManagers.getInstance();

    public static HttpUtils getInstance() {
        return HttpUtils.Holder.instance;
    }

    private static class Holder {
        private static HttpUtils instance = new HttpUtils();
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public HttpManagers getHttpManagers() {
        return httpManagers;
    }
}
