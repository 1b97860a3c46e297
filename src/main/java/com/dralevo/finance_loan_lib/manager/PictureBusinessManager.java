/*
 * Uploads local images and turns picture paths into addresses that can be displayed. A path counts
 * as local when it starts with the external storage directory; non-local paths get a server prefix
 * unless they already begin with http. picUpload sends one local file as a multipart form through
 * execute, which runs its own OkHttp call, then strips the array and quote wrapping from the
 * reply. picsUpload chains picUpload one file at a time and collects the results in the shared
 * pics list. Request outcomes are posted to the activity's main thread.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;

import app.share.com.Constants;
import app.share.com.MockApis;
import app.share.com.manager.ActivityManager;
import app.share.com.okhttp.OkHttpUtils;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.okhttp.utils.SharepreUtil;
import app.share.com.utils.ToastUtil;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.impl.UploadPicturesCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PictureBusinessManager {
    public static PictureBusinessManager pictureBusinessManager;

    /**
     * The instance is created on the first call and reused afterwards, so the pics list below is
     * shared by every caller.
     */
    public static PictureBusinessManager getInstance() {
        if (pictureBusinessManager == null) {
            pictureBusinessManager = new PictureBusinessManager();
        }
        return pictureBusinessManager;
    }

    /**
     * 是否为本地图片
     */
    public boolean isLocalPic(String url) {


        // Compares against the external storage root as text, so a path is local only if it
        // literally begins with that directory.
        return url.startsWith("" + Environment.getExternalStorageDirectory());
    }

    /**
     * 把非本地图片路径转化为网络地址
     */
    public List<String> getSafeUrlPictureList(List<String> urls) {
        // Replaces entries in the caller's list in place and returns that same list. Local paths
        // are left as they are.
        for (int i = 0; i < urls.size(); i++) {
            if (!isLocalPic(urls.get(i)))
                urls.set(i, getSafeUrlPicture(urls.get(i)));
        }
        return urls;
    }

    /***
     * 如果不是http开头的图片路径, 前面跟上此域名前缀
     */
    public String getSafeUrlPicture(String url) {
        // Concatenating with an empty string turns a null into the text null, so startsWith below
        // cannot throw.
        url = "" + url;
        if (url.startsWith("http"))
            return url;
        return "http://192.168.173.94/" + url;
    }

    private String picUpload = "https://203.0.113.1:4455/file/onefile/uploadImageAndCrtThumbImage";

    public void picUpload(String url, ResultsCallback callback) {
        picUpload(null, url, callback);
    }

    public void picUpload(Activity activity, String url, final ResultsCallback callback)
    {
        // 只上传本地图片

        if (!isLocalPic(url)) {
            // Non-local paths count as a success at once, with no request and no loading dialog.
            callback.callback(true, url);
            return;
        }

        // A null activity, as passed by the two-argument overload, is replaced with the current
        // activity. execute needs that activity to build its main-thread Handler.
        if (activity == null)
            activity = ActivityManager.getInstance().getCurrentActivity();

        LoadingDialogManager.getInstance().showDialog(activity, "加载中");
        final Activity finalActivity = activity;
        uploadImg(activity, url, picUpload, new RequestCallback() {
            @Override
            public void success(String response) {
                LoadingDialogManager.getInstance().hideDialog();
                String url = "";

                // Strips one layer of array and string quoting. A reply of ["img/a.png"] loses the
                // opening bracket, then the opening quote, then the closing bracket, and finally
                // the closing quote, leaving img/a.png. Replies without this wrapping pass through
                // unchanged.
                if (response.startsWith("["))
                    response = response.substring(1, response.length());
                if (response.startsWith("\""))
                    response = response.substring(1, response.length());
                if (response.endsWith("]"))
                    response = response.substring(0, response.length() - 1);
                if (response.endsWith("\""))
                    url = response.substring(0, response.length() - 1);
                else
                    url = response;

                callback.callback(true, url);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);


                ToastUtil.show(finalActivity, e.toString());
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(false, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtil.show(finalActivity, message);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(false, null);
            }
        });


    }

    /**
     * 支持递归调用上传多张图片
     */
    List<String> pics = new ArrayList<>();

    public void picsUpload(final List<String> urls, final UploadPicturesCallback callback) {
        // An empty or null list returns without ever calling the callback.
        if (urls == null || urls.size() == 0)
            return;

        picUpload(urls.get(0), new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String url) {
                if (!isSuccess) {
                    // On a failure the results collected so far are cleared, so the caller
                    // receives the shared list, now empty.
                    pics.clear();
                    callback.callback(false, pics);
                } else {
                    // Each success removes the first entry from the caller's list, so after a full
                    // run the list passed in is empty. With [a, b]: a uploads, the list becomes
                    // [b] and pics holds a's result; the recursion then uploads b, the list
                    // empties, and the callback receives a copy of both results before pics is
                    // cleared.
                    urls.remove(0);
                    pics.add(url);

                    if (urls.size() == 0) {
                        callback.callback(true, new ArrayList<>(pics));
                        pics.clear();
                    } else
                        picsUpload(urls, callback);
                }
            }
        });

    }


    public void uploadImg(Activity activity, String file_path, String url, RequestCallback callback) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //设置file
        File file = new File(file_path);
        // The file is always labelled image/png, whatever its real format.
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_PNG, file);
        //生成body
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes in the form field named file, under its own file name.
        multipartBuilder.addFormDataPart("file", file.getName(), requestFile);
        RequestBody body = multipartBuilder.build();
        //生成Request
        Request request = getRequestBuilder(new Request.Builder()).url(url).post(body).build();
        execute(activity, request, callback);
    }

    private Request.Builder getRequestBuilder(Request.Builder requestBuilder) {
        return requestBuilder.header("Authorization", SharepreUtil.getAuthorization());
    }


    public void execute(final Activity activity, Request request, final RequestCallback mRequestCallback) {
        // In mock mode the MockApis interceptor is added to the OkHttp client builder before the
        // call is created.
        if (Constants.isMockData) {// 测试时使用统一的拦截器
            OkHttpUtils.getOkHttpClientBuilder().addInterceptor(MockApis.getInstance().getMockApiSuite(activity));

        }

        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            // OkHttp delivers results on its own thread, and this Handler reposts each one to the
            // activity's main looper. For that reason activity must not be null.
            Handler mainHandler = new Handler(activity.getMainLooper());

            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestCallback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // The body is read in full before the status is checked. The text of a reply
                    // outside the 200 to 299 range reaches onError(String); an exception while
                    // reading goes to onError(Call, Exception).
                    final String string = response.body().string();
                    if (!response.isSuccessful()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRequestCallback.onError(string);
                            }
                        });
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRequestCallback.success(string);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mRequestCallback.onError(call, e);
                        }
                    });
                }
            }
        });
    }

}
