/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.callback;

/** Progress and the end of a download; all calls arrive on the Android main thread. */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    /** Bytes written so far, the total (-1 if unknown), and whether the body is done. */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** The saved file's absolute path. */
    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onCompleted() {
    }
}
