package com.jalmetor.common.okhttp;

/**
 * The process-wide HTTP manager instance that okhttp.news.HttpUtils hands out.
 */
public class HttpManager {

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final HttpManager instance = new HttpManager();
    }
}
