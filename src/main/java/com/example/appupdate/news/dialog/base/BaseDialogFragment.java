/*
 * Base class for dialogs whose layout, size, position and cancel behaviour come from a builder.
 * onCreate picks the window style from the builder's position, creating a default builder through
 * createBuilder() when the fragment is recreated without one. onCreateView inflates the builder's
 * layout id or the subclass's getLayout() and then calls the IBaseDialogView hooks. onViewCreated
 * restores saved builder values, and onStart writes them into the dialog window. show() adds the
 * fragment with state loss allowed, and onDestroy dismisses the dialog and drops the builder.
 */
package com.example.appupdate.news.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.appupdate.R;
import com.example.appupdate.news.interf.IBaseDialogView;

/**
 * description 这是动态对话框（弹窗）的基类，所有使用的对话框都必须继承它。
 */
public abstract class BaseDialogFragment extends DialogFragment implements IBaseDialogView {

    /**
     * Used as the fragment tag when show(FragmentManager) adds the dialog, so every dialog shown
     * that way carries the same tag.
     */
    private final String TAG = "BaseDialogFragment";
    /**
     * 保存状态
     */
    private final String CANCELABLE = "CANCELABLE";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewCreated; each key must
     * stay identical in both places.
     */
    private final String DEFAULT_WIDTH = "DEFAULT_WIDTH";

    private final String MCANCELEDONTOUCHOUTSIDE = "MCANCELEDONTOUCHOUTSIDE";

    private final String LAYOUTID = "LAYOUTID";

    protected View view = null;


    /**
     * Holds every display option; it is null after onDestroy and is replaced by createBuilder() in
     * onCreate when none was set.
     */
    private BaseBuilder baseBuilder;


    /**
     * 对话框的位置,默认居中
     */
    public enum Local {
        /**
         * BOTTOM also selects the bottom animation style in onCreate, while CENTER and TOP share
         * one centered style and differ only in window gravity.
         */
        BOTTOM, CENTER, TOP
    }

    /**
     * 无参构造方法，使用前需通过setBuilder设置构建者
     */
    public BaseDialogFragment() {
    }

    /**
     * 通过构建者来构造对象
     *
     * @param baseBuilder
     */
    public BaseDialogFragment(BaseBuilder baseBuilder) {
        this.baseBuilder = baseBuilder;
    }

    /**
     * With the no-argument constructor this must be called before onCreate, or the dialog falls
     * back to createBuilder() defaults.
     */
    public void setBuilder(BaseBuilder baseBuilder) {
        this.baseBuilder = baseBuilder;
    }

    public BaseBuilder getBaseBuilder() {
        return baseBuilder;
    }

    /**
     * new BuilderClass().build();
     * 抽象构建者类，可以自定义一些属性，但是必须继承自BaseBuilder,且在自己的对话框的类中
     *
     * @param <T>
     */
    public static abstract class BaseBuilder<T> {
        /**
         * Negative values mean not set: onStart uses a width or height only when it is above 0, so
         * the MATCH_PARENT defaults fall back to widthScale and getHeight().
         */
        private int height = ViewGroup.LayoutParams.MATCH_PARENT;//布局的高度，不大于0时使用getHeight()
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;//布局的宽度 默认宽度提供两个控制，一个是百分比，另一个唯一宽度
        private float widthScale = 0.80f;//窗口宽度显示百分比
        private Local local = Local.CENTER;//窗口位置 建议在底部使用动画
        private boolean mCancelable = false;//点击返回键是否关闭窗口
        private boolean mCanceledOnTouchOutside = false;
        /**
         * A value of 0 or below makes onCreateView inflate the subclass's getLayout() instead.
         */
        private int layoutId = -1;

        public T setWidthScale(float widthScale) {
            this.widthScale = widthScale;
            return backBuilder();
        }

        public T setLocal(Local local) {
            this.local = local;
            return backBuilder();
        }

        public T setWidth(int width) {
            this.width = width;
            return backBuilder();
        }

        public T setHeight(int height) {
            this.height = height;
            return backBuilder();
        }

        public T setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return backBuilder();
        }

