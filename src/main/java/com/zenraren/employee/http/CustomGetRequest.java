/*
 * GET request that sends responses through CustomApiResultFunc and the CustomApiResult model. Each
 * execute overload ends in the proxy-based one. That method builds the request, fetches the body
 * with the url parameters, decodes it, applies scheduling, caching and retry, and subscribes the
 * caller's callback.
 */
package com.zenraren.employee.http;

import com.google.gson.reflect.TypeToken;
import com.zenraren.employee.model.CustomApiResult;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.func.CacheResultFunc;
import com.zhouyou.http.func.RetryExceptionFunc;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.subsciber.CallBackSubsciber;
import com.zhouyou.http.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class CustomGetRequest extends GetRequest {
    public CustomGetRequest(String url) {
        super(url);
    }

    @Override
    public <T> Observable<T> execute(final Type type) {
        // The empty anonymous subclasses here and below keep the generic arguments
        // CustomApiResult<T> and T readable through reflection at runtime.
        return super.execute(new CallClazzProxy<CustomApiResult<T>, T>(type) {
        });
    }

    @Override
    public <T> Observable<T> execute(final Class<T> type) {
        return super.execute(new CallClazzProxy<CustomApiResult<T>, T>(type) {
        });
    }

    @Override
    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<CustomApiResult<T>, T>(callBack) {
        });
    }

    @Override
    public <T> Disposable execute(final CallBackProxy<? extends ApiResult<T>, T> proxy) {
        build();
        Observable observable;
        Observable<ResponseBody> responseBodyObservable = apiManager.get(url, params.urlParamsMap);
        observable = toObservable(responseBodyObservable, proxy);
        Type type = proxy.getCallBack().getRawType();
        // A callback typed with CacheResult receives the cache wrapper as is; any other callback
        // gets it unwrapped to the plain data by CacheResultFunc.
        if (CacheResult.class != type) {
            return (Disposable) observable.compose(new ObservableTransformer<CacheResult<T>, T>() {
                @Override
                public ObservableSource<T> apply(Observable<CacheResult<T>> upstream) {
                    return upstream.map(new CacheResultFunc<T>());
                }
            }).subscribeWith(new CallBackSubsciber<T>(context, proxy.getCallBack()));
        } else {
            return (Disposable) observable.subscribeWith(new CallBackSubsciber<T>(context, proxy.getCallBack()));
        }
    }

    /**
     * Decoding runs first, then a scheduling transformer from RxUtil chosen by isSyncRequest, then
     * the cache transformer keyed by the callback type. retryWhen then wraps the whole chain using
     * retryCount, retryDelay and retryIncreaseDelay. Without a proxy, the decode type falls back
     * to ResponseBody.
     */
    private <T> Observable<CacheResult<T>> toObservable(Observable observable, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return observable
                .map(new CustomApiResultFunc<T>(proxy != null ? proxy.getType() : new TypeToken<ResponseBody>() {
                }.getType()))
                .compose(isSyncRequest ? RxUtil._main() : RxUtil._io_main())
                .compose(rxCache.transformer(cacheMode, proxy.getCallBack().getType()))
                .retryWhen(new RetryExceptionFunc(retryCount, retryDelay, retryIncreaseDelay));
    }
}
