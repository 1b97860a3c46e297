// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.weex;

import android.app.Application;

/** An application-start hook of a plugin module. */
public interface AppHookProxy {
    void onCreate(Application application);
}
