/*
 * Holds the line items of one salary detail in the newer layout as unparsed strings: gross pay and
 * its parts, deductions, and the net amount. No field is computed from another. Each getter
 * returns exactly what was set, null included. Unlike SalaryModel it does not implement
 * Serializable, so it cannot be passed anywhere that needs a Serializable.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 新版本工资详情的Model
 */
public class SalaryNewDetailModel {

    // 实发工资
    private String actualSalary;
    // 岗位工资
    private String postSalary;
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
    // 缴纳社保费用
    private String socialSecurity;
    // 个人所得税
    private String personalTax;
    // 应扣总额
    private String totalDebit;
    // 扣罚
    private String rewark;
    // 扣发工资
    private String otherDebit;

    /**
     * Returns the stored string as it is. Nothing here checks that it equals shouldSalary minus
     * totalDebit.
     */
    public String getActualSalary() {
        return actualSalary;
    }

    public void setActualSalary(String actualSalary) {
        this.actualSalary = actualSalary;
    }

    public String getShouldSalary() {
        return shouldSalary;
    }

    public void setShouldSalary(String shouldSalary) {
        this.shouldSalary = shouldSalary;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    /**
     * postSalary exists only in this layout. SalaryOldDetailModel has baseSalary,
     * departmentPerformance and personalPerformance instead.
     */
    public String getPostSalary() {
        return postSalary;
    }

    public void setPostSalary(String postSalary) {
        this.postSalary = postSalary;
    }

    public String getMonthReward() {
        return monthReward;
    }

    public void setMonthReward(String monthReward) {
        this.monthReward = monthReward;
    }

    public String getMonthPerformanceSalary() {
        return monthPerformanceSalary;
    }

    public void setMonthPerformanceSalary(String monthPerformanceSalary) {
        this.monthPerformanceSalary = monthPerformanceSalary;
    }

    public String getAdditionalSalary() {
        return additionalSalary;
    }

    public void setAdditionalSalary(String additionalSalary) {
        this.additionalSalary = additionalSalary;
    }

    /**
     * Attendance is a string like the money fields, so no unit or count format is enforced.
     */
    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    /**
     * otherDebit is kept apart from totalDebit. This layout has no totalOtherDebit field, which
     * the old layout has.
     */
    public String getOtherDebit() {
        return otherDebit;
    }

    public void setOtherDebit(String otherDebit) {
        this.otherDebit = otherDebit;
    }

    public String getPersonalTax() {
        return personalTax;
    }

    public void setPersonalTax(String personalTax) {
        this.personalTax = personalTax;
    }

    /**
     * The accessor pair is getRewark/setRewark, so any code or data keyed on the property name
     * must use that exact spelling.
     */
    public String getRewark() {
        return rewark;
    }

    public void setRewark(String rewark) {
        this.rewark = rewark;
    }
}
