package com.zenraren.employee.adapter.mine;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that grows to show all its rows (the list sits inside a scrolling form), so it does not
 * scroll by itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
