// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

import io.dcloud.common.DHInterface.IWebview;

/** Answers from a plugin to the mini program's JS. */
public class JSUtil {

    public static final int OK = 1;
    public static final int ERROR = 9;

    /** A string answer; it reaches the page as a JSON string (null stays null). */
    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        webview.execCallback(callbackId, message == null ? null : JSONObject.quote(message), status, keepCallback);
    }

    public static void execCallback(IWebview webview, String callbackId, JSONArray message, int status, boolean keepCallback) {
        webview.execCallback(callbackId, message == null ? null : message.toString(), status, keepCallback);
    }

    /** A synchronous answer: the value as JS text, quoted when isString. */
    public static String wrapJsVar(String value, boolean isString) {
        if (value == null) {
            return "null";
        }
        return isString ? JSONObject.quote(value) : value;
    }

    public static String wrapJsVar(JSONObject value) {
        return value == null ? "null" : value.toString();
    }
}
