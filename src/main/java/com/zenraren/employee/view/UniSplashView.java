/*
 * Builds the loading screen that DCUniMPSDK shows while a mini-program starts. getSplashView wraps
 * an inflated layout in a new FrameLayout. The layout holds an animated image, a logo and title
 * read from MMKV, and a close button. The wrapper is kept in a field so that onCloseSplash can
 * later remove that same view from the container the SDK passes in, which means getSplashView must
 * run first.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class UniSplashView implements IDCUniMPAppSplashView {

    /**
     * Set on each getSplashView call, replacing the previous wrapper, so onCloseSplash removes
     * only the latest one.
     */
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String appid) {
        splashView = new FrameLayout(context);
        View loadingView = LayoutInflater.from(context).inflate(R.layout.view_webapp_laoding, null);
        // Sizes the animated image to 32 by 8 dp, converted to pixels for the current screen
        // density.
        Glide.with(context)
                .load(R.mipmap.uniapp_loading)
                .override(DensityUtil.dp2px(32.0F), DensityUtil.dp2px(8.0F))
                .into((ImageView) loadingView.findViewById(R.id.logo_gif));
        LinearLayout ll_close = loadingView.findViewById(R.id.ll_close);
        TextView tv_title = loadingView.findViewById(R.id.tv_title);
        // The logo URL and title come from values saved under these keys, and appid plays no part
        // in choosing them.
        String img_url = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("uni_img_url", "");
        String title = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("uni_title", "");
        GlideUtils.load(context, img_url, R.mipmap.img_default_small, (ImageView) loadingView.findViewById(R.id.logo));
        tv_title.setText(title);
        ll_close.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                try {
                    // Closes the running mini-program first, then finishes whichever activity
                    // AppManager reports as current and plays the bottom exit animation; any
                    // exception is swallowed, so the click cannot crash the app.
                    DCUniMPSDK.getInstance().closeCurrentApp();
                    AppManager.getInstance().getCurrent().finish();
                    AppManager.getInstance().getCurrent().overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                } catch (Exception e) {

                }
            }
        });
        splashView.addView(loadingView);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup splashContainer) {
        // The container may be null, so removal is skipped in that case.
        if (splashContainer != null) {
            splashContainer.removeView(splashView);
        }
    }
}
