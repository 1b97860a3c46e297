/*
 * Receives a numeric code and message passed up from page JavaScript.
 */
package com.zenraren.employee.webview;

public interface JsCallBack {
    void onCallBack(int data,String message);
}
