// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.common.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
