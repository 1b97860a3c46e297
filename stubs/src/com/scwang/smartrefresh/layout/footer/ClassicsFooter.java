/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** A footer with a spinner and a title that follows the pull, or says there is no more data. */
public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        mTitleText.setText("上拉加载更多");
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = dp(dp);
        params.height = dp(dp);
        mProgressView.setLayoutParams(params);
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgressView.setVisibility(GONE);
            mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
        // This stub still waits the base 500 ms when no-more-data is shown, while the library's
        // ClassicsFooter returns 0 there and calls the base class only after setting the finish or
        // failure title.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                mTitleText.setText("释放立即加载");
                break;
            case Loading:
                mTitleText.setText("正在加载...");
                break;
            default:
                break;
        }
    }
}
