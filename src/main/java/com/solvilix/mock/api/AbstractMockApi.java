/*
 * Base for mock API entries that decide whether a request should be mocked. A request matches when
 * its HTTP method equals the configured one, ignoring case, and the URL regex is found anywhere in
 * the request URL. requestTime defaults to -1 and can be set fluently.
 */
package com.solvilix.mock.api;

import com.solvilix.mock.constant.MockHttpMethod;

import java.util.regex.Pattern;

/**
 * 模拟接口抽象基类
 */
public abstract class AbstractMockApi implements IMockApi {

    private String method;
    private String regExUrl;
    private Pattern urlPattern;
    private long requestTime = -1L;

    public AbstractMockApi(MockHttpMethod method, String regExUrl) {
        this.regExUrl = regExUrl;
        this.method = method.name();
        this.urlPattern = Pattern.compile(regExUrl);
    }

    @Override
    public boolean isMock(String method, String url) {
        return this.method.equalsIgnoreCase(method) && urlPattern.matcher(url).find();
    }

    public long getRequestTime() {
        return requestTime;
    }

    public AbstractMockApi setRequestTime(long requestTime) {
        this.requestTime = requestTime;
        return this;
    }

}
