/*
 * Callback contract for three events: a cancel click, an error with a message, and a confirmed
 * update.
 */
package com.example.appupdate.callback;

/**
 * 1 网络下载取消
 * 2 下载出现问题，取消等的回调
 * 3 确定更新的回调
 */
public interface IClickCancelCallback {
    void onClickCancel();

    void onError(String msg);

    void onClickUpdate();
}
