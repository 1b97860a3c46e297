/*
 * Home page message row with a title, a time string and a read flag. The primitive flag defaults
 * to false, so a message without it counts as unread.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 首页消息条目
 */
public class HomeMessageModel {
    private String title;
    private String msgTime;
    // 是否已读
    private boolean perused;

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

    public boolean isPerused() {
        return perused;
    }

    public void setPerused(boolean perused) {
        this.perused = perused;
    }
}
