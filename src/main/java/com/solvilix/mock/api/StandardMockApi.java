/*
 * A mock API that is answered with the contents of one data file.
 */
package com.solvilix.mock.api;

import com.solvilix.mock.constant.MockHttpMethod;

/**
 * 标准模拟接口：命中时返回数据文件的内容
 */
public class StandardMockApi extends AbstractMockApi {

    /**
     * Null until setSuccessDataFile is called; that setter returns this for chaining.
     */
    private String dataFile;

    public StandardMockApi(MockHttpMethod method, String regExUrl) {
        super(method, regExUrl);
    }

    public StandardMockApi setSuccessDataFile(String dataFile) {
        this.dataFile = dataFile;
        return this;
    }

    public String getDataFile() {
        return dataFile;
    }
}
