/*
 * Shows a data-bound dialog whose layout comes from a subclass and whose size, dim, position and
 * cancel rules come from a BaseBuilder handed in before creation. onCreate picks the animation
 * style from the builder's position, onCreateView inflates the binding and calls initView, and
 * onStart writes width, height, gravity and dim into the window and sets up the back key. show
 * adds the fragment through a transaction committed with state loss allowed, and dismissDialog
 * closes it the same way. Width and the two cancel flags are saved in the instance state and
 * written back into the builder on restore, and onDestroy drops the binding, view and builder.
 */
package com.jalmetor.common.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalmetor.common.R;
import com.jalmetor.common.utils.ScreenUtils;

/**
 * des: 通用dialog
 */
public abstract class BaseDialogFragment<DB extends ViewDataBinding> extends DialogFragment {

    /**
     * Set through setBuilder before the fragment is created. A fragment that the system rebuilds
     * (a turned phone, a restored process) has none, nor its listeners, so it closes at once.
     */
    private BaseBuilder baseBuilder;
    /**
     * Set only when inflation succeeds; subclasses can use it from initView on, and onDestroy
     * clears it.
     */
    protected DB binding;
    /**
     * Stays null when inflation is skipped, so onCreateView then returns no view.
     */
    protected View view = null;
    /**
     * Tag under which show(FragmentManager) adds the fragment.
     */
    private final String TAG = "BaseDialogFragment";
    /**
     * Bundle keys for the three builder values kept across a rebuild.
     */
    private final String CANCELABLE = "CANCELABLE";
    private final String DEFAULT_WIDTH = "DEFAULT_WIDTH";
    private final String MCANCELEDONTOUCHOUTSIDE = "MCANCELEDONTOUCHOUTSIDE";


    public void setBuilder(BaseBuilder builder) {
        baseBuilder = builder;
    }

