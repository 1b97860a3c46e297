/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as handed to listeners, creators and headers. */
public interface RefreshLayout {
    /** Primary colors as color resource ids: background first, then the accent (text) color. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    /** Ends a running load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
