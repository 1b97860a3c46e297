/*
 * Wraps each fragment's layout in a shared parent layout with its toolbar hidden, and keeps that
 * root view for reuse when the view is created again. initView runs in onActivityCreated. On the
 * first onResume the fragment runs initData and initEvent, registers with EventBus when
 * isEventEnable allows it, and then tries a lazy load. setUserVisibleHint and onHiddenChanged also
 * try the lazy load, but lazyLoad fires only once the view is ready, visible and not hidden, and
 * then only once until onDestroy re-arms it. onDestroy unbinds both bindings and unregisters from
 * EventBus.
 */
package com.jalmetor.common.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.jalmetor.common.R;
import com.jalmetor.common.databinding.CommonActivityBaseBinding;
import com.jalmetor.common.event.TaskPlanEvent;
import com.jalmetor.common.interf.IBaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment 基类 MVP
 */
public abstract class CommonBaseFragment<B extends ViewDataBinding> extends Fragment implements IBaseView {
    /**
     * Binding of the subclass layout; it stays null when getLayoutId returns 0.
     */
    public B mPageBinding;
    /**
     * Root view kept across view recreation, so the layout is inflated only once per fragment
     * instance.
     */
    protected View mContentView;
    private boolean isViewPrepare = false; // 视图已加载完成
    /**
     * True while lazyLoad is still pending; it is cleared when lazyLoad fires and set again only
     * in onDestroy.
     */
    private boolean hasLoadData = true; // 判断是否加载数据
    private boolean isFirstStart=true;  //  fragment第一次显示
    public CommonActivityBaseBinding mParentPageBinding;
    protected LoadService loadService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        beforeInitView();
        // A kept root is reused, but it must first leave its old parent, because a View can have
        // only one parent and adding it again would throw.
        if (mContentView != null) {
            ViewParent parent = mContentView.getParent();
            if (parent != null) {
                ViewGroup p = (ViewGroup) parent;
                p.removeView(mContentView);
            }
        } else {
            setContentView(inflater);
            mContentView = mParentPageBinding.getRoot();

        }
        // Same view as mContentView, since mContentView was taken from this root.
        return mParentPageBinding.getRoot();
    }

    private void setContentView(LayoutInflater inflater) {
        //这里的 R.layout.common_activity_base 就是父布局
        mParentPageBinding = DataBindingUtil.inflate(
                inflater, R.layout.common_activity_base, null, false);
        // A layout id of 0 means the fragment has no child layout, so only the empty parent layout
        // is shown.
        if (getLayoutId() != 0) {
            mPageBinding = DataBindingUtil.inflate(
                    inflater, getLayoutId(), null, false);
            //将子布局放在父布局中
            mParentPageBinding.baseContainer.addView(mPageBinding.getRoot());
        }
        //toolbar隐藏
        mParentPageBinding.includeTitleBar.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first onResume sets up data, events and the EventBus registration, and every
        // later resume returns here.
        if (!isFirstStart) {
            isFirstStart = false;
            return;
        }
        // The view is marked ready here rather than in onViewCreated, so a visibility hint that
        // arrives earlier cannot start a load.
        isViewPrepare = true;
        initData();
        initEvent();
        if(isEventEnable()){
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // A visibility hint that came before the first resume was skipped because the view was not
        // ready, so that load is retried here.
        lazyLoadDataIfPrepared();
        isFirstStart = false;
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean isStatusBarBlack() {
        return false;
    }

    @Override
    public boolean isEventEnable() {
        return true;
    }


    /**
     * 界面可见时被调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoadDataIfPrepared();
        }
    }

    protected  void registerLoadSir( View view){
        // LoadSir wraps the given view, and its reload callback forwards to onReloadData;
        // loadService is null until this is called.
        this.loadService= LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReloadData();
            }
        });

    }
    protected void onReloadData(){};

    /**
     * 开启Activity
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 开启Activity
     */
    protected void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(getActivity(), clazz).putExtras(bundle));
    }

    /**
     * 界面可见时真正加载数据
     */
    private void lazyLoadDataIfPrepared() {
        // All four checks must pass. For example, setUserVisibleHint(true) before the first
        // onResume fails on isViewPrepare, and the call from onResume then loads. Any call after
        // that fails on hasLoadData.
        if (getUserVisibleHint() && !isHidden() && isViewPrepare && isHasLoadData()) {
            hasLoadData = false;
            lazyLoad(); // 加载数据
        }
    }

    public boolean isHasLoadData() {
        return hasLoadData;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ready flag and re-arms the one-shot load flag.
        isViewPrepare = false;
        hasLoadData = true;
        if (mPageBinding != null) {
            mPageBinding.unbind();
        }
        if (mParentPageBinding != null) {
            mParentPageBinding.unbind();
        }
        if(isEventEnable()){
            // The isRegistered guard keeps unregistering in step with the conditional registration
            // in onResume.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    /**
     * EVENTBUS 的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskPlanEvent taskPlanEvent) {

    }
}
