/*
 * Page transformer that shrinks and fades pages by their distance from the centre. The centred
 * page is full size and opaque, and pages at or beyond one width away sit at 0.85 scale and 0.6
 * alpha.
 */
package com.zenraren.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 改变缩放和透明度
 */
public class ScaleYTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public ScaleYTransformer() {

    }

    @Override
    public void transformPage(View view, float position) {
        if (position <= -1 || position >= 1) {
            // This page is off-screen.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position < 1) { // (-1,1)
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Alpha falls linearly with distance: position 0.5 gives 1 - 0.4 * 0.5 = 0.8, reaching
            // 0.6 at ±1.
            view.setAlpha(1f - (1f - MIN_ALPHA) * Math.abs(position));
            // Scale the page down (between MIN_SCALE and 1)
            if (position <= 0) {
                // Both branches give 1 - 0.15 * |position|, so -0.5 gives 0.925. At ±1 this meets
                // MIN_SCALE, so a page does not jump in size when it enters the off-screen case.
                float scaleY =0.15f*position+1f;
                view.setScaleX(scaleY);
                view.setScaleY(scaleY);
            } else {
                float scaleY = 1f - 0.15f*position;
                view.setScaleX(scaleY);
                view.setScaleY(scaleY);
            }
        }else if (position==1f) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
