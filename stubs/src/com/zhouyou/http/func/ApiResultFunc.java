/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.func;

import com.google.gson.Gson;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.Utils;

import java.lang.reflect.Type;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Parses a body into the given ApiResult type (e.g. ApiResult<User>) with Gson. For String data the
 * whole body is the data, with code 0.
 */
public class ApiResultFunc<T> implements Function<ResponseBody, ApiResult<T>> {
    private final Type type;

    public ApiResultFunc(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ApiResult<T> apply(ResponseBody body) throws Exception {
        try {
            String json = body.string();
            if (Utils.getClass(type, 0) == String.class) {
                ApiResult<T> result = new ApiResult<>();
                result.setData((T) json);
                return result;
            }
            ApiResult<T> result = new Gson().fromJson(json, type);
            if (result == null) {
                result = new ApiResult<>();
                result.setCode(-1);
                result.setMsg("json is null");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
