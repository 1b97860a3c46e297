// stand-in for LoadSir (com.kingja.loadsir, not served), only what this project calls.
package com.kingja.loadsir.callback;

/** The state that shows the registered content itself. */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
