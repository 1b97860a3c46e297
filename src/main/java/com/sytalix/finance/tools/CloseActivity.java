package com.sytalix.finance.tools;

import com.sytalix.finance.base.BaseActivity;

/**
 * Keeps the wallet screen that a screen opened from it may close later.
 */
public class CloseActivity {

    static BaseActivity activity;

    public static void setActivity(BaseActivity activity) {
        CloseActivity.activity = activity;
    }
}
