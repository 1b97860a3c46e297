/* Stand-in for Skeleton (com.ethanhua:skeleton, not served): only what this project calls. */
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows count placeholder rows of one layout in a RecyclerView in place of its real adapter, until
 * hide() puts the real adapter back.
 */
public class RecyclerViewSkeletonScreen {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final RecyclerView.Adapter mSkeletonAdapter;
    private final boolean mFrozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mSkeletonAdapter = new SkeletonAdapter(builder.mItemCount, builder.mItemResId);
        mFrozen = builder.mFrozen;
    }

    private void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        if (mFrozen) {
            mRecyclerView.setLayoutFrozen(true);
        }
    }

    public void hide() {
        if (mRecyclerView.getAdapter() != mActualAdapter) {
            mRecyclerView.setAdapter(mActualAdapter);
        }
        if (mFrozen) {
            mRecyclerView.setLayoutFrozen(false);
        }
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private int mItemCount = 10;
        private int mItemResId;
        private boolean mFrozen = true;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /** The real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        /** Only plain placeholders are drawn here; a shimmer is not. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /** Whether the list is frozen (no scrolling or layout changes) while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        public Builder count(int itemCount) {
            mItemCount = itemCount;
            return this;
        }

        /** The placeholder row layout. */
        public Builder load(int skeletonLayoutResID) {
            mItemResId = skeletonLayoutResID;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mItemCount;
        private final int mLayoutResId;

        SkeletonAdapter(int itemCount, int layoutResId) {
            mItemCount = itemCount;
            mLayoutResId = layoutResId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mItemCount;
        }
    }
}
