/*
 * Pull-to-refresh header that plays a Lottie face animation and slides a bound LinearLayout down
 * with damping. bindNestedScrollView makes this view the scroll view's touch listener. Pulling
 * down while the scroll view is at the top moves the layout by the pull distance divided by 1.5,
 * switching between NOREFRESH and TOREFRESH at 65dp. Releasing in TOREFRESH springs the layout to
 * the refresh distance, enters REFRESHING and calls onScrollUp. A caller then sets REFRESHED,
 * which after a minimum display time plays the smile animation, slides the layout back to 0 and
 * calls onRefreshEnd. The touch handler and the animation callbacks share currentState,
 * isMoveStartFlag and isAnimating.
 */
package com.zenraren.employee.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenraren.employee.R;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.TimeUtils;

public class HomeClassicsHeaderLottieView extends LinearLayout implements View.OnTouchListener {

    private LottieAnimationView mSmileAnimationView;
    private int currentState = ClassisHeaderView.RefreshState.NOREFRESH.value;
    protected int mFinishDuration = 800;
    /**
     * True until the smile animation has played for a NOREFRESH; it stops later NOREFRESH calls in
     * the same cycle from restarting the smile, and REFRESHED sets it back.
     */
    private boolean isMoveStartFlag = true;
    private long startTime = 0,endTime = 0;
    private float mDownY = 0,//滑动起点的y坐标
            mMoveY = 0;//滑动过程中y的坐标
    /**
     * Base translation of the layout; it is compared with and added to, but never assigned after
     * its initial 0 in this class.
     */
    private float position = 0;
    private int refreshableDistance = (int) DensityUtil.dp2px(65);//下拉超过此值，进入刷新状态
    private OnScrollTouchListener listener;
    private NestedScrollView scrollView;
    private LinearLayout linearLayout;
    private float endPosition = 0;//滑动结束后线性布局终点坐标
    private float pullDamp = 1.5f;//实现阻力带效果的阻力系数
    /**
     * True between gestures; the first MOVE after an UP resets mDownY, so the pull distance counts
     * from that move.
     */
    private boolean isDown = true;

    public HomeClassicsHeaderLottieView(Context context) {
        super(context);
        initView(context);
    }

