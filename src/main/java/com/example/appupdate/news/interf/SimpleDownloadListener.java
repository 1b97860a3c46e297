/*
 * Supplies empty failure callbacks so that subclasses implement only the remaining download
 * events.
 */
package com.example.appupdate.news.interf;

/**
 * description OnDownloadListener的简单实现
 */
public abstract class SimpleDownloadListener implements OnDownloadListener {

    @Override
    public void onFailed() {

    }

    @Override
    public void onLoadFailed(String value) {

    }
}
