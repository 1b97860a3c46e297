/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view, with a header above it and a footer below it, both out of sight. Pulling
 * the content down past the header's height (when the content is at its top) starts a refresh;
 * pulling it up past the footer's height (when at its bottom) starts a load-more, as does scrolling
 * a list to its end when auto load-more is on. autoRefresh() and autoLoadMore() start them from
 * code. The header (or footer) stays in view until finishRefresh (or finishLoadMore).
 *
 * Load-more is off until a footer or a load-more listener is given, unless setEnableLoadMore was
 * called. The default header and footer come from the static creators when the layout is
 * attached. A finished refresh clears the no-more-data mark.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = this::onContentScrolled;
    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            onContentScrolled();
        }
    };

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int[] mPrimaryColors;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /** How far the content is moved: down (> 0) shows the header, up (< 0) the footer. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private float mTouchX;
    private float mTouchY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100);
        mFooterHeight = dp(60);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- settings

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addInternal(header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addInternal(footer);
        if (!mManualLoadMore) {
            mEnableLoadMore = true;
        }
        return this;
    }

    private void addInternal(RefreshInternal internal) {
        View view = internal.getView();
        if (view.getParent() != this) {
            addView(view, generateDefaultLayoutParams());
        }
        view.setTranslationY(mSpinner);
        if (mPrimaryColors != null) {
            internal.setPrimaryColors(mPrimaryColors);
        }
        if (internal instanceof RefreshFooter && mNoMoreData) {
            ((RefreshFooter) internal).setNoMoreData(true);
        }
    }

    /** Header height in dp. */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether scrolling the content to its end starts a load-more by itself (on by default). */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Accepted; this stand-in draws no elastic over-scroll. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** Accepted; this stand-in draws no elastic over-scroll. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** Accepted; here the no-more-data footer shows when the content is pulled up. */
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---------------------------------------------------------------- refresh and load-more

    /** Starts a refresh (shortly after, on the main thread) if refresh is on and nothing runs. */
    public boolean autoRefresh() {
        mHandler.post(() -> {
            if (mState == RefreshState.None && mEnableRefresh) {
                // Jumps straight into the refresh; SmartRefreshLayout first animates the header
                // down through the pull states.
                startRefresh();
            }
        });
        // Always true here; SmartRefreshLayout returns false when the refresh can't start, such as
        // while another state runs or refresh is off.
        return true;
    }

    /** Starts a load-more (shortly after, on the main thread) if load-more is on and possible. */
    public boolean autoLoadMore() {
        mHandler.post(() -> {
            if (mState == RefreshState.None && mEnableLoadMore && !mNoMoreData) {
                startLoadMore();
            }
        });
        // Always true, as in autoRefresh; the library returns false when the load-more can't
        // start.
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    private SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            // Always reports success to the header; SmartRefreshLayout's finishRefresh(boolean)
            // passes a failed refresh on to it.
            int stay = mHeader.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            setNoMoreDataInternal(false);
            mHandler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), stay);
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, false);
    }

    /** Ends a running load-more and marks that there is no more data (no more load-more). */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true);
    }

    private SmartRefreshLayout finishLoadMore(int delayed, boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.Loading) {
                // Always reports success to the footer, as finishRefresh does for the header.
                int stay = mFooter.onFinish(this, true);
                setState(RefreshState.LoadFinish);
                mHandler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), stay);
            }
            if (noMoreData) {
                setNoMoreDataInternal(true);
            }
        }, delayed);
        return this;
    }

    private void setNoMoreDataInternal(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    private void startRefresh() {
        ensureHeaderAndFooter();
        // Goes straight to Refreshing; SmartRefreshLayout passes through RefreshReleased first, so
        // a header or footer that acts on that state gets no call for it here.
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight, null);
        mHeader.onStartAnimator(this, mHeaderHeight, maxDrag(mHeaderHeight));
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        ensureHeaderAndFooter();
        // Goes straight to Loading, with no LoadReleased step as the library has.
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight, null);
        mFooter.onStartAnimator(this, mFooterHeight, maxDrag(mFooterHeight));
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void ensureHeaderAndFooter() {
        if (mHeader == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            // A default footer does not turn load-more on.
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addInternal(mFooter);
        }
    }

    private int maxDrag(int height) {
        return height * 5 / 2;
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(spinner);
            if (spinner >= 0) {
                mHeader.onMoving(dragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, maxDrag(mHeaderHeight));
            }
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(spinner);
            if (spinner <= 0) {
                mFooter.onMoving(dragging, -spinner / (float) mFooterHeight, -spinner, mFooterHeight, maxDrag(mFooterHeight));
            }
        }
    }

    private void animateSpinner(int to, Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---------------------------------------------------------------- children and layout

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if ((mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView())) {
            return;
        }
        // A header or footer given as a child in XML.
        if (child instanceof RefreshHeader && mHeader == null) {
            setRefreshHeader((RefreshHeader) child);
        } else if (child instanceof RefreshFooter && mFooter == null) {
            setRefreshFooter((RefreshFooter) child);
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        if (mContent != null) {
            listenToRecyclerViews(mContent, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mContent != null) {
            listenToRecyclerViews(mContent, false);
        }
        super.onDetachedFromWindow();
    }

    /**
     * RecyclerViews in the content also report their scrolls directly (the window's scroll-changed
     * event comes only with a drawn frame).
     */
    private void listenToRecyclerViews(View view, boolean listen) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(mRecyclerScrollListener);
            if (listen) {
                ((RecyclerView) view).addOnScrollListener(mRecyclerScrollListener);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listenToRecyclerViews(group.getChildAt(i), listen);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width += mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int fullWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The header and footer always get mHeaderHeight and mFooterHeight; SmartRefreshLayout
        // uses a header or footer view's own height when its layout params give a fixed one.
        if (mHeader != null) {
            mHeader.getView().measure(fullWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.getView().measure(fullWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.getView().layout(0, -mHeaderHeight, width, 0);
        }
        if (mFooter != null) {
            mFooter.getView().layout(0, height, width, height + mFooterHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pulls start only by intercepting touches; SmartRefreshLayout also takes them through
        // nested scrolling.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                    return true;
                }
                // The content moves half the finger's travel, in a straight line, then is clamped;
                // SmartRefreshLayout damps the pull along a curve that slows as it grows.
                int offset = (int) ((ev.getY() - mTouchY) / 2);
                if (mPullDown) {
                    offset = Math.max(0, Math.min(offset, maxDrag(mHeaderHeight)));
                    moveSpinner(offset, true);
                    setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    offset = Math.min(0, Math.max(offset, -maxDrag(mFooterHeight)));
                    moveSpinner(offset, true);
                    setState(-offset >= mFooterHeight && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        animateSpinner(0, () -> setState(RefreshState.None));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger moved far enough vertically and the content can't scroll that way. */
    private void startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mTouchX;
        float dy = ev.getY() - mTouchY;
        if (mState != RefreshState.None || mContent == null || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        float x = mTouchX - mContent.getLeft();
        float y = mTouchY - mContent.getTop();
        if (dy > 0 && mEnableRefresh && !canScroll(mContent, x, y, -1)) {
            mPullDown = true;
        } else if (dy < 0 && mEnableLoadMore && !canScroll(mContent, x, y, 1)) {
            mPullDown = false;
        } else {
            return;
        }
        mDragging = true;
        mTouchY = ev.getY();
        ensureHeaderAndFooter();
    }

    /** Whether the view, or a view under the point (in the view's coordinates), can scroll that way. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float px = x + group.getScrollX();
            float py = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (px >= child.getLeft() && px < child.getRight() && py >= child.getTop() && py < child.getBottom()
                        && canScroll(child, px - child.getLeft(), py - child.getTop(), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Auto load-more: a list inside the content was scrolled to its end. */
    private void onContentScrolled() {
        if (mState != RefreshState.None || !mEnableLoadMore || !mEnableAutoLoadMore || mNoMoreData
                || mContent == null || !isShown()) {
            return;
        }
        View scrollable = findScrollable(mContent);
        if (scrollable != null && !scrollable.canScrollVertically(1) && scrollable.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
