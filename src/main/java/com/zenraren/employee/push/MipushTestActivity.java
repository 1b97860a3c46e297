package com.zenraren.employee.push;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.manager.RouterManager;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.SplashActivity;
import com.zenraren.employee.utils.SystemUtils;
import com.jalmetor.common.utils.StringUtils;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * Opened from a tapped push notification. onMessage hands the raw body to the handler, which
 * routes on its "custom" field and finishes.
 */
public class MipushTestActivity extends UmengNotifyClickActivity {
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // The body is JSON whose "body" field is itself a JSON string carrying "custom".
                // Any parse error or missing field falls into the catch, which calls finish().
                JSONObject jsonObject = JSON.parseObject(message.obj.toString());
                JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("body"));
                String custom = jsonObject1.getString("custom");
                // An empty custom value finishes the activity and returns here.
                if (StringUtils.isEmpty(custom)) {
                    finish();
                    return;
                }
                // If MainActivity exists, route straight to custom. Otherwise start SplashActivity
                // with custom under form_notice_open_data and the form_notice_open flag set.
                if (SystemUtils.isExitMainActivity(EmployeeApplication.getContext(), MainActivity.class)) {
                    RouterManager.getInstance().startActivity(MipushTestActivity.this, custom);
                    finish();
                } else {
                    Intent intent = new Intent(MipushTestActivity.this, SplashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("form_notice_open_data", custom);
                    bundle.putBoolean("form_notice_open", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // A null body makes toString() throw in the handler, and the catch finishes the activity.
        String body = intent.getStringExtra("body");
        Message message = Message.obtain();
        message.obj = body;
        handler.sendMessage(message);
    }
}
