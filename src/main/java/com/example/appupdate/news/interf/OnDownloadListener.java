/*
 * Callbacks for a download's start, failure, cancel and success, some with a value.
 */
package com.example.appupdate.news.interf;

public interface OnDownloadListener {

    void onStart();

    void onFailed();

    void onLoadFailed(String value);

    void onCancel();

    void onLoadSuccess(String value);


}
