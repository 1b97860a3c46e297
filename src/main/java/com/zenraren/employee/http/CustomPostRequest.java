/*
 * Sends a POST and parses the body as CustomApiResult instead of the library's default ApiResult.
 * The CallBack overload wraps the callback in an anonymous CallBackProxy subclass so the generic
 * result type survives to run time. The proxy overload builds the request, converts the response
 * with CustomApiResultFunc using the proxy's type, and subscribes the callback.
 */
package com.zenraren.employee.http;

import com.zenraren.employee.model.CustomApiResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

/**
 * POST request whose responses go through CustomApiResultFunc and are typed as CustomApiResult,
 * as CustomGetRequest does for GET.
 */
public class CustomPostRequest extends PostRequest {
    public CustomPostRequest(String url) {
        super(url);
    }

    @Override
    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<CustomApiResult<T>, T>(callBack) {
        });
    }

    @Override
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        build();
        return subscribe(toCacheResults(new CustomApiResultFunc<T>(proxy.getType()), proxy.getCallBack().getType()), proxy.getCallBack());
    }
}
