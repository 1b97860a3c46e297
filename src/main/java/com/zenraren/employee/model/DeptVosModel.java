/*
 * Holds one department of the user as an id and a display name, both strings that stay null when
 * missing from the data.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 用户所在部门
 */
public class DeptVosModel {
    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
