/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.callback;

import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Results and errors arrive on the Android main thread. */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The data type to parse: the callback's type argument, or X for CacheResult<X>. */
    public Type getType() {
        Type type = typeArgument(getClass());
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CacheResult.class) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
    }

    /** The class of the callback's type argument (CacheResult.class for CacheResult<X>). */
    public Type getRawType() {
        Type type = typeArgument(getClass());
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
    }

    /** The first type argument the nearest parameterized superclass of clazz gives, Object if none. */
    static Type typeArgument(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
            }
        }
        return Object.class;
    }
}