        public T setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return backBuilder();
        }

        public T setCanceledOnTouchOutside(boolean mCanceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = mCanceledOnTouchOutside;
            return backBuilder();
        }

        protected T backBuilder() {
            // Unchecked cast: each subclass must pass itself as T so that the setters chain and
            // return the concrete builder type.
            return (T) this;
        }

        //对话框的具体构建需要自己的在对话框中实现
        public abstract BaseDialogFragment build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (baseBuilder == null) {
            //重建时没有构建者，使用默认属性，保存的状态在onViewCreated中恢复
            baseBuilder = createBuilder();
        }
        //无标题样式，按位置选择对应的主题
        if (baseBuilder.local == Local.BOTTOM) {
            setStyle(STYLE_NO_TITLE, R.style.BottomAnimation);
        } else if (baseBuilder.local == Local.CENTER || baseBuilder.local == Local.TOP) {
            setStyle(STYLE_NO_TITLE, R.style.Update_CenterDialog);
        }
    }
    /**
     * 重建时使用的构建者，子类返回自己的Builder
     */
    protected BaseBuilder createBuilder() {
        // The default builder just returns this fragment from build(), so a recreated dialog uses
        // default size and position unless a subclass overrides this method.
        return new BaseBuilder<Object>() {
            @Override
            public BaseDialogFragment build() {
                return BaseDialogFragment.this;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstantState) {
        //布局由子类提供
        View view = inflater.inflate(baseBuilder.layoutId > 0 ? baseBuilder.layoutId : getLayout(), container, false);
        // The three hooks run in this fixed order on each view creation, after inflation and
        // before the view is returned.
        initView(view, saveInstantState);
        initData();
        initEvent();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //点击对话框以外的区域 不消失
            dialog.setCanceledOnTouchOutside(false);
        }
        // The restored width and cancel flags are applied to the window in onStart, which runs
        // after this; height, widthScale and local are not in the saved state and keep the
        // builder's current values.
        if (savedInstanceState != null) {
            baseBuilder.width = savedInstanceState.getInt(DEFAULT_WIDTH);
            baseBuilder.layoutId = savedInstanceState.getInt(LAYOUTID);
            //按返回键 是否关闭
            baseBuilder.mCancelable = savedInstanceState.getBoolean(CANCELABLE);
            //点击对话框以外的区域 是否消失
            baseBuilder.mCanceledOnTouchOutside = savedInstanceState.getBoolean(MCANCELEDONTOUCHOUTSIDE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }

            // The cancel flags applied here override the fixed false set in onViewCreated, so the
            // builder's choice is what the user gets.
            setCancelable(baseBuilder.mCancelable);
            dialog.setCanceledOnTouchOutside(baseBuilder.mCanceledOnTouchOutside);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置背景透明度.MainActivity的的不透明度为1，当前对话框的透明度为0.6，窗口获得焦点后背景不变暗。
            lp.dimAmount = 0.6f;
            //判断是否设置宽度
            if (baseBuilder.width <= 0) {
                // Example: width left at MATCH_PARENT (-1) on a 1080-pixel-wide screen with the
                // default scale 0.80 gives a window 864 pixels wide.
                lp.width = (int) (getScreenWidth() * baseBuilder.widthScale);
            } else {
                lp.width = baseBuilder.width;
            }
            //判断是高度
            lp.height = baseBuilder.height > 0 ? baseBuilder.height : getHeight();
            //设置窗口位置 默认居中，BOTTOM时在底部，建议在底部时开启动画
            lp.gravity = Gravity.CENTER;
            if (baseBuilder.local == Local.BOTTOM) {
                lp.gravity = Gravity.BOTTOM;
            } else if (baseBuilder.local == Local.TOP) {
                lp.gravity = Gravity.TOP;
            }
            window.setAttributes(lp);
        }
    }
    /***
     * 显示对话框
     * @param fragmentManager
     * @return
     */
    public BaseDialogFragment show(FragmentManager fragmentManager) {
        // A null manager shows nothing but still returns this for chaining.
        if (fragmentManager != null)
            this.show(fragmentManager, TAG);
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // Committing with state loss lets the dialog be added even after the host has saved its
        // state, though such an add is not restored later.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        view = null;
        baseBuilder = null;
    }
    public void dismissDialog() {
        //立即关闭对话框,如果你在等待的过程中想立即关闭
        dismissAllowingStateLoss();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //按返回键是否关闭、点击对话框以外的区域是否消失
        outState.putBoolean(CANCELABLE, baseBuilder.mCancelable);
        outState.putBoolean(MCANCELEDONTOUCHOUTSIDE, baseBuilder.mCanceledOnTouchOutside);
        outState.putInt(DEFAULT_WIDTH, baseBuilder.width);
        outState.putInt(LAYOUTID, baseBuilder.layoutId);
    }

    public int getScreenWidth() {
        // Reads the default display's pixel width through WindowManager; getContext() supplies the
        // service, so the fragment must be attached.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getHeight() {
        // Used as the window height whenever the builder height is 0 or below; a subclass can
        // override it to give a fixed height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
