// stand-in for Weex (com.taobao.weex, part of the uni-app runtime, not served), only what this project calls.
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
