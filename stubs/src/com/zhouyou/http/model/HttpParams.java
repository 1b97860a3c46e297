/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Query params of a GET, form fields of a POST/PUT. */
public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(Map<String, String> params) {
        if (params != null) {
            urlParamsMap.putAll(params);
        }
    }
}
