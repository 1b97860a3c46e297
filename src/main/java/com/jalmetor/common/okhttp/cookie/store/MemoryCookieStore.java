/*
 * Keeps cookies in memory in one HashMap keyed by URL host. add replaces same-name cookies of that
 * host, get hands out the host's stored list, and nothing outlives the process.
 */
package com.jalmetor.common.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * @desc 缓存到内存中
 */

public class MemoryCookieStore implements CookieStore {
    //内存缓存
    private final HashMap<String, List<Cookie>>  allCookies = new HashMap<String, List<Cookie>>();

    //保存
    @Override
    public void add(HttpUrl uri, List<Cookie> cookies) {
        // The bucket is picked by host alone; the cookies' own domain and path attributes play no
        // part.
        List<Cookie> cs = allCookies.get(uri.host());
        if (cs == null) {
            cs = new ArrayList<Cookie>();
            allCookies.put(uri.host(), cs);
        }
        // Old cookies whose name matches an incoming one are collected first and removed after the
        // loops, so cs is not changed while it is iterated. Example: a host holding [a=1, b=2]
        // plus incoming [a=3] ends as [b=2, a=3].
        List<Cookie> needRemove = new ArrayList<Cookie>();
        for (Cookie cookie : cookies) {
            for (Cookie c : cs) {
                if (cookie.name().equals(c.name())) {
                    needRemove.add(c);
                }
            }
        }
        cs.removeAll(needRemove);

        cs.addAll(cookies);
    }

    //获取数据
    @Override
    public List<Cookie> get(HttpUrl uri) {
        // A miss stores and returns a new empty list, and a hit returns the stored list itself, so
        // a caller's changes to it reach the store.
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
            allCookies.put(uri.host(), cookies);
        }
        return cookies;
    }

    //移除全部
    @Override
    public boolean removeAll() {
        allCookies.clear();
        return true;
    }

    //获取全部
    @Override
    public List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<Cookie>();

        Iterator<String> it = allCookies.keySet().iterator();

        while (it.hasNext()) {
            cookies.addAll(allCookies.get(it.next()));
        }

        return cookies;
    }

    //移除
    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        // Returns false when the host has no list or the cookie is null; otherwise it returns
        // List.remove's result, which matches by Cookie.equals.
        List<Cookie> cookies = allCookies.get(uri.host());
        if (cookie != null && cookies != null) {
            return cookies.remove(cookie);
        }
        return false;
    }

}
