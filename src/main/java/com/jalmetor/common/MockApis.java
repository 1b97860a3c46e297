/*
 * Builds an OkHttp-style interceptor that answers chosen requests from local data files instead of
 * the network. One shared instance is created lazily and reused. Each getMockApiSuite call builds
 * a new suite named "account", registers its fake endpoints, and returns a new interceptor that
 * wraps that suite.
 */
package com.jalmetor.common;

import android.content.Context;

import com.solvilix.mock.MockApiInterceptor;
import com.solvilix.mock.MockApiSuite;
import com.solvilix.mock.api.StandardMockApi;
import com.solvilix.mock.constant.MockHttpMethod;

public class MockApis {

    private static MockApis mockApis;

    public static MockApis getInstance() {
        // The instance is created on first use and kept in the static field afterward.
        if (mockApis == null) {
            mockApis = new MockApis();
        }
        return mockApis;
    }

    /**
     * Each call returns a new interceptor, so callers should keep the result rather than call
     * again per request.
     */
    public MockApiInterceptor getMockApiSuite(Context context) {
        MockApiSuite suite = new MockApiSuite("account");
        setMockApis(suite);
        MockApiInterceptor mockApiInterceptor = new MockApiInterceptor(context);
        mockApiInterceptor.addMockApiSuite(suite);
        return mockApiInterceptor;
    }

    private static void setMockApis(MockApiSuite suite) {
        // A GET to /api/user is answered with the contents of user.json.
        suite.addMockApi(new StandardMockApi(MockHttpMethod.GET, "/api/user")
                .setSuccessDataFile("user.json"));
    }
}
