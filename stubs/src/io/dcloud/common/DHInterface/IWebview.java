// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.common.DHInterface;

/**
 * The page of the mini program that called a plugin. The stand-in's only member is the one
 * JSUtil.execCallback uses to answer the page.
 */
public interface IWebview {

    /** message is the answer as JSON text (a JSON string, array or object), or null. */
    void execCallback(String callbackId, String message, int status, boolean keepCallback);
}
