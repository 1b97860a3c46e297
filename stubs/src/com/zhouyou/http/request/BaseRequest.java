/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.request;

import android.content.Context;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.api.ApiService;
import com.zhouyou.http.cache.RxCache;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.func.ApiResultFunc;
import com.zhouyou.http.func.CacheResultFunc;
import com.zhouyou.http.func.RetryExceptionFunc;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.CallBackSubsciber;
import com.zhouyou.http.utils.RxUtil;

import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * A request's settings; the global ones from EasyHttp are taken when it is made (cache mode,
 * retries) and when it is built (client, base url, cache directory and time).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRequest<R extends BaseRequest> {
    protected Context context;
    protected String url;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected int retryCount;
    protected int retryDelay;
    protected int retryIncreaseDelay;
    protected boolean isSyncRequest;
    protected ApiService apiManager;
    protected RxCache rxCache;

    public BaseRequest(String url) {
        EasyHttp config = EasyHttp.getInstance();
        this.url = url;
        context = EasyHttp.getContext();
        cacheMode = config.getCacheMode();
        retryCount = config.getRetryCount();
        retryDelay = config.getRetryDelay();
        retryIncreaseDelay = config.getRetryIncreaseDelay();
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    /** Null adds nothing. */
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    /** Without a cache key the request neither reads nor stores the cache. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected R build() {
        EasyHttp config = EasyHttp.getInstance();
        apiManager = new ApiService(config.getOkHttpClient(), config.getBaseUrl(), headers);
        rxCache = new RxCache(config.getCacheDirectory(), config.getCacheDiskConverter(), cacheKey, config.getCacheTime());
        return (R) this;
    }

    /** The HTTP call, made on each subscription. */
    protected abstract Observable<ResponseBody> generateRequest();

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<ApiResult<T>, T>(callBack) {
        });
    }

    /** The body is parsed into proxy.getType(); the callback gets its data, or a CacheResult if it asks for one. */
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        build();
        return subscribe(toCacheResults(new ApiResultFunc<T>(proxy.getType()), proxy.getCallBack().getType()), proxy.getCallBack());
    }

    /** Parse on the io scheduler, results on the main thread, then the cache mode, then the retries. */
    protected <T> Observable<CacheResult<T>> toCacheResults(Function<ResponseBody, ? extends ApiResult<T>> parse, Type dataType) {
        Observable observable = generateRequest().map(parse);
        return observable
                .compose(isSyncRequest ? RxUtil._main() : RxUtil._io_main())
                .compose(rxCache.transformer(cacheMode, dataType))
                .retryWhen(new RetryExceptionFunc(retryCount, retryDelay, retryIncreaseDelay));
    }

    protected <T> Disposable subscribe(Observable<CacheResult<T>> results, CallBack<T> callBack) {
        if (CacheResult.class == callBack.getRawType()) {
            return (Disposable) ((Observable) results).subscribeWith(new CallBackSubsciber(context, callBack));
        }
        return results.map(new CacheResultFunc<T>()).subscribeWith(new CallBackSubsciber<T>(context, callBack));
    }
}
