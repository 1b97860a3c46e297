/*
 * Shared base for activities: onCreate keeps the launch extras, looks up the application object
 * and registers for EventBus, and onDestroy unregisters and closes the loading dialog. On every
 * resume after the first, preferences keyed by the stored employee number can send the user to a
 * fingerprint or gesture check, where the home_flg preference acts as a one-shot trigger. Messages
 * posted to the handler go to doSomethings, which subclasses can override. The loading dialog is
 * created lazily and reused for the life of the activity.
 */
package com.sytalix.finance.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.sytalix.finance.activity.LoginActivity;
import com.sytalix.finance.broadcast.RefreshMoneyEvent;
import com.jalmetor.common.manager.AppManager;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.DialogTool;
import com.sytalix.finance.view.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for app activities. It registers with AppManager and EventBus and provides launch
 * helpers and a shared loading dialog.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Both fields point at the same application instance once onCreate has run.
     */
    public HSSNApplication app_2, app;
    public Bundle result;
    /**
     * Zero until the first onResume completes, so the security checks never run on the resume that
     * follows creation.
     */
    int first_flag = 0;
    Dialog loadingDialog = null;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * doSomethings runs on that thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            doSomethings(msg);
        }

        ;
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the activity was started without extras, so subclasses must check it.
        result = getIntent().getExtras();
        app = app_2 = HSSNApplication.getInstance(this);
        // The check stops a second register call from throwing when a subclass has registered
        // already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setIntent(Class<? extends Activity> cls, Bundle b) {
        Intent intent = new Intent(this, cls);
        if (b != null)
            intent.putExtras(b);
        startActivity(intent);
    }

    protected void onResume() {
        super.onResume();
        SharedPreferences pf = getSharedPreferences("mmkv_default", MODE_PRIVATE);
        // Per-user keys join the stored employee number with a suffix, so an empty number gives
        // the bare suffix as the key.
        boolean gesture_flg = pf.getBoolean(pf.getString("user_empno", "") + "gesture_flg", false);//手势密码开启标识
        boolean home_flg = pf.getBoolean("home_flg", false);
        boolean flg = pf.getBoolean(pf.getString("user_empno", "") + "finger_flg", false);
        // Fingerprint wins: it sets home_flg false in both the preferences and the local variable,
        // so the gesture branch below cannot fire on the same resume.
        if (flg && first_flag == 1 && home_flg) {    //指纹登录
            try {
                SharedPreferences.Editor et = pf.edit();
                et.putBoolean("home_flg", false);
                et.commit();
                home_flg = false;
                // The screen is looked up by class name at run time; if it is absent, the stack
                // trace is printed and the resume goes on.
                Class cls = Class
                        .forName("com.zenraren.employee.ui.activity.usercenter.VerifyFingerActivity");
                Intent intent = new Intent(this, cls);
                intent.putExtra("finger_flg", 2);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (gesture_flg && first_flag == 1 && home_flg) {
            try {
                // Clearing and committing home_flg before the launch makes the check fire once per
                // set of the flag.
                SharedPreferences.Editor et = pf.edit();
                et.putBoolean("home_flg", false);
                et.commit();
                Class cls = Class
                        .forName("com.zenraren.employee.ui.activity.usercenter.ClosePatternPswActivity");
                Intent intent = new Intent(this, cls);
                intent.putExtra("gesture_flg", 1003);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Set last, so the first resume after creation skips both checks above.
        first_flag = 1;
    }

    /**
     * 跳转界面，没有登录则跳转登录
     */
    public void setLoginIntent(Class<? extends Activity> cls, Bundle b) {

        // When logged out, b must not be null; the target's class name is stored under "package"
        // and the bundle goes to LoginActivity instead.
        if (BaseTool.getApp(this).IS_LOGIN()) {
            setIntent(cls, b);
        } else {
            b.putString("package", cls.getName());
            setIntent(LoginActivity.class, b);
        }
    }

    public void doSomethings(Message msg) {
        // Only what -1 is handled here: it shows a failure toast and finishes the activity, and
        // every other code is ignored unless a subclass overrides this.
        switch (msg.what) {
            case -1:
                BaseTool.toMSG(this, "操作失败");
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Dismissing here keeps a still-showing dialog from outliving its window.
        dimissLoadingDialog();
    }

    public TitleView titleView;

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // Built once and reused, so repeated calls neither stack dialogs nor show one twice.
        if (loadingDialog == null) {
            loadingDialog = DialogTool.WaitDialogWithNotCancelTwo(this, "加载中");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭等待对话框
     */
    public void dimissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(RefreshMoneyEvent event) {

    }

}
