/*
 * Base ViewModel that gives screens observable load-status and paging fields for data binding,
 * tracks RxJava subscriptions so they can be released together, and reaches the on-screen Activity
 * through AppManager for navigation. Subscriptions go through addDisposable into one
 * CompositeDisposable. onDestroy and onCleared both clear and null that container. A later
 * addDisposable builds a fresh one, so the ViewModel keeps working after onDestroy. onApiException
 * turns request errors into a Status value for the view.
 */
package com.jalmetor.common.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalmetor.common.interf.IBaseViewModel;
import com.jalmetor.common.manager.AppManager;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel implements IBaseViewModel {
    //管理RxJava， 主要针对RxJava异步操作造成的内存泄露
    CompositeDisposable mCompositeDisposable;
    /**
     * Load states a bound view can show. Only Loading, Net_Error and Failed are set here; Success
     * and Empty are left for subclasses.
     */
    public enum Status {
        Loading, Success, Failed, Net_Error,Empty
    }
    /**
     * 控件的状态
     */
    public ObservableField<Status> mStatus;
    //当前页码
    public ObservableInt mCurrentPage;

    /**
     * Paging starts at page 1 with 20 items per page, as set in the constructor.
     */
    public ObservableField<Integer> mPageSize;
    /**
     * Each new ViewModel starts in Loading, so the view shows a loading state until a subclass
     * sets another Status.
     */
    public BaseViewModel() {
        mCompositeDisposable = new CompositeDisposable();
        mStatus = new ObservableField<>(Status.Loading);
        mCurrentPage = new ObservableInt(1);
        mPageSize = new ObservableField<>(20);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After onDestroy the container is already null, so this call does nothing unless new
        // disposables were added since.
        removeDisposable();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Subscriptions are released in this lifecycle callback and again in onCleared.
        removeDisposable();
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }


    /**
     * Starts the target from the Activity that AppManager reports as current, not from an Activity
     * tied to this ViewModel.
     */
    protected void startActivity(Class<?> clz) {
        getContext().startActivity(new Intent(getContext(), clz));
    }

    protected void startActivity(Class<?> clz, Bundle bundle) {
        getContext().startActivity(new Intent(getContext(), clz).putExtras(bundle));
    }

    /**
     * Builds the same Intent as startActivity(Class, Bundle).
     */
    protected void startExtrasActivity(Class<?> clz, Bundle bundle) {
        getContext().startActivity(new Intent(getContext(), clz).putExtras(bundle));
    }

    /**
     * Returns early when AppManager has no current Activity. Otherwise it finishes whichever
     * Activity is on top.
     */
    public void  finish(){
        if(getContext()==null) return;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * The result follows whatever AppManager holds at call time and can be null.
     */
    protected Context getContext() {
        Activity activity = AppManager.getInstance().getCurrent();
        return activity;
    }

    protected void onApiException(ApiException e) {
        // Only NETWORK_ERROR is shown as a network error. Every other code becomes Failed.
        if (e.getCode() == ApiException.NETWORK_ERROR) {
            mStatus.set(Status.Net_Error);
        } else {
            mStatus.set(Status.Failed);
        }
    }

    protected void addDisposable(Disposable disposable) {
        // After onDestroy the container is null, so a new one is created to track later disposables.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // If the container has been disposed, the add is skipped and the disposable is not
        // tracked.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void removeDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            // The container is nulled here; addDisposable creates a new one when needed.
            mCompositeDisposable = null;
        }
    }

    /**
     * Returns null when there is no current Activity or it is not an AppCompatActivity, so callers
     * must check.
     */
    protected AppCompatActivity getActivity(){
        Activity activity = AppManager.getInstance().getCurrent();
        if(activity instanceof AppCompatActivity)
            return (AppCompatActivity) activity;
        return null;
    }
}
