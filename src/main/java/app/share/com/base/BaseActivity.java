/*
 * Base for data-binding activities: onCreate locks portrait, adds the activity to the
 * ActivityManager stack, registers it with EventBus, sets a shared layout with a header and a
 * container, and inflates the subclass layout from setViewId into that container before calling
 * initView. The header gets the white theme by default, and a subclass may call
 * selectNavigationBarTheme again from initView. onDestroy undoes the stack entry and the EventBus
 * registration. switchToEmptyView and switchToNormalView swap what the container shows.
 */
package app.share.com.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import app.share.com.adlibrary.R;
import app.share.com.adlibrary.databinding.CommonActivityBase2Binding;
import app.share.com.event.TaskPlanEvent;
import app.share.com.manager.ActivityManager;
import app.share.com.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Stays null when setViewId returns 0, and switchToNormalView then has no page root to add.
     */
    public B mPageBinding;
    //头部布局
    public CommonActivityBase2Binding mParentPageBinding;


    protected final int THEME_RED = 0;

    protected final int THEME_WHITE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frame setup runs first so that both bindings and the header exist when the subclass's
        // initView runs.
        BasicFrameInit();
        initView(savedInstanceState);
    }

    private void BasicFrameInit() {
        //设置竖屏固定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //将当前Activity添加到栈中
        ActivityManager.getInstance().addActivity(this);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a second register call from reaching EventBus, which
            // rejects registering the same subscriber twice.
            EventBus.getDefault().register(this);
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //加载带公共头部的外层布局
        mParentPageBinding = DataBindingUtil.setContentView(this, R.layout.common_activity_base2);
        //如果加载布局资源不等于0，那么就把子类布局加到容器中
        if (setViewId() != 0) {
            // The subclass layout is inflated with no parent and attachToRoot false, then added to
            // baseContainer by hand so it sits under the shared header.
            mPageBinding = DataBindingUtil.inflate(inflater, setViewId(), null, false);
            mParentPageBinding.baseContainer.addView(mPageBinding.getRoot());
        }
        //设置导航条主题颜色
        selectNavigationBarTheme(THEME_WHITE);
    }


    /**
     * 导航栏主题选择
     *
     * @param theme
     */
    protected void selectNavigationBarTheme(int theme) {
        // Red hides the divider line and uses a white title and back icon, while white shows the
        // line with black ones; fullScreen gets false for red and true for white. Any other value,
        // such as 5, falls to default and recurses once with THEME_RED (0), so it ends in the red
        // branch.
        switch (theme) {
            case THEME_RED:
                mParentPageBinding.commonHeaderContainer.setBackgroundResource(R.drawable.red_login_select_gradient);
                mParentPageBinding.commonHeaderLine.setVisibility(View.GONE);
                mParentPageBinding.commonHeaderContainer.getTv_title().setTextColor(getResources().getColor(R.color.white));
                mParentPageBinding.commonHeaderContainer.getIv_back_one().setImageResource(R.drawable.back_left_white);
                ScreenUtils.fullScreen(this, false);
                break;
            case THEME_WHITE:
                mParentPageBinding.commonHeaderContainer.setBackgroundColor(getResources().getColor(R.color.white));
                mParentPageBinding.commonHeaderLine.setVisibility(View.VISIBLE);
                mParentPageBinding.commonHeaderContainer.getTv_title().setTextColor(getResources().getColor(R.color.black));
                mParentPageBinding.commonHeaderContainer.getIv_back_one().setImageResource(R.drawable.back_left_black);
                ScreenUtils.fullScreen(this, true);
                break;
            default:
                selectNavigationBarTheme(THEME_RED);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将当前Activity移出栈并取消eventbus注册
        ActivityManager.getInstance().removeActivity(this);
        // Guarded so that a destroy without a matching registration does not call unregister on an
        // unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskPlanEvent event) {

    }

    public void switchToEmptyView(View view) {
        mParentPageBinding.baseContainer.removeAllViews();
        // Adds the root of the given view's hierarchy, which is the view itself when it is
        // detached, after clearing the page content.
        mParentPageBinding.baseContainer.addView(view.getRootView());
    }

    public void switchToNormalView() {
        mParentPageBinding.baseContainer.removeAllViews();
        // Restores the page layout inflated in onCreate.
        mParentPageBinding.baseContainer.addView(mPageBinding.getRoot());
    }

    /**
     * 初始化布局子类需实现的方法
     *
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置布局子类的需要实现的方法
     */
    protected abstract int setViewId();
}
