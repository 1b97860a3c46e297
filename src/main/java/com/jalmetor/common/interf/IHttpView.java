package com.jalmetor.common.interf;

import com.zhouyou.http.model.HttpHeaders;

import java.util.Map;

/**
 * 网络请求配置
 */
public interface IHttpView {

    /**
     * 获取公共 header
     *
     * @return 公共请求包
     */
    HttpHeaders getBaseHeaders();


    /**
     * 获取公共 params
     *
     * @return 公共请求参数
     */
    Map<String, String> getBaseParams();

}
