/*
 * Builds an OkHttp client whose only interceptor is the mock-API suite. It then checks two
 * answers: the user call must give data.empNo "00001", and the start-advert call must give a data
 * array whose first entry starts with "http". Both calls go to the test backend's URL, so the
 * interceptor decides which answers come from it.
 */
package com.solvilix.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.jalmetor.common.MockApis;
import com.zenraren.employee.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MockApiInterceptorTest {

    private static String get(OkHttpClient client, String path) throws Exception {
        // Runs synchronously and reads the whole body as a string. Try-with-resources closes the
        // response even if reading fails.
        try (Response response = client.newCall(new Request.Builder().url(Backend.url() + path).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void matchingRequestsAreAnsweredFromTheAssetOthersPassOn() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(MockApis.getInstance().getMockApiSuite(RuntimeEnvironment.getApplication()))
                .build();
        assertEquals("00001", JSON.parseObject(get(client, "api/user")).getJSONObject("data").getString("empNo"));
        // The query string is kept in the path, so matching on the request must cope with query
        // parameters.
        String advert = get(client, "api/msg/app/advertising/getStart?projectId=1203956338938355714");
        assertTrue(JSON.parseObject(advert).getJSONArray("data").getString(0).startsWith("http"));
    }
}