    /**
     * Returns the base builder type; subclasses cast it to their own Builder, as PermissionDialog
     * does.
     */
    public BaseBuilder getBuilder() {
        return baseBuilder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowsDialog(false) keeps the fragment from building a dialog window before it removes
        // itself.
        if (baseBuilder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }
        // Only BOTTOM gets the bottom animation; CENTER and TOP share the default one, and both
        // styles drop the title bar.
        if (baseBuilder.local == Local.BOTTOM) {
            setStyle(STYLE_NO_TITLE, R.style.BottomAnimation);
        } else if (baseBuilder.local == Local.CENTER || baseBuilder.local == Local.TOP) {
            setStyle(STYLE_NO_TITLE, R.style.DefaultAnimation);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of zero or below, or a closed rebuilt fragment, skips inflation and returns a null view.
        if (getLayoutRes() > 0 && baseBuilder != null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutRes(), null, false);
            if (null == binding) {
                getActivity().finish();
                return null;
            }
            view = binding.getRoot();
            initView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A default only: onStart runs later and replaces it with the builder's outside-touch
            // value.
            dialog.setCanceledOnTouchOutside(false);
        }

        //只有页面被回收后重建时才执行，恢复保存的配置
        if (null != savedInstanceState) {
            // Keys match those written in onSaveInstanceState.
            baseBuilder.width = savedInstanceState.getInt(DEFAULT_WIDTH);
            baseBuilder.mCancelable = savedInstanceState.getBoolean(CANCELABLE);
            baseBuilder.mCanceledOnTouchOutside = savedInstanceState.getBoolean(MCANCELEDONTOUCHOUTSIDE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (null != dialog) {
            Window window = dialog.getWindow();
            // Without a window there is nothing to size, so the cancel rules and back handling are
            // skipped too.
            if (window == null) return;

            // Applied on each start, so values restored from the bundle in onViewCreated take
            // effect before the dialog is shown again.
            setCancelable(baseBuilder.mCancelable);
            dialog.setCanceledOnTouchOutside(baseBuilder.mCanceledOnTouchOutside);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = baseBuilder.dimAmount; // 减暗背景参数(0-1)

            // Zero or below, including the MATCH_PARENT default of -1, means a share of the
            // screen: a 1080 px wide screen at the default 0.75 scale gives 810 px.
            if (baseBuilder.width <= 0) {
                lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * baseBuilder.widthScale);
            } else {
                lp.width = baseBuilder.width;
            }
            // The MATCH_PARENT default is not above zero either, so unless a positive height is
            // set the window takes getHeight(), WRAP_CONTENT unless a subclass overrides it.
            lp.height = baseBuilder.height > 0 ? baseBuilder.height : getHeight();
            // Gravity stays centered for every position but BOTTOM.
            lp.gravity = Gravity.CENTER;
            if (baseBuilder.local == BaseDialogFragment.Local.BOTTOM) {
                lp.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(lp);

            // 按返回键时关闭弹窗
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // Back dismisses a cancelable dialog; a non-cancelable one stays.
                if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable()) {
                    dismissDialog();
                    // Returning true consumes the back event, so the dialog's own back handling
                    // does not also run.
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * 显示弹窗，FragmentManager 为空时不显示
     *
     * @param manager
     */
    public BaseDialogFragment show(FragmentManager manager) {
        // A null manager is ignored and the fragment is still returned, so calls can be chained.
        if (null != manager) {
            show(manager, TAG);
        }
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Committing with state loss allowed lets the dialog be added even after the host has
        // saved its state, where a plain commit throws.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        // Drops the layout and the builder, with any listeners it holds, once the fragment is
        // destroyed.
        binding = null;
        view = null;
        baseBuilder = null;
    }

    /**
     * 说明：Fragment弹窗关闭最好使用dismissAllowingStateLoss()，而不是使用dismiss()
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * 状态保存 回收数据保存
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these three builder values are saved; height, width scale, dim and position are
        // not.
        outState.putBoolean(CANCELABLE, baseBuilder.mCancelable);
        outState.putBoolean(MCANCELEDONTOUCHOUTSIDE, baseBuilder.mCanceledOnTouchOutside);
        outState.putInt(DEFAULT_WIDTH, baseBuilder.width);
    }

    /**
     * Called once from onCreateView right after inflation, with binding already set.
     */
    protected void initView(View view) {
    }

    /**
     * Used only when the builder gives no positive height.
     */
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Must return an id above zero for any view to be inflated.
     */
    protected abstract int getLayoutRes();

    public enum Local {
        BOTTOM, CENTER, TOP
    }

    /**
     * Collects the dialog settings; T is the concrete builder type so the chained setters return
     * it directly.
     */
    public abstract static class BaseBuilder<T> {

        /**
         * Values zero or below fall back: height to getHeight(), width to widthScale of the screen
         * width.
         */
        private int height = WindowManager.LayoutParams.MATCH_PARENT;
        private int width = WindowManager.LayoutParams.MATCH_PARENT;
        private float widthScale = 0.75f;
        private float dimAmount = 0.5f;
        private Local local = Local.CENTER;
        /**
         * Both flags default to false, so back presses and outside taps leave the dialog open
         * unless enabled.
         */
        private boolean mCancelable = false;
        private boolean mCanceledOnTouchOutside = false;

        public T setWidthScale(float widthScale) {
            this.widthScale = widthScale;
            return backBuilder();
        }

        public T setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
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

        public T setCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return backBuilder();
        }

        public T setCanceledOnTouchOutside(boolean mCanceledOnTouchOutside) {
            this.mCanceledOnTouchOutside = mCanceledOnTouchOutside;
            return backBuilder();
        }

        /**
         * Unchecked cast; it holds only when a subclass passes its own type as T, as
         * PermissionDialog.Builder does.
         */
        protected T backBuilder() {
            return (T) this;
        }


        public abstract BaseDialogFragment build();
    }
}
