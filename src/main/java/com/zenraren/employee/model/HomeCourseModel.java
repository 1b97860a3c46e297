/*
 * Course card data for the home page; besides its own text fields, it inherits every jump field
 * from BaseUniModel. Each of its own fields is a String, so times, credit and flags are kept as
 * the server sends them, and nothing here parses or checks them.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 首页培训课程
 * Carries the jump fields of BaseUniModel, so a click turns it into a ChannelItem by JSON.
 */
public class HomeCourseModel extends BaseUniModel {
    private String id;
    // 课程名称
    private String subjectName;
    // 学分
    private String credit;
    // 讲师及头像
    private String lecturer;
    private String lecturerUrl;
    /**
     * Begin and end times are raw strings, so their format depends on the server, and no order
     * between them is checked.
     */
    private String courseBegintime;
    private String courseEndtime;
    // 培训地点
    private String trainPlace;
    // "1" 必修，其他为选修
    private String natureFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Credit is text, not a number, so a value such as "1.5" is shown as given and never added up
     * here.
     */
    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    /**
     * Lecturer photo address as sent; null when the data has none.
     */
    public String getLecturerUrl() {
        return lecturerUrl;
    }

    public void setLecturerUrl(String lecturerUrl) {
        this.lecturerUrl = lecturerUrl;
    }

    public String getCourseBegintime() {
        return courseBegintime;
    }

    public void setCourseBegintime(String courseBegintime) {
        this.courseBegintime = courseBegintime;
    }

    public String getCourseEndtime() {
        return courseEndtime;
    }

    public void setCourseEndtime(String courseEndtime) {
        this.courseEndtime = courseEndtime;
    }

    public String getTrainPlace() {
        return trainPlace;
    }

    public void setTrainPlace(String trainPlace) {
        this.trainPlace = trainPlace;
    }

    public String getNatureFlag() {
        return natureFlag;
    }

    public void setNatureFlag(String natureFlag) {
        this.natureFlag = natureFlag;
    }
}
