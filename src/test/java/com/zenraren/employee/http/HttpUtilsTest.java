/*
 * Sends real requests through HttpUtils to a back end that is restarted before each test, covering
 * login, signed requests and the offline cache. call() turns the asynchronous callback into a
 * blocking result and fails the test on an ApiException. keep() stores the login's userId, tokenId
 * and tokenKey in MMKV; the signed-request test then changes the stored key and expects the server
 * to refuse the request.
 */
package com.zenraren.employee.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.Backend;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.utils.Md5Util;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Before
    public void freshServer() {
        Backend.restart();
    }

    private static JSONObject call(boolean post, String url, Map<String, String> params) {
        // Holds either the ApiException from onError or the body string from onSuccess, whichever
        // callback runs.
        AtomicReference<Object> result = new AtomicReference<>();
        SimpleCallBack<String> callBack = new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                result.set(e);
            }

            @Override
            public void onSuccess(String s) {
                result.set(s);
            }
        };
        if (post) {
            HttpUtils.getInstance().doPost(url, params, callBack);
        } else {
            HttpUtils.getInstance().doGet(url, params, callBack);
        }
        // Blocks until the callback has set the reference; the type of the answer then tells
        // failure from success.
        Object answer = Backend.await(result);
        if (answer instanceof ApiException) {
            throw new AssertionError("request failed: " + ((ApiException) answer).getMessage());
        }
        // The success body is JSON with status, message and data fields, as the assertions below
        // read them.
        return JSON.parseObject((String) answer);
    }

    private static JSONObject login(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("empNo", "10001");
        params.put("mark", "app");
        // The password is sent as its MD5 hash, never as plain text.
        params.put("password", Md5Util.getMd5String(password));
        return call(false, ApiConstant.LOGIN, params);
    }

    private static void keep(JSONObject user) {
        MMKVUtils mmkv = MMKVUtils.getInstance(EmployeeApplication.getContext());
        mmkv.putString(Constant.USER_ID, user.getString("userId"));
        mmkv.putString(Constant.USER_TOKEN, user.getString("tokenId"));
        mmkv.putString(Constant.USER_TOKEN_KEY, user.getString("tokenKey"));
    }

    @Test
    public void loginChecksThePassword() {
        JSONObject ok = login("Abc12345");
        assertEquals(200, ok.getIntValue("status"));
        assertFalse(ok.getJSONObject("data").getString("tokenId").isEmpty());

        JSONObject wrong = login("wrong-password");
        // A wrong password still returns a parsed body rather than an ApiException; the 400 status
        // and the message come inside it.
        assertEquals(400, wrong.getIntValue("status"));
        assertFalse(wrong.getString("message").isEmpty());
    }

    @Test
    public void signedRequestsAreCheckedWithTheTokenKey() {
        keep(login("Abc12345").getJSONObject("data"));
        Map<String, String> params = new HashMap<>();
        params.put("client", "1");
        assertEquals(200, call(false, ApiConstant.GET_USER_INFORMATION, params).getIntValue("status"));

        // Overwrites only the stored token key and keeps the id and token, so the same request is
        // now signed with the wrong key and gets status 30401.
        MMKVUtils.getInstance(EmployeeApplication.getContext()).putString(Constant.USER_TOKEN_KEY, "not-the-key");
        assertEquals(30401, call(false, ApiConstant.GET_USER_INFORMATION, params).getIntValue("status"));
    }

    @Test
    public void firstRemoteFallsBackToTheCacheWhenTheServerIsDown() {
        keep(login("Abc12345").getJSONObject("data"));
        Map<String, String> params = new HashMap<>();
        params.put("empNo", "10001");
        JSONObject online = call(true, ApiConstant.ADD_APP_INFO_URL, params);
        assertEquals(200, online.getIntValue("status"));

        // With the server stopped, the identical POST must return the body cached from the online
        // call, so the two JSON objects compare equal.
        Backend.stop();
        JSONObject offline = call(true, ApiConstant.ADD_APP_INFO_URL, params);
        assertEquals(online, offline);
    }
}
