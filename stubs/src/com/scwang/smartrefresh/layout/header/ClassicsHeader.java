/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** A header with a spinner and a title that follows the pull. */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    /**
     * Only a spinner and a title are built here; the library's ClassicsHeader also shows an arrow
     * and a last-update time line under the title.
     */
    public ClassicsHeader(Context context) {
        super(context);
        mTitleText.setText("下拉可以刷新");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }
}
