/*
 * Runs one shared countdown and reports each tick to a single callback as the number of whole
 * intervals left. Both Timer overloads cancel the running countdown before starting, so only the
 * latest caller's callback gets onTick and finish. The three-argument overload replaces the timer
 * and the static durations, and later one-argument calls reuse them.
 */
package app.share.com.utils;

import android.os.CountDownTimer;

import app.share.com.impl.CountDownTimerCallback;

public class TimerManager {
    private static long total = 60 * 1000;
    private static long per = 1000;
    private static CountDownTimerCallback countDownTimerCallback;
    private static TimerManager timerManager;

    /**
     * The extra 100 ms keeps the first tick at the full count: about 60100 ms left divided by 1000
     * gives 60, where 59999 would give 59.
     */
    private CountDownTimer cdTimer = new CountDownTimer(total + 100, per) {
        @Override
        public void onTick(long millisUntilFinished) {
            int t = (int) (millisUntilFinished / per);
            countDownTimerCallback.onTick(t);
        }

        @Override
        public void onFinish() {
            countDownTimerCallback.finish();
        }
    };

    /**
     * 开始倒计时
     */
    public void Timer(CountDownTimerCallback callback) {
        // Restarts the current timer with the durations it was built with: the one-minute default,
        // or those of the last three-argument call.
        cdTimer.cancel();
        countDownTimerCallback = callback;
        cdTimer.start();
    }

    /**
     * 开始倒计时
     * total:总时长，默认是1分钟
     * per :执行的间隔时长
     */
    public void Timer(long total, long per, CountDownTimerCallback callback) {
        cdTimer.cancel();
        TimerManager.total = total;
        TimerManager.per = per;
        countDownTimerCallback = callback;
        cdTimer = new CountDownTimer(total + 100, per) {
            @Override
            public void onTick(long millisUntilFinished) {
                int t = (int) (millisUntilFinished / TimerManager.per);
                countDownTimerCallback.onTick(t);
            }

            @Override
            public void onFinish() {
                countDownTimerCallback.finish();
            }
        };
        cdTimer.start();
    }

    public static TimerManager getInstance() {
        if (timerManager == null) {
            timerManager = new TimerManager();
        }
        return timerManager;
    }

    public CountDownTimer getCdTimer() {
        return cdTimer;
    }

}
