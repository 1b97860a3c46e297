/*
 * OkHttpRequest for GET: it builds no body, and buildRequest ignores its argument and finishes the
 * inherited builder as a GET.
 */
package com.jalmetor.common.okhttp.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        return builder.get().build();
    }


    @Override
    protected RequestBody buildRequestBody()
    {
        return null;
    }


}
