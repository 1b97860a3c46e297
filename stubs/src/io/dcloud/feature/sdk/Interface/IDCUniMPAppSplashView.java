// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The view shown while a mini program starts; made through its no-argument constructor. */
public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid);

    void onCloseSplash(ViewGroup splashContainer);
}
