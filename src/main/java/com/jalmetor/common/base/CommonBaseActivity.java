/*
 * Abstract base activity that wraps a subclass layout in a shared frame with a title bar. onCreate
 * locks portrait mode and then calls beforeInitView, setContentViews, initView, initData and
 * initEvent in that order. Because of this order, bindings and titleBarView already exist when
 * subclass hooks run. The class registers with EventBus, calls lazyLoad only on the first resume,
 * offers title bar, navigation and toast helpers, and unbinds and unregisters in onDestroy.
 */
package com.jalmetor.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.aries.ui.util.StatusBarUtil;
import com.aries.ui.view.title.TitleBarView;
import com.finddreams.languagelib.MultiLanguageUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.jalmetor.common.R;
import com.jalmetor.common.databinding.CommonActivityBaseBinding;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.event.TaskPlanEvent;
import com.jalmetor.common.interf.IBaseView;
import com.jalmetor.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * B is the binding type of the layout that getLayoutId returns. It is inflated into the base
 * container.
 */
public abstract class CommonBaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements IBaseView {

    /**
     * Stays null until registerLoadSir is called.
     */
    protected LoadService loadService;
    /**
     * Stays null when getLayoutId returns 0, because nothing is inflated then.
     */
    protected B mPageBinding;
    protected CommonActivityBaseBinding mParentPageBinding;
    protected Context mContext;
    /**
     * Theme codes read by setNavigationBarTheme. Red is also the fallback for any other value.
     */
    protected final int THEME_RED = 0;
    protected final int THEME_WHITE = 1;
    protected TitleBarView titleBarView;
    /**
     * True from creation until the first onResume. It decides whether lazyLoad runs.
     */
    private boolean isFirstStart = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;
        beforeInitView();
        // Must run before initView, because it creates mParentPageBinding, mPageBinding and
        // titleBarView.
        setContentViews();
        initView(savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: create, then resume, finds true, runs lazyLoad and sets false. A later pause
        // and resume finds false and returns without loading.
        if (!isFirstStart) {
            isFirstStart = false;
            return;
        }
        lazyLoad();
        isFirstStart = false;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void setContentViews() {

        // The shared frame becomes the content view. The subclass layout is inflated without a
        // parent and then added to baseContainer.
        mParentPageBinding = DataBindingUtil.setContentView(this, R.layout.common_activity_base);

        if (getLayoutId() != 0) {
            mPageBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(),
                    null, false);
            mParentPageBinding.baseContainer.addView(mPageBinding.getRoot());
        }
        titleBarView = mParentPageBinding.includeTitleBar.toolbar;
        // By default the left title button closes the activity. Subclasses can replace this with
        // setLeftOnClickListener.
        setLeftOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        if (isEventEnable()) {
            //注册事件
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        if (isStatusBarBlack()) {
            StatusBarUtil.setStatusBarLightMode(this);
        } else {
            StatusBarUtil.setStatusBarDarkMode(this);
        }
    }

    /**
     * 使用
     * setNavigationBarTheme(THEME_RED)
     *
     * @param theme
     */
    protected void setNavigationBarTheme(int theme) {

        // THEME_WHITE pairs with the dark back icon and THEME_RED with the white one. Any other
        // value is treated as THEME_RED.
        switch (theme) {
            case THEME_WHITE:
                setNavigationBarTheme(theme, R.drawable.common_ic_back_left);
                break;
            case THEME_RED:
                setNavigationBarTheme(theme, R.drawable.common_ic_back_left_white);
                break;
            default:
                setNavigationBarTheme(THEME_RED);
                break;
        }
    }

    protected void setNavigationBarTheme(int theme, int backRes) {
        // The back icon is set first and applies whatever the theme is.
        titleBarView.setLeftTextDrawable(backRes);
        switch (theme) {
            case THEME_WHITE:
                // White theme: white bar, dark title, a visible divider and light-mode status bar
                // icons.
                titleBarView.setBackgroundColor(getResources().getColor(R.color.common_white));
                titleBarView.setTitleMainTextColor(getResources().getColor(R.color.common_gray_33));
                titleBarView.setDividerVisible(true);
                StatusBarUtil.setStatusBarLightMode(this);
                break;
            case THEME_RED:
                // Red theme: gradient background, white title, no divider and dark-mode status
                // bar.
                titleBarView.setBackgroundResource(R.drawable.comm_red_login_select_gradient);
                titleBarView.setTitleMainTextColor(getResources().getColor(R.color.common_white));
                titleBarView.setDividerVisible(false);
                StatusBarUtil.setStatusBarDarkMode(this);

                break;
            default:
                setNavigationBarTheme(THEME_RED, backRes);
                break;
        }
    }

    @Override
    public void setTitle(int resource) {
        setTitle(getString(resource));
    }

    public void setTitle(String name) {
        titleBarView.setTitleMainText(name);
    }

    public void setLeftText(int resource) {
        titleBarView.setLeftText(resource);
    }

    public void setRightText(int resource) {
        titleBarView.setRightText(resource);
    }

    public void setRightTextColor(int color) {
        // The argument is a color resource id, resolved here to an actual color value.
        titleBarView.setRightTextColor(ContextCompat.getColor(getBaseContext(), color));
    }

    public void setLeftOnClickListener(OnClickEvent onClickEvent) {
        titleBarView.setOnLeftTextClickListener(onClickEvent);
    }

    public void setRightOnClickListener(OnClickEvent onClickEvent) {
        titleBarView.setOnRightTextClickListener(onClickEvent);
    }


    protected void onReloadData() {
    }


    protected void registerLoadSir(View targetView) {
        // LoadSir wraps targetView, and its reload action calls onReloadData for subclasses to
        // override.
        loadService = LoadSir.getDefault().register(targetView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReloadData();
            }
        });
    }

    @Override
    public boolean isEventEnable() {
        return true;
    }

    @Override
    public boolean isStatusBarBlack() {
        return true;
    }

    /**
     * Empty subscriber that runs on the main thread. Subclasses can override it to react to
     * TaskPlanEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskPlanEvent event) {
    }

    /**
     * 直接跳转
     *
     * @param toActivity 目标Activity
     */
    protected void startActivity(Class<?> toActivity) {
        startActivity(new Intent(this, toActivity));
    }

    protected void startActivity(Class<?> toActivity, Bundle bundle) {
        startActivity(new Intent(this, toActivity).putExtras(bundle));
    }

    /**
     * 直接跳转到一个结果处理的Activity
     *
     * @param toActivity
     * @param requestCode 请求码
     */
    protected void startIntentForResult(Class<?> toActivity, int requestCode) {
        startActivityForResult(new Intent(this, toActivity), requestCode);
    }

    protected void startIntentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带有Intent传递的跳转
     */
    protected void startActivityForResult(Class<?> toActivity, Bundle bundle, int requestCode) {
        // A null bundle skips putExtras and starts with a plain intent.
        if (bundle != null)
            startIntentForResult(new Intent(this, toActivity).putExtras(bundle), requestCode);
        else
            startIntentForResult(new Intent(this, toActivity), requestCode);
    }


    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String s) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        ToastUtils.show(getApplicationContext(), s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstStart = true;
        // Both bindings are unbound and cleared so their views and listeners can be collected.
        if (mPageBinding != null) {
            mPageBinding.unbind();
            mPageBinding = null;
        }
        if (mParentPageBinding != null) {
            mParentPageBinding.unbind();
            mParentPageBinding = null;
        }

        // Unregistering here balances the registration made in setContentViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through MultiLanguageUtil, so resources resolve in the language
        // it selects.
        super.attachBaseContext(MultiLanguageUtil.getInstance().attachBaseContext(newBase));
    }
}
