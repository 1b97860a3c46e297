// stand-in for LoadSir (com.kingja.loadsir, not served), only what this project calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Changes a state page's view, given through LoadService.setCallBack. */
public interface Transport {
    void order(Context context, View view);
}