    public HomeClassicsHeaderLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeClassicsHeaderLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mSmileAnimationView = (LottieAnimationView)LayoutInflater.from(context).inflate(R.layout.refresh_head_smile_layout, this).findViewById(R.id.smile_lottie);
    }

    public interface OnScrollTouchListener {
        void onRefreshEnd();
        void onScrollUp();
    }

    public enum RefreshState {
        /**
         * 未刷新
         */
        NOREFRESH(0),

        /**
         * 正在刷新
         */
        REFRESHING(1),

        /**
         * 改为释放刷新
         */
        TOREFRESH(2),

        /**
         * 刷新完成
         */
        REFRESHED(3);

        public int value = 0;

        RefreshState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public int getRefreshState() {
        return currentState;
    }

    public void bindNestedScrollView(NestedScrollView scrollView, LinearLayout linearLayout) {
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;//线性布局使用动画属性实现滑动效果
        // Replaces any touch listener already on the scroll view; this must be called before
        // pulling works, because onTouch dereferences scrollView and linearLayout.
        this.scrollView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getRefreshState() == RefreshState.REFRESHING.getValue()) {
            // While refreshing, every event on the scroll view is consumed, so it neither scrolls
            // nor starts a new pull.
            return true;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = event.getY();
                    // Each new press resets the state and may play the smile animation (see
                    // isMoveStartFlag).
                    setRefreshState(RefreshState.NOREFRESH);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isDown) {
                        mDownY = event.getY();
                        isDown = false;
                    }
                    mMoveY = event.getY();

                    float diff = mMoveY - mDownY;
                    if (diff > 0 && scrollView.getScrollY() == 0) {
                        // If refreshableDistance is 195 px, a 300 px pull gives 300 / 1.5 = 200 >
                        // 195, so the state becomes TOREFRESH; a 270 px pull gives 180 and falls
                        // back to NOREFRESH.
                        if ((int) (diff / pullDamp) > refreshableDistance) {
                            if (getRefreshState() != RefreshState.TOREFRESH.getValue())
                                setRefreshState(RefreshState.TOREFRESH);
                        } else {
                            if (getRefreshState() != RefreshState.NOREFRESH.getValue())
                                setRefreshState(RefreshState.NOREFRESH);
                        }
                        // 阻尼系数
                        if (linearLayout.getTranslationY() < 600 && listener != null) {
                            // The layout only moves while its translation is under 600 px and a
                            // listener is set; the return true below keeps the scroll view from
                            // handling the pull itself.
                            linearLayout.setTranslationY(diff / pullDamp);//添加阻尼带效果
                        }
                        return true;
                    }
                    // Upward moves, and moves while the content is scrolled, fall through and
                    // return false, so the scroll view scrolls normally.
                    break;
                case MotionEvent.ACTION_UP:
                    isDown = true;
                    //刷新操作放在UP中单独执行，以便于释放刷新
                    if (getRefreshState() == RefreshState.TOREFRESH.getValue()) {
                        //回弹到刷新距离，设置一个位置动画
                        implementTranslationY(linearLayout.getTranslationY(), position + refreshableDistance, new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // REFRESHING is entered only after the spring-back to the refresh
                                // distance finishes, so the loading animation starts with the
                                // layout at rest.
                                setRefreshState(RefreshState.REFRESHING);
                                if (null != listener) {
                                    listener.onScrollUp();
                                }
                            }
                        });
                        return false;
                    }
                    // On a release below the threshold, a layout that was pulled at all animates
                    // back to 0 with no callback.
                    if (linearLayout.getTranslationY() > position) {
                        endPosition = linearLayout.getTranslationY();
                        // 回弹的y值  当前位置
                        implementTranslationY(endPosition, 0, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        });
                    }
                    break;
            }
        }
        return false;
    }

    private void implementTranslationY(float start, float end, AnimatorListenerAdapter listener) {
        // Animates the bound layout's translationY from start to end over 200 ms, setting it on
        // each frame, and reports start and end through the caller's listener.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.setStartDelay(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float yValue = (float) animation.getAnimatedValue();
                linearLayout.setTranslationY(yValue);
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    public void setRefreshState(RefreshState state) {
        switch (state) {
            case NOREFRESH:
                // 未达到刷新的距离，松开刷新
                mSmileAnimationView.setAnimation("smile.json");
                // setAnimation runs on every NOREFRESH, but playback starts only once per cycle
                // and never over a running animation; a repeat count of 0 plays it a single time.
                if (!mSmileAnimationView.isAnimating() && isMoveStartFlag) {
                    mSmileAnimationView.playAnimation();
                    mSmileAnimationView.setRepeatCount(0);
                    isMoveStartFlag = false;
                }
                currentState = ClassisHeaderView.RefreshState.NOREFRESH.value;
                break;
            case REFRESHING:
                //开始刷新
                mSmileAnimationView.setAnimation("loading.json");
                mSmileAnimationView.playAnimation();
                // Start time of the refresh, compared with endTime when REFRESHED arrives.
                startTime = TimeUtils.getCurrentMills();
                currentState = RefreshState.REFRESHING.getValue();
                break;
            case TOREFRESH:
                // 达到了刷新的距离，松开立即刷新
                currentState = RefreshState.TOREFRESH.getValue();
                break;
            case REFRESHED:
                currentState = RefreshState.REFRESHED.getValue();
                //恢复初始状态
                isMoveStartFlag = true;
                endTime = TimeUtils.getCurrentMills();
                // If the refresh lasted at least 800 ms, the finish runs at once; otherwise it
                // waits a full 800 ms, not just the remainder. For example, 300 ms of loading
                // gives an 800 ms delay, and 900 ms gives 0.
                long dType = endTime - startTime >= mFinishDuration ? 0 : mFinishDuration;
                // Posts on the calling thread's looper, so REFRESHED must be set from a thread
                // that has one, such as the UI thread.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(runnable, dType);
                break;
            default:
                break;
        }
    }

    public void setOnScrollTouchListener(OnScrollTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by the callbacks below: the smile listener's end proceeds only after its start has
     * set this, and onRefreshEnd fires only if the slide-back animation started.
     */
    boolean isAnimating = true;
    // 刷新时间不足mFinishDuration时延迟结束刷新状态
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mSmileAnimationView.setAnimation("smile.json");
            mSmileAnimationView.setRepeatCount(0);
            mSmileAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener removes itself and any others on the first end, so later plays
                    // of the smile animation do not rerun this finish.
                    mSmileAnimationView.removeAllAnimatorListeners();
                    if (!isAnimating) {
                        return;
                    }
                    isAnimating = false;
                    // Because REFRESHED reset isMoveStartFlag, this NOREFRESH replays the smile;
                    // the layout then slides from its current translation back to 0.
                    setRefreshState(RefreshState.NOREFRESH);
                    endPosition = linearLayout.getTranslationY();
                    // 回弹的y值 position为0；
                    implementTranslationY(endPosition, 0, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            isAnimating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (null != listener && isAnimating) {
                                //执行监听中的动作
                                listener.onRefreshEnd();
                            }
                            isAnimating = false;
                        }
                    });
                }
            });
            mSmileAnimationView.playAnimation();
        }
    };
}
