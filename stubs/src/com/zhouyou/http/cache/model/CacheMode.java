/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** No cache: network only, nothing stored (the default). */
    NO_CACHE,
    /** Network only; a successful result is still stored under the cache key. */
    ONLYREMOTE,
    /** Network first; a successful result is stored, and on a network failure the stored one is used. */
    FIRSTREMOTE,
    /** The stored result if present and fresh, else the network (whose result is stored). */
    FIRSTCACHE
}
