package com.zenraren.employee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.utils.Md5Util;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A user who logged in earlier: the fresh stand-in's login answer kept in the app's settings as the login screen
 * keeps it, so the app opens on the main screen.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static void as(String empNo) {
        Backend.restart();
        Map<String, String> params = new HashMap<>();
        params.put("empNo", empNo);
        params.put("mark", "app");
        params.put("password", Md5Util.getMd5String("Abc12345"));
        AtomicReference<Object> result = new AtomicReference<>();
        HttpUtils.getInstance().doGet(ApiConstant.LOGIN, params, new SimpleCallBack<String>() {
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
        if (!(answer instanceof String)) throw new AssertionError("login failed: " + answer);
        JSONObject user = JSON.parseObject((String) answer).getJSONObject("data");
        MMKVUtils mmkv = MMKVUtils.getInstance(EmployeeApplication.getContext());
        mmkv.putString(Constant.USER_ID, user.getString("userId"));
        mmkv.putString(Constant.USER_NAME, user.getString("empName"));
        mmkv.putString(Constant.USER_TOKEN, user.getString("tokenId"));
        mmkv.putString(Constant.USER_HEAD, user.getString("photoUrl"));
        mmkv.putString(Constant.USER_EMPNO, user.getString("empNo"));
        mmkv.putString(Constant.USER_TOKEN_KEY, user.getString("tokenKey"));
        mmkv.putString(Constant.USER_COMPANY, user.getString("orgName"));
        mmkv.putString(Constant.USER_DEPART, user.getString("deptName"));
        mmkv.putString(Constant.USER_MOBILE, user.getString("mobile"));
        mmkv.putBoolean(Constant.IS_FIRST_LOGIN, false);
    }

    /** The main screen of this user (location already allowed), after its first requests came back. */
    static Phone main(String empNo) {
        as(empNo);
        return open();
    }

    /** The main screen of the user signed in last. */
    static Phone open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        return Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).run(3000);
    }

    /** Taps the bottom tab at this position (0 work, 1 contacts, 2 the logo, 3 messages, 4 me). */
    static Phone tab(Phone phone, int position) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) phone.top().findViewById(R.id.bottom_tab_view)).getChildAt(0);
        bar.getChildAt(position).performClick();
        return phone.run(2000);
    }

    /** The title bar of the screen. */
    static TitleBarView titleBar(Activity activity) {
        return activity.findViewById(R.id.include_title_bar);
    }

    static String title(Activity activity) {
        return titleBar(activity).getTextView(Gravity.CENTER).getText().toString();
    }

    /** The fragment of this class on the screen (the main screen's pages). */
    static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The texts of the views with this id in the rows of a list, top to bottom. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Taps the home tile at this position (the last one is "All"). */
    static Phone tapTile(Phone phone, int position) {
        RecyclerView tiles = phone.top().findViewById(R.id.recycler_view_app);
        tiles.getChildAt(position).performClick();
        return phone.run(3000);
    }
}
