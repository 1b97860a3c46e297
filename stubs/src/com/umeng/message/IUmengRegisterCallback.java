// stand-in for the Umeng push SDK (com.umeng.message, a push service), only what this project calls.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
