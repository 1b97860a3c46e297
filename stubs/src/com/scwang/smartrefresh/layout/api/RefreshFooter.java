/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout.api;

/** A load-more footer. */
public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the no-more-data mark; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
