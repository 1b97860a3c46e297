/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.request;

import android.os.Environment;

import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * GET a file into savePath/saveName (defaults: the app's external Download files dir, the url's
 * last segment), with progress. A failed or cancelled download removes the partial file.
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Observable<ResponseBody> generateRequest() {
        return apiManager.get(url, params.urlParamsMap);
    }

    /** callBack gets onStart, update(read, total, done) on progress, then onComplete(path) or onError. */
    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        build();
        File dir = savePath != null ? new File(savePath) : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir, saveName != null ? saveName : url.substring(url.lastIndexOf('/') + 1));
        return generateRequest()
                .flatMap(body -> Observable.<long[]>create(emitter -> write(body, file, emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<long[]>() {
                    @Override
                    protected void onStart() {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(long[] progress) {
                        callBack.update(progress[0], progress[1], progress[2] == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete(file.getAbsolutePath());
                        callBack.onCompleted();
                    }
                });
    }

    /** Emits {read, total (-1 if unknown), done} at most every 100 ms, and once at the end. */
    private static void write(ResponseBody body, File file, ObservableEmitter<long[]> emitter) {
        long total = body.contentLength();
        long read = 0;
        long lastEmit = 0;
        try (InputStream in = body.byteStream()) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (emitter.isDisposed()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    long now = System.currentTimeMillis();
                    if (now - lastEmit >= 100) {
                        lastEmit = now;
                        emitter.onNext(new long[]{read, total, 0});
                    }
                }
            }
            if (emitter.isDisposed()) {
                file.delete();
                return;
            }
            emitter.onNext(new long[]{read, total, 1});
            emitter.onComplete();
        } catch (Exception e) {
            file.delete();
            emitter.tryOnError(e);
        }
    }
}
