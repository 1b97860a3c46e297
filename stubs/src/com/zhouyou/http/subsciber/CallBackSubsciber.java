/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.subsciber;

import android.content.Context;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/** Hands a request's events to its CallBack; any error arrives as an ApiException. */
public class CallBackSubsciber<T> extends DisposableObserver<T> {
    private final CallBack<T> mCallBack;

    public CallBackSubsciber(Context context, CallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onStart() {
        mCallBack.onStart();
    }

    @Override
    public void onNext(T t) {
        mCallBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        mCallBack.onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
        mCallBack.onCompleted();
    }
}
