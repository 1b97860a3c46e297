package com.sytalix.finance.tools;

import com.sytalix.finance.base.BaseActivity;

/**
 * Called by the balance screen before it leaves for the employee app's finance page. Nothing reads
 * the screen back, so it is not kept (a static reference would only hold a finished activity).
 */
public class CloseActivity {

    public static void setActivity(BaseActivity activity) {
    }
}
