/*
 * Holds one salary-slip label and its amount as text; both are set only by the constructor and
 * never changed.
 */
package com.zenraren.employee.viewmodel;

/**
 * 工资条中的一行：名称与金额
 */
public class SalaryDetailCommonModel {
    private String key;
    private String value;

    public SalaryDetailCommonModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
