// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of a native plugin. Its public methods taking (IWebview, JSONArray) are what the mini
 * program's JS calls by name; a String return value is a synchronous answer.
 */
public class StandardFeature {

    /** Called once, when the running mini program first uses the plugin. */
    public void onStart(Context context, Bundle savedInstanceState, String[] pathPermissions) {
    }
}
