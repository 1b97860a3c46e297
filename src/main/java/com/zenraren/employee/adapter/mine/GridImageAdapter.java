/*
 * Shows the picked media followed by one add cell at position list.size() while fewer than
 * selectMax are picked. getItemCount and getItemViewType together make that extra cell appear and
 * disappear with the list size. Both cell types share one layout: onBindViewHolder either sets the
 * add icon or loads the media path with Glide. setList and setSelectMax only store their values,
 * so the grid changes only when the adapter is notified.
 */
package com.zenraren.employee.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenraren.employee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images followed by an "add" cell while fewer than selectMax are picked. The add
 * cell calls OnAddPicClickListener; an image cell calls OnItemClickListener with its index.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final OnAddPicClickListener onAddPicClickListener;
    /**
     * setList replaces this reference rather than copying the list, so the grid follows later
     * changes made to the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 picked give 5 cells with the add cell last, and 9 picked give 9
        // cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() only exists while the add cell is counted. When the grid is full,
        // the last index is size-1, so no cell is given TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.icon_add_grey);
            // The add listener is called without a null check, so the constructor needs a non-null
            // one.
            holder.itemView.setOnClickListener(v -> onAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed path, then the cropped path, then the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so the index is still correct after cells in
                // front of this one are removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
        }
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
