/*
 * Converts a raw HTTP response body into an ApiResult for the request's declared type. When that
 * type is a parameterized ApiResult, apply decodes the whole body with Gson. For any other type,
 * parseBody reads the code, data and msg keys with org.json and then decodes the data text into
 * the target class. Each result starts with code -1, read or parse failures become its message,
 * and the body is closed after it is read.
 */
package com.zenraren.employee.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.Utils;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomApiResultFunc<T> implements Function<ResponseBody, ApiResult<T>> {
    protected Type type;
    /**
     * Fields marked final, transient or static are skipped, and null fields are written out on
     * serialization.
     */
    protected Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();

    public CustomApiResultFunc(Type type) {
        this.type = type;
    }

    @Override
    public ApiResult<T> apply(ResponseBody body) throws Exception {
        ApiResult<T> apiResult = new ApiResult<>();
        // The -1 code stays unless a parse supplies a code.
        apiResult.setCode(-1);
        if (type instanceof ParameterizedType) {
            if (ApiResult.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
                Class<T> cls = (Class<T>) Utils.getClass(dataType, 0);
                Class<?> clsT = Utils.getClass(type, 0);
                try {
                    String json = body.string();
                    // When the data argument is String and the outer class is not a List, the raw
                    // body text becomes the data with code 0, and JSON parsing is skipped.
                    if (!List.class.isAssignableFrom(clsT) && cls.equals(String.class)) {//如果类型是字符串类型的直接赋值返回
                        apiResult.setData((T) json);
                        apiResult.setCode(0);
                        return apiResult;
                    }
                    ApiResult<T> parsed = gson.fromJson(json, type);
                    if (parsed != null) {
                        // Missing data is replaced with an empty ArrayList for list types, or
                        // otherwise with a new instance from the no-argument constructor. If that
                        // constructor throws, the catch below turns it into the message.
                        if (parsed.getData() == null) {
                            if (List.class.isAssignableFrom(clsT)) {
                                parsed.setData((T) new ArrayList<T>());
                            } else {
                                parsed.setData((T) Class.forName(clsT.getName()).newInstance());
                            }
                        }
                        return parsed;
                    } else {
                        apiResult.setMsg("json is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    apiResult.setMsg(e.getMessage());
                } finally {
                    body.close();
                }
            } else {
                apiResult.setMsg("ApiResult.class.isAssignableFrom(cls) err!!");
            }
        } else {
            try {
                return parseBody(body, apiResult);
            } catch (JSONException e) {
                e.printStackTrace();
                apiResult.setMsg(e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                apiResult.setMsg(e.getMessage());
            } finally {
                body.close();
            }
        }
        return apiResult;
    }

    /**
     * Reads the body once and fills the result from the envelope keys. For a String target, the
     * data becomes the entire body text, envelope included. Example:
     * {"code":0,"msg":"ok","data":{"id":1}} with a non-String target gives code 0, msg "ok", and
     * data decoded by Gson from {"id":1}.
     */
    private ApiResult<T> parseBody(ResponseBody body, ApiResult<T> apiResult) throws JSONException, IOException {
        String json = body.string();
        Class<?> clsT = Utils.getClass(type, 0);
        if (clsT.equals(String.class)) {//如果类型是字符串类型的直接赋值返回
            ApiResult<T> parsed = parseApiResult(json, apiResult);
            if (parsed == null) {
                apiResult.setMsg("json is null");
                return apiResult;
            }
            parsed.setData((T) json);
            return parsed;
        } else {
            ApiResult<T> parsed = parseApiResult(json, apiResult);
            if (parsed == null) {
                apiResult.setMsg("json is null");
                return apiResult;
            }
            Object jsonData = parsed.getData();
            if (jsonData != null) {
                T data = gson.fromJson(parsed.getData().toString(), (Class<T>) clsT);
                parsed.setData(data);
            } else {
                // The envelope's code is kept, and only the message reports that no data arrived.
                parsed.setMsg("ApiResult's data is null");
            }
            return parsed;
        }
    }

    /**
     * Copies code, data and msg into the given result when each key is present; absent keys leave
     * earlier values such as code -1. The data is stored as its JSON text whatever its JSON type.
     * Empty input returns null.
     */
    private ApiResult<T> parseApiResult(String json, ApiResult<T> apiResult) throws JSONException {
        if (TextUtils.isEmpty(json)) return null;
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("code")) {
            apiResult.setCode(jsonObject.getInt("code"));
        }
        if (jsonObject.has("data")) {
            apiResult.setData((T) jsonObject.getString("data"));
        }
        if (jsonObject.has("msg")) {
            apiResult.setMsg(jsonObject.getString("msg"));
        }
        return apiResult;
    }
}
