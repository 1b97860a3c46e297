/*
 * Groups mock APIs under a suite name that the interceptor uses as the asset folder.
 */
package com.solvilix.mock;

import com.solvilix.mock.api.AbstractMockApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组模拟接口，数据文件放在 mockdata/<suiteName>/ 下
 */
public class MockApiSuite {

    private final String suiteName;
    private final List<AbstractMockApi> mockApiList = new ArrayList<>();

    public MockApiSuite(String suiteName) {
        this.suiteName = suiteName;
    }

    public MockApiSuite addMockApi(AbstractMockApi mockApi) {
        mockApiList.add(mockApi);
        return this;
    }

    public List<AbstractMockApi> getMockApiList() {
        // Returns the live list, not a copy, so APIs added later are seen by the interceptor.
        return mockApiList;
    }

    public String getSuiteName() {
        return suiteName;
    }
}
