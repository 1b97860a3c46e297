// stand-in for Weex (com.taobao.weex, part of the uni-app runtime, not served), only what this project calls.
package com.taobao.weex.ui.action;

/** What the page says about one component node. */
public class BasicComponentData {

    public BasicComponentData(String ref, String componentType, String parentRef) {
    }
}
