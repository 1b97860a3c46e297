package com.zenraren.employee.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 倒计时 / 定时任务，回调在主线程执行；调用者持有返回的 Disposable 以便取消
 */
public class RxJavaUtils {

    /**
     * Counts once a second from 0 up to and including count, starting at once, so the callback
     * sees 0, 1, ..., count.
     */
    public static Disposable intervalRange(int count, OnSubscribe onSubscribe) {
        return Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSubscribe::subscribe);
    }

    /**
     * Calls back once after the given number of seconds.
     */
    public static Disposable timer(int seconds, OnSubscribe onSubscribe) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSubscribe::subscribe);
    }

    public interface OnSubscribe {
        void subscribe(Long aLong);
    }
}
