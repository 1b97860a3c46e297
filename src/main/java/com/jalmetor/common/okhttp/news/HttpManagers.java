/*
 * Singleton facade over EasyHttp. Each request method opens an EasyHttp builder for the URL, adds
 * parameters, headers and a cache key, and starts it with the caller's callback, returning the
 * Disposable that can cancel it. Form requests pass their map through checkParams, which layers
 * the caller's entries over getBaseParams; JSON bodies skip that merge, and postFile and downLoad
 * set neither base params nor base headers.
 */
package com.jalmetor.common.okhttp.news;

import com.jalmetor.common.interf.IHttpView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.model.HttpHeaders;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpManagers implements IHttpView{

    /**
     * Holder is loaded only on the first call, and class initialization creates the single
     * instance lazily and once, without locking.
     */
    public static HttpManagers getInstance() {
        return HttpManagers.Holder.instance;
    }

    private static class Holder {
        private static HttpManagers instance = new HttpManagers();
    }

    /**
     * The URL alone is the cache key, so responses for different parameters on one URL share a
     * key.
     */
    public <T> Disposable doGet(String url, Map<String, String> map, CacheMode cacheMode, CallBack<T> callBack){
        return EasyHttp.get(url)
                .params(checkParams(map))
                .cacheKey(url)
                .cacheMode(cacheMode)
                .headers(getBaseHeaders())
                .execute(callBack);
    }

    /**
     * Same as the URL-keyed GET but with a caller-chosen cache key, for responses that differ by
     * parameters.
     */
    public <T> Disposable doGet(String url, Map<String, String> map,String key, CacheMode cacheMode, CallBack<T> callBack){
        return EasyHttp.get(url)
                .params(checkParams(map))
                .cacheKey(key)
                .cacheMode(cacheMode)
                .headers(getBaseHeaders())
                .execute(callBack);
    }

    /**
     * No cache mode is set, so the builder's default applies.
     */
    public <T> Disposable doGet(String url, Map<String, String> map, CallBack<T> callBack){
        return EasyHttp.get(url)
                .params(checkParams(map))
                .cacheKey(url)
                .headers(getBaseHeaders())
                .execute(callBack);
    }

    public <T> Disposable doPost(String url, Map<String, String> map, CallBack<T> callBack){
        return EasyHttp.post(url)
                .params(checkParams(map))
                .cacheKey(url)
                .headers(getBaseHeaders())
                .execute(callBack);
    }

    public <T> Disposable doPut(String url, Map<String, String> map, CallBack<T> callBack){
        return EasyHttp.put(url)
                .params(checkParams(map))
                .cacheKey(url)
                .headers(getBaseHeaders())
                .execute(callBack);
    }

    /**
     * The JSON string is sent as the body unchanged, and no base parameters are merged in.
     */
    public <T> Disposable putJson(String url, String json, CallBack<T> callBack){
        return EasyHttp.put(url)
                .upJson(json)
                .headers(getBaseHeaders())
                .cacheKey(url)
                .execute(callBack);
    }

    public <T> Disposable postJson(String url, String json, CallBack<T> callBack){
        return EasyHttp.post(url)
                .upJson(json)
                .cacheKey(url)
                .headers(getBaseHeaders())
                .execute(callBack);
    }

    /**
     * Every file in the list is sent under the one form field "file".
     */
    public <T> Disposable postFile(String fileUrl, List<File> file, CallBack<T> callBack){
        return EasyHttp.post(fileUrl)
                .cacheKey(fileUrl)
                .addFileParams("file", file, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .execute(callBack);
    }

    public <T> Disposable downLoad(String url, String path, String name, DownloadProgressCallBack<T> callBack){
        return EasyHttp.downLoad(url)
                .savePath(path)
                .saveName(name)
                .execute(callBack);
    }

    /**
     * Base entries are put first and the caller's after, so the caller wins on a shared key: base
     * {a=1} with map {a=2, b=3} gives {a=2, b=3}. A null on either side is skipped, and a new
     * HashMap is returned each time, so neither input is changed.
     */
    public Map<String, String> checkParams(Map<String, String> map){
        Map<String, String> baseParams = new HashMap<>();
        Map<String, String> valueParams = getBaseParams();
        if (valueParams != null) {
            baseParams.putAll(valueParams);
        }

        if (map != null) {
            baseParams.putAll(map);
        }

        return baseParams;
    }

    @Override
    public Map<String, String> getBaseParams() {
        return null;
    }

    @Override
    public HttpHeaders getBaseHeaders() {
        return null;
    }

    public void detach() {

    }
}
