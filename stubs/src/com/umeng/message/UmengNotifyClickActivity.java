// stand-in for the Umeng push SDK (com.umeng.message, a push service), only what this project calls.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tapped notification; the push message comes in the Intent (extra "body") and is
 * handed to onMessage, from onCreate and from onNewIntent.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onMessage(intent);
    }

    public void onMessage(Intent intent) {
    }
}
