/*
 * Downloads a URL into a file with OkHttp, resuming from a byte offset through a Range header and
 * reporting progress, success and failure to an OnDownLoadStateListener. One shared instance keeps
 * the client settings, the last call, the target file and the running byte counts in fields, so
 * each download call overwrites the state of the one before it. The response is read on an OkHttp
 * thread. Each listener callback except onStart is posted to the main looper through mHandler,
 * while onStart runs on the caller's thread.
 */
package com.example.appupdate.news.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.appupdate.news.interf.OnDownLoadStateListener;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description 下载的工具类
 */

public class DownloadUtils {

    private String TAG = DownloadUtils.class.getSimpleName();

    /**
     * Held by the singleton for the life of the process; only the first caller's context is kept,
     * and it supplies the default save directory.
     */
    private final Context context;

    private static DownloadUtils instance;

    private OkHttpClient.Builder clientBuilder;

    private Request request;

    private Call newCall;

    /**
     * Expected final size including bytes already on disk; 0 means not yet known and is taken from
     * the response, and a negative value means the server sent no length.
     */
    private long mTotalLength;

    File file;

    private Handler mHandler;

    private static String APK_CONTENTTYPE = "application/vnd.android.package-archive";

    private static String PNG_CONTENTTYPE = "image/png";

    private static String JPG_CONTENTTYPE = "image/jpg";

    /**
     * Bytes on disk so far: set from startLength, reset to 0 when the server ignores the range,
     * and increased as each chunk is written.
     */
    private long mAlreadyDownLength = 0;

    private DownloadUtils(Context context) {
        this.context = context;
        // Bound to the main looper so that listener callbacks run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);
    }

    public static DownloadUtils getInstance(Context context) {
        // Locking on the class makes concurrent first calls share one instance; contexts passed to
        // later calls are ignored.
        synchronized (DownloadUtils.class) {
            if (instance == null) {
                instance = new DownloadUtils(context);
            }
            return instance;
        }
    }

    public void download(String downUrl, String fileDir, String fileName, OnDownLoadStateListener listener) {
        download(downUrl, fileDir, fileName, 0, listener);
    }

