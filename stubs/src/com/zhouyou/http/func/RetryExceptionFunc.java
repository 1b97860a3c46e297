/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.func;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a network failure (IOException) is retried up to count times, the n-th retry
 * (from 0) after delay + n * increaseDelay ms; any other error, or one past the count, is passed on.
 */
public class RetryExceptionFunc implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int count;
    private final long delay;
    private final long increaseDelay;

    public RetryExceptionFunc(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) {
        final int[] retries = {0};
        return errors.flatMap(e -> {
            if (e instanceof IOException && retries[0] < count) {
                return Observable.timer(delay + retries[0]++ * increaseDelay, TimeUnit.MILLISECONDS);
            }
            return Observable.error(e);
        });
    }
}
