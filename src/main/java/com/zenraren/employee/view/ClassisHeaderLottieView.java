/*
 * Refresh header for SmartRefreshLayout that drives one Lottie view inflated from
 * refresh_head_smile_layout. The layout calls onStateChanged as the pull progresses: entering the
 * pull state loads the one-shot smile animation, entering the refreshing state swaps in a looping
 * loading animation, and onFinish stops whichever is playing. Pull distance is ignored, so the
 * animation runs on its own clock rather than following the finger.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zenraren.employee.R;

/**
 * 全局下拉刷新头：下拉时播放笑脸动画，刷新中循环播放加载动画
 */
public class ClassisHeaderLottieView extends LinearLayout implements RefreshHeader {

    private final LottieAnimationView mSmileAnimationView;
    /**
     * Milliseconds returned from onFinish, which the refresh layout waits before closing the
     * header; protected so a subclass can change it.
     */
    protected int mFinishDuration = 500;

    public ClassisHeaderLottieView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout and returns this, so findViewById
        // searches the inflated children.
        mSmileAnimationView = (LottieAnimationView) LayoutInflater.from(context)
                .inflate(R.layout.refresh_head_smile_layout, this).findViewById(R.id.smile_lottie);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mSmileAnimationView.cancelAnimation();
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // setAnimation with a file name loads the animation from the assets folder; a
                // repeat count of 0 plays it once.
                mSmileAnimationView.setAnimation("smile.json");
                mSmileAnimationView.setRepeatCount(0);
                mSmileAnimationView.playAnimation();
                break;
            case Refreshing:
                mSmileAnimationView.setAnimation("loading.json");
                mSmileAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                mSmileAnimationView.playAnimation();
                break;
            default:
                break;
        }
    }
}
