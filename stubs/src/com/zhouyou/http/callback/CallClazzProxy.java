/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * Pairs a result type with the ApiResult class its body is parsed into. Made as an anonymous
 * subclass, e.g. new CallClazzProxy<ApiResult<T>, T>(type) {}.
 */
public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    /** The result type asked for. */
    public Type getCallType() {
        return type;
    }

    /** The wrapper over the result type, e.g. ApiResult<User>. */
    public Type getType() {
        return CallBackProxy.wrapperType(getClass(), type);
    }
}
