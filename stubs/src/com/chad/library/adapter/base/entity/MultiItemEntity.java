/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only what this project calls. */
package com.chad.library.adapter.base.entity;

/** An item whose type picks its layout in a multi-type adapter. */
public interface MultiItemEntity {
    int getItemType();
}
