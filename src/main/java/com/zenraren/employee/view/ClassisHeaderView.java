/*
 * Text-and-spinner refresh header for SmartRefreshLayout, inflated through data binding from
 * classics_header. onStateChanged picks the title for each pull state, onStartAnimator shows the
 * progress view when refreshing starts, and onFinish hides it, shows a success or failure title
 * and asks the layout to keep the header for 500 ms. The nested RefreshState enum is separate from
 * the library's RefreshState, which is why onStateChanged spells out the library type's full name.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ClassicsHeaderBinding;

/**
 * A pull-to-refresh header with a spinner and a title that follows the pull. Its RefreshState
 * values are the states HomeClassicsHeaderLottieView keeps as ints.
 */
public class ClassisHeaderView extends LinearLayout implements RefreshHeader {

    /**
     * Constants map to the codes 0 to 3 through value, declared in that order, so ordinal() equals
     * value.
     */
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
         * 释放刷新
         */
        TOREFRESH(2),
        /**
         * 刷新完成
         */
        REFRESHED(3);

        public int value;

        RefreshState(int value) {
            this.value = value;
        }
    }

    private final ClassicsHeaderBinding binding;

    public ClassisHeaderView(Context context) {
        super(context);
        // attachToParent true adds the inflated views to this header, so the binding's views are
        // already in place.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.classics_header, this, true);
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
        binding.headerProgress.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        binding.headerProgress.setVisibility(GONE);
        binding.headerTitle.setText(success ? R.string.view_refresh_finish : R.string.view_refresh_failed);
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, com.scwang.smartrefresh.layout.constant.RefreshState oldState,
                               com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        switch (newState) {
            // None falls through to the pulling text, so the title is reset after a finished
            // refresh, ready for the next pull.
            case None:
            case PullDownToRefresh:
                binding.headerTitle.setText(R.string.view_refresh_pulling);
                break;
            case ReleaseToRefresh:
                binding.headerTitle.setText(R.string.view_refresh_release);
                break;
            case Refreshing:
                binding.headerTitle.setText(R.string.view_refresh_refreshing);
                break;
            default:
                break;
        }
    }
}
