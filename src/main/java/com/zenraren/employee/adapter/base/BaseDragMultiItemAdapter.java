/*
 * Maps each item's getItemType() to a layout through a SparseIntArray that addItemType fills. When
 * the draggable base adapter asks for a view type, the holder is built from the layout registered
 * for it. Every type the items can return needs to be registered before rows are created.
 */
package com.zenraren.employee.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A draggable adapter whose items pick their layout by getItemType(), registered with addItemType.
 */
public abstract class BaseDragMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseDragMultiItemAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type never passed to addItemType gives 0, the SparseIntArray default, as the layout
        // id.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
