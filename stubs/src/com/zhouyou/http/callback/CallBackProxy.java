/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.callback;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Pairs a callback with the ApiResult class its body is parsed into. Made as an anonymous subclass,
 * e.g. new CallBackProxy<ApiResult<T>, T>(callBack) {}, so that the wrapper class can be read.
 */
public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /** The wrapper over the callback's data type, e.g. ApiResult<List<User>>. */
    public Type getType() {
        return wrapperType(getClass(), mCallBack.getType());
    }

    /** The proxy subclass's wrapper class (its first type argument) parameterized with dataType. */
    static Type wrapperType(Class<?> proxyClass, Type dataType) {
        Type wrapper = CallBack.typeArgument(proxyClass);
        Class<?> raw = (Class<?>) (wrapper instanceof ParameterizedType ? ((ParameterizedType) wrapper).getRawType() : wrapper);
        if (raw.getTypeParameters().length != 1) {
            return wrapper;
        }
        return TypeToken.getParameterized(raw, dataType).getType();
    }
}
