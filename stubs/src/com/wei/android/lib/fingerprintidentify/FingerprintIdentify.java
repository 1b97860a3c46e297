// stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify, a device), only what this project calls.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * A fingerprint sensor stand-in, set up through system properties read at each call:
 * "fingerprint.hardware" / "fingerprint.enrolled" = "false" make the sensor absent / leave no
 * finger enrolled; "fingerprint.locked" = "true" makes every run fail to start as locked.
 * A test plays the finger with simulate(match); it goes to the identify run that is listening.
 * Each mismatch uses one of the maxTimes tries; when none are left the run ends with onFailed(false).
 */
public class FingerprintIdentify {

    private static FingerprintIdentify listening;

    private BaseFingerprint.FingerprintIdentifyListener listener;
    private int availableTimes;

    public FingerprintIdentify(Context context) {
    }

    public boolean isHardwareEnable() {
        return !"false".equals(System.getProperty("fingerprint.hardware"));
    }

    public boolean isFingerprintEnable() {
        return isHardwareEnable() && !"false".equals(System.getProperty("fingerprint.enrolled"));
    }

    public void startIdentify(int maxTimes, BaseFingerprint.FingerprintIdentifyListener listener) {
        this.listener = listener;
        this.availableTimes = maxTimes;
        listen();
    }

    /** Listens again with the tries that are left, after cancelIdentify. */
    public void resumeIdentify() {
        if (listener != null && availableTimes > 0) {
            listen();
        }
    }

    private void listen() {
        if (!isFingerprintEnable()) {
            return;
        }
        if ("true".equals(System.getProperty("fingerprint.locked"))) {
            listener.onStartFailedByDeviceLocked();
            return;
        }
        listening = this;
    }

    public void cancelIdentify() {
        if (listening == this) {
            listening = null;
        }
    }

    /**
     * Test hook: a finger on the sensor, matching or not. Returns false when no identify run is
     * listening. The result reaches the listener on the calling thread.
     */
    public static boolean simulate(boolean match) {
        FingerprintIdentify running = listening;
        if (running == null) {
            return false;
        }
        BaseFingerprint.FingerprintIdentifyListener l = running.listener;
        if (match) {
            running.cancelIdentify();
            l.onSucceed();
        } else if (--running.availableTimes > 0) {
            l.onNotMatch(running.availableTimes);
        } else {
            running.cancelIdentify();
            l.onFailed(false);
        }
        return true;
    }
}
