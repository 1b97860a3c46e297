/*
 * Singleton HTTP helper that sends its GET and POST calls through CustomGetRequest or
 * CustomPostRequest with shared headers. getBaseHeaders attaches a Language value and an
 * Authorization string that is signed anew for each request. The overloads differ mainly in cache
 * handling: each picks its own cache key and cache mode, or leaves the request defaults.
 */
package com.zenraren.employee.http;

import android.text.TextUtils;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.utils.Base64Util;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.okhttp.news.HttpManagers;
import com.jalmetor.common.utils.HmacSHA256Util;
import com.jalmetor.common.utils.MMKVUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpUtils extends HttpManagers {
    private static class Holder {
        /**
         * Created on the first getInstance call through JVM class initialization, so no locking is
         * needed.
         */
        private static HttpUtils instance = new HttpUtils();
    }

    public static HttpUtils getInstance() {
        return Holder.instance;
    }

    @Override
    public <T> Disposable doGet(String url, Map<String, String> map, com.zhouyou.http.cache.model.CacheMode cacheMode, CallBack<T> callback) {
        // The url alone serves as the cache key, and the caller supplies the cache mode.
        return ((GetRequest) new CustomGetRequest(url)
                .params(checkParams(map))
                .cacheKey(url)
                .cacheMode(cacheMode)
                .headers(getBaseHeaders()))
                .execute(callback);
    }

    @Override
    public <T> Disposable doGet(String url, Map<String, String> map, String key, CacheMode cacheMode, CallBack<T> callback) {
        GetRequest request = new CustomGetRequest(url).params(checkParams(map));
        // Without a key, neither the cache key nor the cache mode is set, but headers and
        // execution still follow.
        if (!TextUtils.isEmpty(key)) {
            ((GetRequest) request.cacheKey(key)).cacheMode(cacheMode);
        }
        return ((GetRequest) request.headers(getBaseHeaders())).execute(callback);
    }

    @Override
    public <T> Disposable doGet(String s, Map<String, String> map, CallBack<T> callBack) {

        // This overload fixes the cache mode to ONLYREMOTE, while doPost below uses FIRSTREMOTE.
        return ((GetRequest) new CustomGetRequest(s)
                .params(checkParams(map))
                .cacheKey(s)
                .cacheMode(CacheMode.ONLYREMOTE)
                .headers(getBaseHeaders()))
                .execute(callBack);
    }


    @Override
    public <T> Disposable doPost(String s, Map<String, String> map, CallBack<T> callBack) {
        return ((PostRequest) new CustomPostRequest(s)
                .params(checkParams(map))
                .cacheKey(s)
                .cacheMode(CacheMode.FIRSTREMOTE)
                .headers(getBaseHeaders()))
                .execute(callBack);

    }

    @Override
    public <T> Disposable postFile(String url, List<File> files, CallBack<T> callBack) {
        // Files go under the form field name "file", and the progress callback ignores upload
        // progress.
        return ((PostRequest) ((PostRequest) new CustomPostRequest(url)
                .headers(getBaseHeaders()))
                .addFileParams("file", files, (bytesWritten, contentLength, done) -> {

                }))
                .execute(callBack);

    }

    @Override
    public <T> Disposable postJson(String url, String json, CallBack<T> callBack) {
        // JSON posts set a cache key but no cache mode.
        return ((PostRequest) new CustomPostRequest(url)
                .upJson(json)
                .cacheKey(url)
                .headers(getBaseHeaders()))
                .execute(callBack);
    }

    @Override
    public HttpHeaders getBaseHeaders() {
        HttpHeaders headers = new HttpHeaders();

        // The header value is an empty string when the user id or token is missing.
        headers.put("Authorization", getAuthorization());
        String language = UserUtils.getLanguage();
        headers.put("Language", language);
        return headers;
    }


    /**
     * 生成请求头中的 Authorization
     */
    public String getAuthorization() {

        // Builds uid=<id>&tid=<token>&rid=<random UUID>&ts=<millis> and then appends &hash= with
        // the Base64 of an HMAC-SHA256 over that text. The HMAC key is the stored user_token_key
        // value as UTF-8 bytes. Example: id 7 and token t1 give "uid=7&tid=t1&rid=…&ts=…&hash=…",
        // which differs on every call.
        String user_token = UserUtils.getUserToken();
        String user_id = UserUtils.getUserId();
        String token = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_token_key", "");


        StringBuffer authorization = new StringBuffer();
        // Returns early, before any signing, when either the id or the token is empty.
        if (TextUtils.isEmpty(user_id))
            return "";
        if (TextUtils.isEmpty(user_token))
            return "";
        try {
            authorization.append("uid=").append(user_id)
                    .append("&tid=").append(user_token);

            authorization.append("&rid=").append(UUID.randomUUID().toString())
                    .append("&ts=").append(System.currentTimeMillis());
            String hash = Base64Util.encodeByte(HmacSHA256Util.encodeHmacSHA256(authorization.toString(), token.getBytes("UTF-8")));
            authorization.append("&hash=").append(hash);

        } catch (Exception e) {
            // If signing throws, the text built so far is returned without a hash part.
            e.printStackTrace();
        }

        return authorization.toString();
    }

}
