/*
 * Mutable event object built with the no-arg constructor and filled by setters; it exposes no
 * getters.
 */
package com.zenraren.employee.event;

/**
 * 收到新消息（小程序或通知页发出），消息列表据此标记需要刷新
 */
public class MessageEvent {
    private int messageType;
    private String message;

    public MessageEvent() {
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
