/*
 * Describes one home page plugin by a type string and a data address, both plain strings stored as
 * received.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 首页插件（招聘、课程预告、数据中心）
 * type 为 Constant.RECRUITMENT / COURSE_FORECAST / DATA_CENTER，url 为该插件数据的接口地址
 */
public class HomePluginModel {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
