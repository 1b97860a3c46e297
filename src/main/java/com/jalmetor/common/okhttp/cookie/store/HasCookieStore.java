package com.jalmetor.common.okhttp.cookie.store;

/**
 * @desc 用于外部设置自定义的 cookieStore
 */
public interface HasCookieStore {
    /**
     * Lets an outside caller supply its own cookie store implementation.
     */
    CookieStore getCookieStore();
}
