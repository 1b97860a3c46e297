/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout.api;

/** A pull-to-refresh header. */
public interface RefreshHeader extends RefreshInternal {
}
