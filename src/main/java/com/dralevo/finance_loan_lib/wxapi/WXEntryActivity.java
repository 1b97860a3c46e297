/*
 * Activity that takes all of its behavior from the Umeng WeChat callback base class.
 */
package com.dralevo.finance_loan_lib.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
