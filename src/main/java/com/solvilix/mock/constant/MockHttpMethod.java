/*
 * The request methods a mock API can be declared for.
 */
package com.solvilix.mock.constant;

/**
 * 模拟接口的请求方法
 */
public enum MockHttpMethod {
    GET, POST, PUT, DELETE
}
