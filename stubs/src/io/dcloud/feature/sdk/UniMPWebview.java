// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.dcloud.common.DHInterface.IWebview;

/** The running mini program's page as a plugin sees it: it records every callback answer. */
public class UniMPWebview implements IWebview {

    /** One answer given through JSUtil.execCallback. */
    public static class Callback {
        public final String callbackId;
        /** JSON text (a JSON string, array or object), or null. */
        public final String message;
        public final int status;

        Callback(String callbackId, String message, int status) {
            this.callbackId = callbackId;
            this.message = message;
            this.status = status;
        }

        @Override
        public String toString() {
            return "callback " + callbackId + " status " + status + ": " + message;
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private Runnable onChange;

    @Override
    public void execCallback(String callbackId, String message, int status, boolean keepCallback) {
        callbacks.add(new Callback(callbackId, message, status));
        if (onChange != null) {
            onChange.run();
        }
    }

    public List<Callback> getCallbacks() {
        return Collections.unmodifiableList(callbacks);
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }
}
