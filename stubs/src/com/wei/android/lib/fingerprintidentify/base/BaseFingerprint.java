// stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify, a device), only what this project calls.
package com.wei.android.lib.fingerprintidentify.base;

/** The listener of one identify run. */
public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        void onSucceed();

        /** A finger that is not enrolled; availableTimes tries are left. */
        void onNotMatch(int availableTimes);

        /** The run ended without a match (tries used up, or the sensor locked). */
        void onFailed(boolean isDeviceLocked);

        /** The run could not start because the sensor is locked. */
        void onStartFailedByDeviceLocked();
    }
}
