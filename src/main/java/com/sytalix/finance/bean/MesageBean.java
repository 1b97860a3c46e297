/*
 * Holds seven String values with one getter and setter each and nothing else; any field may be
 * null until its setter runs, and the class never checks or transforms what is stored, including
 * the URL and time text.
 */
package com.sytalix.finance.bean;

public class MesageBean {

    private String detailsContent;

    private String errMsg;

    private String detailsTitle;

    private String readTime;

    private String id;

    /**
     * A plain String, not java.net.URL, so no syntax check happens when it is set; a malformed
     * value shows up only when a caller tries to use it.
     */
    private String url;

    private String sendTime;

    public void setDetailsContent(String detailsContent) {
        this.detailsContent = detailsContent;
    }

    public String getDetailsContent() {
        return detailsContent;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setDetailsTitle(String detailsTitle) {
        this.detailsTitle = detailsTitle;
    }

    public String getDetailsTitle() {
        return detailsTitle;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendTime() {
        return sendTime;
    }

}
