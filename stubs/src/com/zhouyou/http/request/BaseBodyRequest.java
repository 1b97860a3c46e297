/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.body.UploadProgressRequestBody;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A request with a body: the JSON given to upJson; else, with files, a multipart form of the params
 * and the files; else a form of the params.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    private final String method;
    private String json;
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    private ProgressResponseCallBack progressCallBack;

    public BaseBodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** Each file becomes a part named key; callBack hears of the upload's progress. */
    public R addFileParams(String key, List<File> files, ProgressResponseCallBack callBack) {
        if (!fileParams.containsKey(key)) {
            fileParams.put(key, new ArrayList<>());
        }
        fileParams.get(key).addAll(files);
        progressCallBack = callBack;
        return (R) this;
    }

    @Override
    protected Observable<ResponseBody> generateRequest() {
        return Observable.defer(() -> apiManager.call(method, url, body()));
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
        }
        RequestBody body = multipart.build();
        return progressCallBack == null ? body : new UploadProgressRequestBody(body, progressCallBack);
    }
}
