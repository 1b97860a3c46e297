/*
 * Wraps a ViewPager whose adapter repeats the data LOOP_COUNT times. setPages builds that adapter
 * and jumps to the middle copy, so the pager can be swiped a long way in either direction before
 * it reaches an end. start() posts a main-thread runnable that moves forward one page every
 * DELAYED_TIME ms and posts itself again. Touches, detach and attach cancel or reschedule that
 * same runnable on the same handler, and each reschedule removes it first, so only one advance is
 * pending at a time. setPages must come before start(); without an adapter, start() returns
 * without doing anything.
 */
package com.zenraren.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenraren.banner.holder.MZHolderCreator;
import com.zenraren.banner.holder.MZViewHolder;
import com.zenraren.banner.transformer.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环轮播的Banner：页面首尾相接，start()后每隔几秒自动翻到下一页
 */
public class MZBannerView<T> extends FrameLayout {
    /**
     * 自动翻页的间隔（毫秒）
     */
    private static final int DELAYED_TIME = 3000;

    private final ViewPager mViewPager;
    private MZPagerAdapter<T> mAdapter;
    /**
     * The handler is bound to the main looper, so each page turn runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true once start() passes its checks, and never cleared. The touch handling and attach
     * handling only reschedule the loop while it is true.
     */
    private boolean mIsAutoPlay = false;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 pages the count is 1500. From position 1499, next is 1500, so the pager jumps
            // without animation to 750 and then animates to 751.
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getCount()) {
                //走到了最后一个副本，无动画地回到中间同一页再继续
                mViewPager.setCurrentItem(mAdapter.getStartPosition(), false);
                next = mAdapter.getStartPosition() + 1;
            }
            mViewPager.setCurrentItem(next, true);
            // Posting again keeps the loop going. Only the removeCallbacks calls elsewhere stop
            // it.
            mHandler.postDelayed(this, DELAYED_TIME);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The true argument draws the pages in reverse order while the transformer is applied.
        mViewPager.setPageTransformer(true, new ScaleYTransformer());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置数据和页面的创建者，从第一页开始显示
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        mAdapter = new MZPagerAdapter<>(datas, creator);
        mViewPager.setAdapter(mAdapter);
        // Moves without animation to the first page of the middle copy; for example, 4 pages give
        // position 1000.
        mViewPager.setCurrentItem(mAdapter.getStartPosition(), false);
    }

    /**
     * 开始自动轮播，只有一页时不翻页
     */
    public void start() {
        // A null adapter means setPages was never called. With zero or one page there is nothing
        // to rotate, and mIsAutoPlay stays false, so touches and reattaching do not start the loop
        // either.
        if (mAdapter == null || mAdapter.getRealCount() <= 1) {
            return;
        }
        mIsAutoPlay = true;
        // Removing the runnable first keeps repeated start() calls from queueing loops that run
        // side by side.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public MZPagerAdapter<T> getAdapter() {
        return mAdapter;
    }

    /**
     * 手指按下时暂停轮播，抬起后重新计时
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoPlay) {
            int action = ev.getActionMasked();
            // Pressing down cancels the pending advance, and lifting up or cancelling restarts a
            // full delay, so a drag is never cut off by an automatic turn. The event always goes
            // on to super, so the pager still scrolls.
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoopRunnable);
                mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop that onDetachedFromWindow cancelled, but only if auto play was started.
        if (mIsAutoPlay) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, DELAYED_TIME);
        }
    }

    /**
     * 离开窗口后停止轮播，避免页面销毁后还在翻页
     */
    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 页面点击回调，position为数据中的真实位置
     */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * 把数据重复多份来实现首尾相接，position对数据个数取余得到真实位置
     */
    public static class MZPagerAdapter<T> extends PagerAdapter {
        /**
         * 数据重复的份数
         */
        private static final int LOOP_COUNT = 500;

        /**
         * Holds its own list filled from the caller's, so later changes to that list do not change
         * the page count. Null data gives zero pages.
         */
        private final List<T> mDatas = new ArrayList<>();
        private final MZHolderCreator<? extends MZViewHolder<T>> mCreator;
        private BannerPageClickListener mPageClickListener;

        public MZPagerAdapter(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
            if (datas != null) {
                mDatas.addAll(datas);
            }
            mCreator = creator;
        }

        public void setPageClickListener(BannerPageClickListener pageClickListener) {
            mPageClickListener = pageClickListener;
        }

        /**
         * 真实的页数
         */
        public int getRealCount() {
            return mDatas.size();
        }

        /**
         * 起始位置：中间的一份的第一页，两边都能滑很久
         */
        int getStartPosition() {
            int realCount = getRealCount();
            // The start is realCount times 250. For example, 3 pages start at 750, which is real
            // page 0 with 750 positions before it.
            return realCount == 0 ? 0 : realCount * (LOOP_COUNT / 2);
        }

        @Override
        public int getCount() {
            // This is zero when there is no data, so the pager never asks for a page and the
            // modulo in instantiateItem never divides by zero.
            return getRealCount() * LOOP_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the pager position to a data index; with 4 pages, position 1001 is real page 1.
            final int realPosition = position % getRealCount();
            // Every instantiated position gets a new holder and a new view. Nothing is reused, and
            // destroyItem only removes the view.
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), view, realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the pages exist still
                    // works. It receives the real data index, not the pager position.
                    if (mPageClickListener != null) {
                        mPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
