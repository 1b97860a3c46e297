/*
 * A horizontal strip of course cards that fetches a course list over HTTP and opens a course's
 * target page when its card is tapped. The constructors inflate the layout and wire the
 * RecyclerView to a HomeCourseAdapter that starts empty. loadData parses the response and hands a
 * non-empty list to bindData, which swaps the adapter's data. Tapping a card copies that course
 * into a ChannelItem, adds its id to the path, registers a gesture-finger listener for the current
 * activity and calls GestureFingerUtils.checkJump. OnCourseListener is the caller's hook for
 * hiding the section when there is nothing to show.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.home.HomeCourseAdapter;
import com.zenraren.employee.databinding.HomeCourseLayoutBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.manager.SmoothScrollLayoutManager;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.HomeCourseModel;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.jalmetor.common.manager.AppManager;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseLayout extends LinearLayout {
    private HomeCourseLayoutBinding layoutBinding;
    private HomeCourseAdapter mAdapter;

    public HomeCourseLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeCourseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeCourseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor routes here, so each instance inflates home_course_layout once. The
     * binding is inflated without attaching it, then added as this layout's child. The
     * RecyclerView scrolls horizontally and does not take part in its parent's nested scrolling.
     */
    private void initView(Context context) {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_course_layout, this, false);
        addView(layoutBinding.getRoot());
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutBinding.recyclerView.setHasFixedSize(true);
        layoutBinding.recyclerView.setNestedScrollingEnabled(false);
        layoutBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and gets its first real data from bindData.
        mAdapter = new HomeCourseAdapter(new ArrayList<>());
        layoutBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks that AntiShakeUtils.isInvalidClick rejects do nothing.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            try {
                HomeCourseModel model = (HomeCourseModel) adapter.getData().get(position);
                // The course is serialized and parsed back as a ChannelItem, so only fields whose
                // JSON names match ChannelItem's are carried over.
                ChannelItem channelItem = JSON.parseObject(JSON.toJSONString(model), ChannelItem.class);
                // The course id is appended as a query: a path "/plan/detail" with id 12 becomes
                // "/plan/detail?trainPlanId=12".
                channelItem.setRedirectPath(channelItem.getRedirectPath() + "?trainPlanId=" + model.getId());
                // The listener is set for the current activity and this item before checkJump is
                // called with the same item.
                GestureFingerListenerManager.getInstance(getContext())
                        .setGestureFingerListener(new MyGestureFingerListener(AppManager.getInstance().getCurrent(), channelItem));
                GestureFingerUtils.checkJump(getContext(), channelItem);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Expects a JSON object whose "data" field is an array of courses. A non-empty array is bound.
     * A missing or empty array reports onData(false). Parse errors also report onData(false).
     */
    public void loadData(String url, OnCourseListener onCourseListener) {
        // The request sends no parameters, and the body arrives as a raw String that is parsed
        // here.
        HttpUtils.getInstance().doGet(url, null, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(@Nullable String result) {
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    List<HomeCourseModel> models = JSON.parseArray(jsonObject.getString("data"), HomeCourseModel.class);
                    // A successful bind reports nothing through onCourseListener; it is only ever
                    // called with false.
                    if (models != null && models.size() > 0) {
                        bindData(models);
                    } else
                        onCourseListener.onData(false);
                } catch (Exception e) {
                    onCourseListener.onData(false);
                }
            }
        });
    }

    /**
     * Replaces the adapter's whole list. Because it is public, a caller can also fill the strip
     * without loading anything over the network.
     */
    public void bindData(List<HomeCourseModel> list) {
        mAdapter.setNewData(list);
    }

    /**
     * Callers get show=false when there are no courses or the response could not be parsed.
     */
    public interface OnCourseListener {
        public void onData(boolean show);
    }
}
