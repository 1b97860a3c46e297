/*
 * Holds the line items of one salary detail in the older layout as unparsed strings. These are
 * base pay, department and personal performance, rewards, attendance, gross pay, social security,
 * tax, other deductions and net pay. A separate type string sits beside them, and no code here
 * defines or checks its values. Setters store and getters return; nothing is derived or validated.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 老版工资详情的Model
 */
public class SalaryOldDetailModel {

    // 实发工资
    private String actualSalary;
    // 基本工资
    private String baseSalary;
    // 部门绩效
    private String departmentPerformance;
    // 个人绩效
    private String personalPerformance;
    // 月度奖励
    private String monthReward;
    // 月度绩效工资
    private String monthPerformanceSalary;
    // 附加工资
    private String additionalSalary;
    // 出勤
    private String attendance;
    // 应发工资
    private String shouldSalary;
    // 总计其它扣款
    private String totalOtherDebit;
    // 缴纳社保费用
    private String socialSecurity;
    // 个人所得税
    private String personalTax;
    // 应扣总额
    private String totalDebit;
    // 扣罚
    private String rewark;

    /**
     * Has no fixed set of values in this class. Whatever string is set comes back unchanged from
     * getType, null included.
     */
    private String type;

    /**
     * baseSalary, departmentPerformance and personalPerformance appear only in this layout.
     * SalaryNewDetailModel has postSalary instead.
     */
    public String getBaseSalary() {
        return baseSalary;
    }

    public void setBaseSalary(String baseSalary) {
        this.baseSalary = baseSalary;
    }

    public String getPersonalPerformance() {
        return personalPerformance;
    }

    public void setPersonalPerformance(String personalPerformance) {
        this.personalPerformance = personalPerformance;
    }

    public String getMonthReward() {
        return monthReward;
    }

    public void setMonthReward(String monthReward) {
        this.monthReward = monthReward;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMonthPerformanceSalary() {
        return monthPerformanceSalary;
    }

    public void setMonthPerformanceSalary(String monthPerformanceSalary) {
        this.monthPerformanceSalary = monthPerformanceSalary;
    }

    public String getPersonalTax() {
        return personalTax;
    }

    public void setPersonalTax(String personalTax) {
        this.personalTax = personalTax;
    }

    /**
     * Per its field comment this holds a total of other deductions, but the class only stores it.
     * It is not summed from any other field here.
     */
    public String getTotalOtherDebit() {
        return totalOtherDebit;
    }

    public void setTotalOtherDebit(String totalOtherDebit) {
        this.totalOtherDebit = totalOtherDebit;
    }

    public String getShouldSalary() {
        return shouldSalary;
    }

    public void setShouldSalary(String shouldSalary) {
        this.shouldSalary = shouldSalary;
    }

    public String getDepartmentPerformance() {
        return departmentPerformance;
    }

    public void setDepartmentPerformance(String departmentPerformance) {
        this.departmentPerformance = departmentPerformance;
    }

    public String getAdditionalSalary() {
        return additionalSalary;
    }

    public void setAdditionalSalary(String additionalSalary) {
        this.additionalSalary = additionalSalary;
    }

    public String getActualSalary() {
        return actualSalary;
    }

    public void setActualSalary(String actualSalary) {
        this.actualSalary = actualSalary;
    }

    /**
     * totalDebit is kept apart from totalOtherDebit. No code here ties the two together or checks
     * that shouldSalary minus totalDebit gives actualSalary.
     */
    public String getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    /**
     * Spelled rewark, as in the newer layout, so anything keyed on the property name must match
     * that spelling.
     */
    public String getRewark() {
        return rewark;
    }

    public void setRewark(String rewark) {
        this.rewark = rewark;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    /**
     * Stored as a string, so no unit or count format is enforced on attendance.
     */
    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }
}
