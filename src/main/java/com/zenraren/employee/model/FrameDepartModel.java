/*
 * Carries one level of the organisation tree: deptVOS lists the child departments and employeeVOS
 * the members. Both lists are read and replaced whole through getters and setters. DepartList
 * extends BaseFrameDepartModel, so department rows can sit in a list typed by that base class.
 */
package com.zenraren.employee.model;

import java.util.List;

/**
 * 类描述: 公司或部门下的子部门与成员
 */
public class FrameDepartModel {
    private List<DepartList> deptVOS;
    private List<MemberModel> employeeVOS;

    public List<DepartList> getDeptVOS() {
        return deptVOS;
    }

    public void setDeptVOS(List<DepartList> deptVOS) {
        this.deptVOS = deptVOS;
    }

    public List<MemberModel> getEmployeeVOS() {
        return employeeVOS;
    }

    public void setEmployeeVOS(List<MemberModel> employeeVOS) {
        this.employeeVOS = employeeVOS;
    }

    /**
     * 子部门
     */
    public static class DepartList extends BaseFrameDepartModel {
        private String deptId;
        private String deptName;
        // 部门人数，可能为空
        private Integer empNum;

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

        /**
         * A boxed Integer, so a missing count stays null and callers must check it before
         * unboxing.
         */
        public Integer getEmpNum() {
            return empNum;
        }

        public void setEmpNum(Integer empNum) {
            this.empNum = empNum;
        }
    }
}
