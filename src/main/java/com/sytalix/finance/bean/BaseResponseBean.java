package com.sytalix.finance.bean;

/**
 * The wallet server's answer envelope {state, message, body}; state "000000" is success. body is
 * kept as JSON text.
 */
public class BaseResponseBean {

    private String state;
    private String message;
    private String body;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