    /**
     * 下载
     *
     * @param downUrl     下载链接
     * @param fileDir     文件保存到地方
     * @param fileName    文件的名称
     * @param startLength 已下载的长度，从这里继续下载
     * @param listener    下载监听接口
     */
    public void download(String downUrl, String fileDir, String fileName, long startLength, OnDownLoadStateListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        this.mAlreadyDownLength = startLength;
        // A resume keeps the previous total, which already counts the earlier bytes; a fresh start
        // clears it so that the response length is used.
        if (startLength == 0) mTotalLength = 0;//重新下载时重新取总长度
        // Example: startLength 1000 sends bytes=1000-, asking for everything from byte 1000 to the
        // end.
        request = new Request.Builder().url(downUrl).header("RANGE", "bytes=" + mAlreadyDownLength + "-").build();
        newCall = clientBuilder.build().newCall(request);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                RandomAccessFile Rfis = null;
                BufferedInputStream bis = null;
                byte[] buff = new byte[2048];
                try {
                    if (!response.isSuccessful()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onLoadFailed("下载异常");
                                }
                            }
                        });
                        return;
                    }
                    // Any success other than 206 Partial Content means the body holds the whole
                    // file, so writing restarts at offset 0.
                    if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                        mAlreadyDownLength = 0;//服务器未按范围返回时从头写入
                    }
                    String fileNames = fileName;
                    //名字是空的话在头中找名字 没有名字的话用默认的
                    if (TextUtils.isEmpty(fileNames)) {
                        fileNames = getHeaderFileName(response);
                    }
                    //如果还是没有名字 这是用本地的名字
                    if (TextUtils.isEmpty(fileNames)) {
                        // With no name from the caller or the header, the name is the current time
                        // in milliseconds plus an extension chosen from the content type; an
                        // unknown type uses its subtype, and a missing type gives no extension.
                        MediaType mediaType = response.body().contentType();
                        String contentType = mediaType == null ? "" : mediaType.toString();
                        if (contentType.equals(APK_CONTENTTYPE)) {
                            fileNames = System.currentTimeMillis() + "..apk";
                        } else if (contentType.equals(PNG_CONTENTTYPE)) {
                            fileNames = System.currentTimeMillis() + "..png";
                        } else if (contentType.equals(JPG_CONTENTTYPE)) {
                            fileNames = System.currentTimeMillis() + "..jpg";
                        } else {
                            fileNames = System.currentTimeMillis() + (mediaType == null ? "" : "." + mediaType.subtype());
                        }
                    }
                    //路径
                    String dirPath = fileDir;
                    if (TextUtils.isEmpty(dirPath)) {
                        dirPath = context.getExternalFilesDir(null).getPath();
                    }
                    file = new File(dirPath, fileNames);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (mTotalLength == 0) {
                        long totalLength = response.body().contentLength();
                        // Example: a 206 body of 4000 bytes resumed at 1000 gives a total of 5000;
                        // a length of -1, meaning unknown, is kept as is.
                        mTotalLength = totalLength > 0 ? totalLength + mAlreadyDownLength : totalLength;
                    }

                    // A zero total is treated as nothing to transfer, so the outcome depends only
                    // on whether the target file already exists.
                    if (mTotalLength == 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener == null) {
                                    return;
                                }
                                if (file != null && file.exists()) {
                                    listener.onLoadSuccess(file.getPath());
                                } else {
                                    listener.onLoadFailed("下载异常");
                                }
                            }
                        });
                        return;
                    }

                    is = response.body().byteStream();
                    bis = new BufferedInputStream(is);

                    Rfis = new RandomAccessFile(file, "rwd");
                    // Truncating at the resume point drops stale bytes after it, and mode rwd
                    // writes each chunk's content synchronously to storage.
                    Rfis.setLength(mAlreadyDownLength);//去掉续传点之后的旧内容
                    if (mAlreadyDownLength != 0) {
                        Rfis.seek(mAlreadyDownLength);
                    }
                    int len;
                    while ((len = bis.read(buff)) != -1) {

                        mAlreadyDownLength += len;

                        // Progress is a whole percent: with a total of 5000 and 1500 bytes written
                        // it is 30, and it stays 0, with a reported total of 0, when the length is
                        // unknown.
                        Rfis.write(buff, 0, len);
                        //已下载的百分比
                        publishProgress(listener, mTotalLength > 0 ? mAlreadyDownLength * 100 / mTotalLength : 0,
                                mAlreadyDownLength,
                                Math.max(mTotalLength, 0));
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoadSuccess(file.getPath());
                            }
                        }
                    });
                } catch (Exception e) {
                    //下载失败
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) {
                                return;
                            }
                            //已下载的长度与总长度一致时按成功处理
                            if (mAlreadyDownLength == mTotalLength && file != null) {
                                listener.onLoadSuccess(file.getPath());
                            } else {
                                listener.onLoadFailed("下载异常");
                            }
                        }
                    });
                } finally {
                    // Runs on every path, including the early returns and failures; closeIO skips
                    // null entries.
                    closeIO(is, bis, Rfis, response.body());
                }
            }
        });
    }

    /**
     * 通过头文件名文件
     *
     * @param response
     * @return
     */
    private String getHeaderFileName(Response response) {
        try {
            // Content-Disposition 这个头部跟 Multipart有关系，所以可以安装这个MultiPart来解析
            String dispositionHeader = response.header("Content-Disposition");
            if (!TextUtils.isEmpty(dispositionHeader)) {
                dispositionHeader = URLDecoder.decode(dispositionHeader, "UTF-8");
                // Example: attachment; filename="a.apk" splits on "; " into two parts, and the
                // second loses its filename= prefix and its quotes, leaving a.apk.
                dispositionHeader = dispositionHeader.replace("attachment;filename=", "").replace("filename*=utf-8", "");
                String[] strings = dispositionHeader.split("; ");
                if (strings.length > 1) {
                    dispositionHeader = strings[1].replace("filename=", "");
                    dispositionHeader = dispositionHeader.replace("\"", "");
                    return toBaseName(dispositionHeader);
                }
                return toBaseName(dispositionHeader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result, also returned after any parsing exception, makes the caller fall back
        // to a generated name.
        return "";
    }

    /**
     * 只保留文件名部分，去掉其中的目录
     *
     * @param name 头中的文件名
     * @return 文件名，无法使用时返回空字符串
     */
    private static String toBaseName(String name) {
        // Cuts at the last slash of either kind, so dir/sub/x.apk becomes x.apk, and a bare . or
        // .. is rejected as unusable.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String baseName = name.substring(index + 1);
        if (".".equals(baseName) || "..".equals(baseName)) {
            return "";
        }
        return baseName;
    }

    /**
     * 关闭IO
     *
     * @param closeables io对象
     */
    public static void closeIO(Closeable... closeables) {
        // Each close is tried separately, so a failure on one still lets the later resources be
        // closed.
        for (Closeable cb : closeables) {
            try {
                if (null == cb) {
                    continue;
                }
                cb.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void publishProgress(final OnDownLoadStateListener listener, final long progress, final long value, final long total) {
        // Posted like the other callbacks, so progress reaches the listener on the main thread in
        // the order the chunks were written.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(progress, value, total);
                }
            }
        });
    }

    public void cancel() {
        if (newCall != null) {
            // Cancelling makes OkHttp fail the call, either through onFailure or as an exception
            // in the read loop, so the listener gets a failure callback; onCancel is not called.
            newCall.cancel();
        }
    }
}
