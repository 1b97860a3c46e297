/*
 * Generic page of results: records holds the items of type T, and pages reads 0 when the server
 * leaves it out.
 */
package com.zenraren.employee.model;

import java.util.List;

/**
 * 类描述: 分页结果
 */
public class BasePageModel<T> {
    private List<T> records;
    // 总页数
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
