/*
 * Callback pair for a countdown: onTick receives a progress value and finish marks the end.
 */
package app.share.com.impl;

public interface CountDownTimerCallback {

    public void onTick(int progress);

    public void finish();
}
