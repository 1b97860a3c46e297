/*
 * Download listener that adds progress reports: percent, bytes done and total.
 */
package com.example.appupdate.news.interf;

/**
 * description 下载状态的接口
 */

public interface OnDownLoadStateListener extends OnDownloadListener {

    void onProgress(long progress, long current, long total);

    @Override
    void onStart();
}
