/*
 * Fragment counterpart of BaseActivity: onCreateView registers the fragment with EventBus,
 * inflates the shared header layout and the subclass layout from setViewId into its container,
 * calls initView, and returns the outer root. There is no orientation lock, activity stack or
 * header theming here. Registration is undone in onDestroy rather than onDestroyView, so it spans
 * view recreation.
 */
package app.share.com.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.share.com.adlibrary.R;
import app.share.com.adlibrary.databinding.CommonActivityBase2Binding;
import app.share.com.event.TaskPlanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public B mPageBinding;
    public CommonActivityBase2Binding mParentPageBinding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again when the fragment's view is rebuilt, for example when it
        // comes back from the back stack; each run inflates fresh bindings, while the isRegistered
        // guard keeps one EventBus registration.
        BasicFrameInit(inflater);
        initView(savedInstanceState);
        return mParentPageBinding.getRoot();
    }

    private void BasicFrameInit(LayoutInflater inflater) {

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflated detached, because the fragment's host container attaches the root returned from
        // onCreateView.
        mParentPageBinding = DataBindingUtil.inflate(inflater, R.layout.common_activity_base2, null, false);

        if (setViewId() != 0) {
            mPageBinding = DataBindingUtil.inflate(inflater, setViewId(), null, false);
            mParentPageBinding.baseContainer.addView(mPageBinding.getRoot());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Same role as in BaseActivity: gives EventBus a subscriber method so registration succeeds
     * for subclasses without their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskPlanEvent event) {

    }


    public void switchToEmptyView(View view) {
        mParentPageBinding.baseContainer.removeAllViews();
        // Unlike BaseActivity, the view itself is added, so it must not already have a parent or
        // addView throws IllegalStateException.
        mParentPageBinding.baseContainer.addView(view);
    }

    public void switchToNormalView() {
        mParentPageBinding.baseContainer.removeAllViews();
        mParentPageBinding.baseContainer.addView(mPageBinding.getRoot());
    }

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置布局子类的需要实现的方法
     */
    protected abstract int setViewId();

}
