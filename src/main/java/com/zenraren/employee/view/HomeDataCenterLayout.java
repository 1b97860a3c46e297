/*
 * A four-column grid of data-center entries that reuses the course section's layout with its own
 * tip text. Before any data arrives, the grid shows eight empty DataSourceBean placeholders (two
 * rows of four). loadData fetches a HomeDataCenterModel and passes it to bindData. bindData shows
 * the update time and flattens the model's nested rows into mList. mList is the same list the
 * adapter was built with and is handed back to it on each bind.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.adapter.home.HomeDataCenterAdapter;
import com.zenraren.employee.databinding.HomeCourseLayoutBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.HomeDataCenterModel;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class HomeDataCenterLayout extends LinearLayout {
    private HomeCourseLayoutBinding layoutBinding;
    private HomeDataCenterAdapter mAdapter;
    /**
     * Shared with mAdapter: bindData clears and refills this list and then passes the same
     * instance back to the adapter.
     */
    private List<HomeDataCenterModel.DataSourceBean> mList = new ArrayList<>();

    public HomeDataCenterLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeDataCenterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeDataCenterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the same layout and binding class as HomeCourseLayout and only swaps the tip
        // text, so both sections share one look.
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_course_layout, this, false);
        layoutBinding.tvTips.setText(R.string.data_center_text);
        addView(layoutBinding.getRoot());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutBinding.recyclerView.setNestedScrollingEnabled(false);
        layoutBinding.recyclerView.setLayoutManager(layoutManager);
        // These eight blank entries fill two rows of the 4-column grid so the section has its size
        // before the request completes.
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());
        mList.add(new HomeDataCenterModel.DataSourceBean());

        mAdapter = new HomeDataCenterAdapter(mList);
        layoutBinding.recyclerView.setAdapter(mAdapter);
    }

    public void loadData(String url) {
        // The callback is typed to HomeDataCenterModel, so the HTTP layer delivers the response
        // already converted.
        HttpUtils.getInstance().doGet(url, null, new ISimpleCallBack<HomeDataCenterModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(@Nullable HomeDataCenterModel result) {
                try {
                    // An exception thrown while binding is printed and leaves the grid in whatever
                    // state it had reached.
                    bindData(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindData(HomeDataCenterModel model) {
        if (model != null) {
            // The time row is only made visible when there is a model, and the model's update time
            // is put into the update_time_text format.
            layoutBinding.tvTime.setVisibility(VISIBLE);
            layoutBinding.tvTime.setText(String.format(getContext().getString(R.string.update_time_text), model.getUpdateTime()));
        }
        // The list is cleared even when the model is null, so a null result empties the grid,
        // removing the placeholders too.
        mList.clear();
        List<List<HomeDataCenterModel.DataSourceBean>> list = model != null ? model.getDataSource() : null;
        if (list != null && list.size() > 0) {
            // Rows are flattened in order and null rows are skipped: [[a,b], null, [c]] becomes
            // [a,b,c].
            for (List<HomeDataCenterModel.DataSourceBean> beans : list) {
                if (beans != null) {
                    mList.addAll(beans);
                }
            }
        }
        mAdapter.setNewData(mList);
    }
}
