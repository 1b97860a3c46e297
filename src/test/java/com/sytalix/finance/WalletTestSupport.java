package com.sytalix.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalmetor.common.interf.BaseRouterListener;
import com.jalmetor.common.utils.MMKVUtils;
import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.base.HSSNApplication;
import com.sytalix.finance.tools.EmToFinanceTool;
import com.sytalix.finance.tools.PayPasswordTool;
import com.zenraren.employee.Backend;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.utils.Md5Util;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The wallet entry as the employee app makes it: log in to the main server, ask it for the wallet's domain
 * (queryPersonalAmount) and a sign-on signature (signData), set the wallet address as RouterManager does, and call
 * FinanceRouterManager.startActivity by reflection with the JSON RouterManager passes.
 */
final class WalletTestSupport {
    static final String FINANCE_ROUTER = "com.sytalix.finance.base.FinanceRouterManager";
    static final String HUB = "com.sytalix.finance.activity.MainActivity";

    private WalletTestSupport() {
    }

    /** Fresh stand-in and no wallet session left from an earlier test. */
    static void reset() {
        Backend.restart();
        HSSNApplication app = HSSNApplication.getInstance(EmployeeApplication.getContext());
        app.setIS_LOGIN(false);
        app.setToken("");
        app.setUserBean(null);
        EmToFinanceTool.login_state = "";
    }

    private static JSONObject mainCall(String url, Map<String, String> params) {
        AtomicReference<Object> result = new AtomicReference<>();
        HttpUtils.getInstance().doGet(url, params, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                result.set(e);
            }

            @Override
            public void onSuccess(String s) {
                result.set(s);
            }
        });
        Object answer = Backend.await(result);
        if (!(answer instanceof String)) throw new AssertionError("main server request failed: " + answer);
        JSONObject json = JSON.parseObject((String) answer);
        assertEquals(json.toJSONString(), 200, json.getIntValue("status"));
        return json.getJSONObject("data");
    }

    /**
     * The router JSON for the wallet entry of the employee (password Abc12345), with a fresh signature from the main
     * server; G.address is set from the domain the main server gives.
     */
    static JSONObject routerJson(String empNo) {
        Map<String, String> login = new HashMap<>();
        login.put("empNo", empNo);
        login.put("mark", "app");
        login.put("password", Md5Util.getMd5String("Abc12345"));
        JSONObject user = mainCall(ApiConstant.LOGIN, login);
        MMKVUtils mmkv = MMKVUtils.getInstance(EmployeeApplication.getContext());
        mmkv.putString(Constant.USER_ID, user.getString("userId"));
        mmkv.putString(Constant.USER_TOKEN, user.getString("tokenId"));
        mmkv.putString(Constant.USER_TOKEN_KEY, user.getString("tokenKey"));
        mmkv.putString(Constant.USER_EMPNO, empNo);

        Map<String, String> amount = new HashMap<>();
        amount.put("appClassName", FINANCE_ROUTER);
        String domain = mainCall(ApiConstant.QUERY_PERSONAL_AMOUNT_URL, amount).getString("domain");
        G.financeHost = "http://" + domain;
        G.address = G.financeHost + "/mobile";

        JSONObject sign = mainCall(ApiConstant.WALLET_SIGN_DATA_URL, null);
        JSONObject router = new JSONObject();
        router.put("startType", 3);
        router.put("classNameAndroid", FINANCE_ROUTER);
        router.put("startUriAndroid", HUB);
        router.put("methodNameAndroid", "startActivity");
        router.put("domain", domain);
        router.put("empNo", sign.getString("empNo"));
        router.put("randomNumber", sign.getString("random"));
        router.put("timestamp", sign.getString("time"));
        return router;
    }

    /** An employee-app screen on top (the activity the wallet entry starts from). */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** FinanceRouterManager.startActivity, called the way RouterManager.intentToModule calls it. */
    static void enterWallet(JSONObject router) throws ReflectiveOperationException {
        Class<?> core = Class.forName(router.getString("classNameAndroid"));
        core.getMethod(router.getString("methodNameAndroid"), String.class, BaseRouterListener.class)
                .invoke(core.newInstance(), router.toJSONString(), null);
    }

    /** Signs 10001 on and returns the intent that opens the hub. */
    static Intent signOn() throws ReflectiveOperationException {
        return signOn("10001");
    }

    /** Signs the employee on and returns the intent that opens the hub. */
    static Intent signOn(String empNo) throws ReflectiveOperationException {
        JSONObject router = routerJson(empNo);
        Activity host = host();
        shadowOf(host).clearNextStartedActivities();
        enterWallet(router);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * The hub of the signed-on employee, once the balance's answer has come back (the layout shows "0.00" before it;
     * the hub keeps the answer in amounts, "{}" until then).
     */
    static MainActivity hub(String empNo) throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signOn(empNo)).setup().get();
        Field amounts = MainActivity.class.getDeclaredField("amounts");
        amounts.setAccessible(true);
        waitFor(() -> {
            try {
                return !"{}".equals(amounts.get(main));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row of the screen's listView, as its adapter makes it. */
    static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    static int rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listView);
        return list.getAdapter().getCount();
    }

    /** Taps the list row and returns the intent of the screen it opens. */
    static Intent tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(row(activity, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until PayPasswordTool holds the server's answer for the signed-on user ("1": a pay password is set). */
    static void awaitPayPasswordFlag(String flag) throws ReflectiveOperationException {
        Field json = PayPasswordTool.class.getDeclaredField("json");
        json.setAccessible(true);
        waitFor(() -> {
            try {
                return flag.equals(json.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
