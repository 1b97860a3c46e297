/*
 * A message panel that shows one row per message (its title and a time from
 * TimeUtils.dateStringToAfterTime) and an unread marker. Each call to bindMessageData throws away
 * the previous rows and rebuilds them from the given list.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ItemHomeMessageChildLayoutBinding;
import com.zenraren.employee.databinding.ItemHomeMessageLayoutBinding;
import com.zenraren.employee.model.HomeMessageModel;
import com.jalmetor.common.utils.TimeUtils;

import java.util.List;

public class HomeMessageItemView extends LinearLayout {
    private ItemHomeMessageLayoutBinding layoutBinding;

    public HomeMessageItemView(Context context) {
        super(context);
        initView(context);
    }

    public HomeMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_message_layout, this, false);
        addView(layoutBinding.getRoot());
    }

    /**
     * Synchronized on the view, so two bind calls cannot interleave their remove and add steps on
     * llContent. models must not be null.
     */
    public synchronized void bindMessageData(List<HomeMessageModel> models) {
        layoutBinding.llContent.removeAllViews();
        // Stays true only if every message reports isPerused(). An empty list leaves it true, so
        // the unread marker is hidden.
        boolean isread = true;
        for (HomeMessageModel model : models) {
            if (!model.isPerused())
                isread = false;
            // Inflated with this view as the parent for layout params but not attached, then added
            // to llContent instead.
            ItemHomeMessageChildLayoutBinding childLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_home_message_child_layout, this, false);
            childLayoutBinding.tvMessage.setText(model.getTitle());
            childLayoutBinding.tvMessageTime.setText(TimeUtils.dateStringToAfterTime(getContext(), model.getMsgTime()));
            layoutBinding.llContent.addView(childLayoutBinding.getRoot());
        }
        layoutBinding.ivUnread.setVisibility(View.VISIBLE);
        // The final visibility depends only on isread: GONE when all messages are read, VISIBLE
        // otherwise.
        layoutBinding.ivUnread.setVisibility(isread ? View.GONE : View.VISIBLE);
    }

}
