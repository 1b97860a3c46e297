/*
 * Holds one row of the message list: the project it belongs to, the title and time of its newest
 * message as received, and how many of its messages are unread.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 消息列表中的一个项目（最新一条消息及未读数）
 */
public class MessageModel {
    private String projectId;
    private String projectName;
    private String projectIcon;
    // 最新消息标题及时间
    private String title;
    private String msgTime;
    // 未读数，可能为空
    private Integer unreadNum;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectIcon() {
        return projectIcon;
    }

    public void setProjectIcon(String projectIcon) {
        this.projectIcon = projectIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * An Integer rather than an int, so a missing count comes back null; unboxing it straight into
     * an int throws NullPointerException, so check for null first.
     */
    public Integer getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(Integer unreadNum) {
        this.unreadNum = unreadNum;
    }
}
