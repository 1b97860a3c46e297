/*
 * Callback receiving an int type and an arbitrary key object.
 */
package com.jalmetor.common.interf;

public interface BaseRouterListener {
    void onRouter(int type, Object key);
}
