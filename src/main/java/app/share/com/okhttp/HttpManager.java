/*
 * Wraps OkHttp behind methods for GET, POST, PUT, DELETE and file uploads. Each builds a Request
 * with the Authorization header from SharepreUtil and passes it to execute. execute may add a mock
 * interceptor, sets 60-second timeouts and enqueues the call asynchronously. It then parses the
 * body into HttpDataBean with fastjson and posts the result to the activity's main looper through
 * RequestCallback. A JSON status of 200 or 0 delivers getData to success; any other status calls
 * onError with the message and hands the status and raw body to ExceptionHandler.
 */
package app.share.com.okhttp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.share.com.Constants;
import app.share.com.ExceptionHandler;
import app.share.com.MockApis;
import app.share.com.model.HttpDataBean;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.okhttp.utils.SharepreUtil;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {
    /**
     * Created on the first getInstance call; the constructor is public, so other instances can
     * also exist.
     */
    private static HttpManager mHttpManager;

    public HttpManager() {
    }

    public static HttpManager getInstance() {
        if (mHttpManager == null) {
            mHttpManager = new HttpManager();
        }
        return mHttpManager;
    }

    /**
     * get请求
     *
     * @param activity       当前调用的Activity
     * @param url            请求接口的路径
     * @param params         请求参数，此参数会自动拼接到URL后面
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doGet(Activity activity, String url, Map<String, Object> params, RequestCallback requestCallBac) {
        // The header is set directly here instead of through getRequestBuilder, which has the same
        // effect.
        url = url + StringUtils.getUrlParams(params);
        Request request = new Request.Builder().url(url)
                .header("Authorization", SharepreUtil.getAuthorization())
                .build();
        execute(activity, request, requestCallBac);
    }

    /**
     * restful风格 get请求
     *
     * @param params         请求参数，此参数会以key/value风格追加到URL后面
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doRestFulGet(Activity activity, String url, LinkedHashMap<String, Object> params, RequestCallback requestCallBac) {
        // LinkedHashMap keeps insertion order, so the entries are iterated in the order the caller
        // added them.
        url = url + StringUtils.getRestFulUrlParams(params);
        Request request = new Request.Builder().url(url)
                .header("Authorization", SharepreUtil.getAuthorization())
                .build();
        execute(activity, request, requestCallBac);
    }

    /**
     * postJson请求
     *
     * @param url            请求接口的路径
     * @param json           请求的参数（json）
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doPost(Activity activity, String url, String json, RequestCallback requestCallBac) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(type, json);
        Request request = getRequestBuilder(new Request.Builder()).url(url).post(requestBody).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * Post表单请求
     *
     * @param url            请求接口的路径
     * @param params         请求的参数
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doPostForm(Activity activity, String url, Map<String, String> params, RequestCallback requestCallBac) {
        FormBody.Builder build = new FormBody.Builder();
        if (params != null) {
            // A null map gives an empty form body rather than an error.
            for (String key : params.keySet()) {
                build.add(key, params.get(key));
            }
        }
        FormBody body = build.build();
        Request request = getRequestBuilder(new Request.Builder()).url(url).post(body).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * Put Json请求
     *
     * @param url            请求接口的路径
     * @param json           请求的参数（json）
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doPutJson(Activity activity, String url, String json, RequestCallback requestCallBac) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(type, json);
        Request request = getRequestBuilder(new Request.Builder()).url(url).put(requestBody).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * Put表单请求
     *
     * @param url            请求接口的路径
     * @param params         请求的参数
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doPutForm(Activity activity, String url, Map<String, String> params, RequestCallback requestCallBac) {
        FormBody.Builder build = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                build.add(key, params.get(key));
            }
        }
        FormBody body = build.build();
        Request request = getRequestBuilder(new Request.Builder()).url(url).put(body).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * Put表单RESTFUL请求
     *
     * @param url            请求接口的路径
     * @param params         请求的参数
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doRestfulPut(Activity activity, String url, LinkedHashMap<String, Object> params, RequestCallback requestCallBac) {
        FormBody.Builder build = new FormBody.Builder();
        // The empty form body exists because OkHttp rejects PUT without a request body; all data
        // travels in the URL.
        FormBody body = build.build();
        url = url + StringUtils.getRestFulUrlParams(params);
        Request request = getRequestBuilder(new Request.Builder()).url(url).put(body).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * delete请求
     *
     * @param url            请求接口的路径
     * @param params         请求的参数
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doDelete(Activity activity, String url, Map<String, String> params, RequestCallback requestCallBac) {
        // The query string is built by hand: values go through String.valueOf and encodeUrlValue,
        // but keys are not encoded. For {a=1, b=2} the loop gives "&a=1&b=2", and the next step
        // drops the leading "&" to give "?a=1&b=2". A null or empty map gives "".
        String tmp = "";
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                tmp = tmp + "&" + key + "=" + StringUtils.encodeUrlValue(String.valueOf(params.get(key)));
            }
        }
        tmp = (tmp.length() == 0) ? "" : ("?" + tmp.substring(1, tmp.length()));
        FormBody.Builder build = new FormBody.Builder();
        // Sends an empty form body with the DELETE instead of none.
        FormBody requestBody = build.build();
        Request request = getRequestBuilder(new Request.Builder()).url(url + tmp).delete(requestBody).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * restful风格 delete请求
     *
     * @param url            请求接口的路径
     * @param params         请求的参数
     * @param requestCallBac 请求成功或失败后的回调函数
     */
    public void doRestFulDelete(Activity activity, String url, LinkedHashMap<String, Object> params, RequestCallback requestCallBac) {
        url = url + StringUtils.getRestFulUrlParams(params);
        FormBody.Builder build = new FormBody.Builder();
        FormBody requestBody = build.build();
        Request request = getRequestBuilder(new Request.Builder()).url(url).delete(requestBody).build();
        execute(activity, request, requestCallBac);
    }

    /**
     * 文件上传
     *
     * @param activity
     * @param url
     * @param file
     * @param requestCallBack
     */
    public void postFile(Activity activity, String url, String file, RequestCallback requestCallBack) {
        // The whole file is sent as the raw body. A missing file shows up only when OkHttp writes
        // the body, as an IOException reported through onFailure.
        RequestBody body = RequestBody.create(MediaType.parse("File/*"), new File(file));
        Request request = getRequestBuilder(new Request.Builder()).url(url).post(body).build();
        execute(activity, request, requestCallBack);
    }

    /**
     * 上传单张图片的请求
     */
    public void uploadImg(Activity activity, String path, String Url, RequestCallback requestCallBack) {

        // Every image is labelled image/png whatever its extension.
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/png");

        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPG, file);
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The server sees a multipart field named "file" with the on-disk file name.
        mBuilder.addFormDataPart("file", file.getName(), fileBody);//filename是文件的名字，包含后缀名的 比如:abc.png

        MultipartBody body = mBuilder.build();
        Request request = getRequestBuilder(new Request.Builder()).url(Url).post(body).build();
        execute(activity, request, requestCallBack);

    }

    /**
     * 设置builder的header
     *
     * @param builder
     * @return
     */
    private Request.Builder getRequestBuilder(Request.Builder builder) {
        // header() replaces any existing Authorization value, and the token is read each time a
        // request is built, so a changed token applies to the next call.
        builder.header("Authorization",
                SharepreUtil.getAuthorization());
        return builder;
    }

    /**
     * 执行网络请求
     *
     * @param request         请求实例
     * @param mRequestCallback 请求结果回调函数
     */
    public void execute(final Activity activity, final Request request, final RequestCallback mRequestCallback) {
        // The mock interceptor goes onto OkHttpUtils' shared client builder, so it must be added
        // before getOkHttpClient builds the client below.
        if (Constants.isMockData) {
            OkHttpUtils.getOkHttpClientBuilder()
                    .addInterceptor(MockApis.getInstance().getMockApiSuite(activity));
        }
        // 60000 ms is 60 seconds for read, write and connect, applied again on every call.
        OkHttpUtils.getInstance().setReadTimeout(60000, TimeUnit.MILLISECONDS)
                .setWriteTimeout(60000, TimeUnit.MILLISECONDS)
                .setConnectTimeout(60000, TimeUnit.MILLISECONDS)
                .getOkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    // OkHttp invokes these callbacks on a background thread, so every
                    // RequestCallback call is posted to the activity's main looper so callers can
                    // touch views.
                    Handler mainHandler = new Handler(activity.getMainLooper());

                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {// 在主线程执行
                                mRequestCallback.onError(call, e);
                            }
                        });
                        Log.i("http", "错误" + e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response resp) {
                        try {
                            // string() reads the whole body and closes it, so the body can be read
                            // only once; the raw text is reused below for ExceptionHandler.
                            String body = resp.body().string();
                            Log.i("http", "body===" + body);
                            final HttpDataBean httpDataBean = JSON.parseObject(body,HttpDataBean.class);
                            // fastjson returns null for an empty body. Throwing here routes that
                            // case into the catch, so the caller gets onError with
                            // "java.io.IOException: empty response body".
                            if (httpDataBean == null) {
                                throw new IOException("empty response body");
                            }

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the JSON status field is checked, not the HTTP status
                                    // code. A non-JSON error page therefore fails parsing and ends
                                    // in the catch block.
                                    if(httpDataBean.getStatus() == 200 || httpDataBean.getStatus() == 0){
                                        mRequestCallback.success(httpDataBean.getData());
                                    }else{
                                        mRequestCallback.onError(httpDataBean.getMessage());
                                        // Runs after the caller's onError, with the raw body so
                                        // the handler can read more than the message.
                                        ExceptionHandler.exceptionHandler(httpDataBean.getStatus(), body, activity);
                                    }

                                }
                            });
                        } catch (final Exception e) {
                            Log.i("http", "error===" + e.toString());
                            e.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Read, parse and null-body failures use the String overload
                                    // of onError, while transport failures in onFailure use the
                                    // overload taking the call and exception.
                                    mRequestCallback.onError(e.toString());
                                }
                            });
                        }
                    }
                });
    }
}
