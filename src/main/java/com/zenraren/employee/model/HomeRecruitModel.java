/*
 * Recruitment block of the home page: a top-level jump target plus a list of job posts, each with
 * its own detail jump target. Every job field is a string kept exactly as the server sends it,
 * including times, salary and status codes. Nothing here parses or checks them.
 */
package com.zenraren.employee.model;

import java.util.List;

/**
 * 类描述: 首页招聘
 */
public class HomeRecruitModel {
    // 点击"更多"时的跳转参数
    private RouterModel indexJumpParam;
    /**
     * May be null when the data leaves it out; the getter returns the stored list itself.
     */
    private List<RecruitModel> recruitmentList;

    /**
     * Returned as stored; null when the data carries no jump target for the block.
     */
    public RouterModel getIndexJumpParam() {
        return indexJumpParam;
    }

    public void setIndexJumpParam(RouterModel indexJumpParam) {
        this.indexJumpParam = indexJumpParam;
    }

    public List<RecruitModel> getRecruitmentList() {
        return recruitmentList;
    }

    public void setRecruitmentList(List<RecruitModel> recruitmentList) {
        this.recruitmentList = recruitmentList;
    }

    /**
     * 招聘岗位
     */
    public static class RecruitModel {
        /**
         * Post id as text; this class gives it no part in equality, which stays object identity.
         */
        private String id;
        // 岗位名称
        private String takeJobApplications;
        // 薪资
        private String remuneration;
        /**
         * Release time and sign-up deadline are unparsed strings, so any date comparison must
         * convert them first.
         */
        private String releaseTime;
        private String companyName;
        private String department;
        private String address;
        // 学历要求
        private String educationRequire;
        // 报名截止时间
        private String signUpEndtime;
        // "5" 显示状态图标
        private String status;
        /**
         * Stored as text like status, so a check must compare strings, not numbers.
         */
        private String buttonShow;
        // 点击岗位时的跳转参数
        private RouterModel detailJumpParam;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTakeJobApplications() {
            return takeJobApplications;
        }

        public void setTakeJobApplications(String takeJobApplications) {
            this.takeJobApplications = takeJobApplications;
        }

        public String getRemuneration() {
            return remuneration;
        }

        public void setRemuneration(String remuneration) {
            this.remuneration = remuneration;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEducationRequire() {
            return educationRequire;
        }

        public void setEducationRequire(String educationRequire) {
            this.educationRequire = educationRequire;
        }

        public String getSignUpEndtime() {
            return signUpEndtime;
        }

        public void setSignUpEndtime(String signUpEndtime) {
            this.signUpEndtime = signUpEndtime;
        }

        /**
         * Compare with "5".equals(status) rather than status.equals("5"), since status may be
         * null.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getButtonShow() {
            return buttonShow;
        }

        public void setButtonShow(String buttonShow) {
            this.buttonShow = buttonShow;
        }

        /**
         * Null when the data has none, so check it before using it to open a page.
         */
        public RouterModel getDetailJumpParam() {
            return detailJumpParam;
        }

        public void setDetailJumpParam(RouterModel detailJumpParam) {
            this.detailJumpParam = detailJumpParam;
        }
    }
}
