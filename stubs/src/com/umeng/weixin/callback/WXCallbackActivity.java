// stand-in for the Umeng WeChat sign-in/share callback (com.umeng.weixin, a sign-in service), only what this project calls.
package com.umeng.weixin.callback;

import android.app.Activity;

/** The Activity WeChat answers to; the stand-in has no WeChat to hear from. */
public class WXCallbackActivity extends Activity {
}
