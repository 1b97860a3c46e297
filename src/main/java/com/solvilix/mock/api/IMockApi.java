package com.solvilix.mock.api;

/**
 * 模拟接口抽象接口
 */
public interface IMockApi {

    /**
     * 是否是模拟请求
     *
     * @param method 模拟的请求方法
     * @param reqUrl 模拟的请求路径
     * @return 是模拟接口
     */
    boolean isMock(String method, String reqUrl);

}
