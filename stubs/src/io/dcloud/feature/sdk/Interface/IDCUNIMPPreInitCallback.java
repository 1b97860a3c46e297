// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.feature.sdk.Interface;

public interface IDCUNIMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
