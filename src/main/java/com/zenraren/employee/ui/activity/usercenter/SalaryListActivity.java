/*
 * Lists salary records page by page and opens a detail screen for the record tapped. initEvent
 * asks SalaryListViewModel for data, and pull-to-refresh or load-more adjust its pageNum before
 * asking again. Every result arrives through a callback on the view model's mStatus. That callback
 * switches the LoadSir page state, hands the list to the adapter, stops both refresh animations
 * and hides the skeleton placeholder shown in initView. A click passes the chosen SalaryModel to
 * SalaryDetailActivity under the key "model".
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.mine.SalaryListAdapter;
import com.zenraren.employee.databinding.ActSalaryListBinding;
import com.zenraren.employee.loadcallback.EmptyDataCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.viewmodel.SalaryListViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 薪资列表界面
 */
public class SalaryListActivity extends CommonMvvMActivity<ActSalaryListBinding, SalaryListViewModel> {
    /**
     * Adapter for the record list. It is created empty in initView and filled with setNewData from
     * the status callback.
     */
    private SalaryListAdapter mSalaryAdapter;
    /**
     * Placeholder rows shown over the list until the first status callback hides them.
     */
    RecyclerViewSkeletonScreen skeletonScreen;

    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (((ObservableField) sender).get().equals(BaseViewModel.Status.Success)) {
                // On Success the content state is shown, and the adapter gets the view model's
                // whole salaryModelList, replacing whatever it held.
                loadService.showCallback(SuccessCallback.class);
                //绑定数据
                mSalaryAdapter.setNewData(viewModel.salaryModelList);
                // The hint uses the last two characters of the first record's month. With a null
                // or empty list, the hint text is left as it was.
                if (viewModel.salaryModelList != null && viewModel.salaryModelList.size() > 0) {
                    String tims = viewModel.salaryModelList.get(0).getMonth().substring(viewModel.salaryModelList.get(0).getMonth().length() - 2, viewModel.salaryModelList.get(0).getMonth().length());
                    mPageBinding.salaryDetailTints.setText(getString(R.string.salary_hints_before) + tims + getString(R.string.salary_hints_after));
                }
            } else if (((ObservableField) sender).get().equals(BaseViewModel.Status.Empty)) {
                loadService.showCallback(EmptyDataCallback.class);
            } else if (((ObservableField) sender).get().equals(BaseViewModel.Status.Net_Error)) {
                loadService.showCallback(FailedNetworkCallback.class);
            }
            // Runs for every status, including ones not matched above. The refresh and load-more
            // spinners therefore stop and the skeleton hides after any result, even a network
            // error.
            mPageBinding.refreshLayout.finishRefresh();
            mPageBinding.refreshLayout.finishLoadMore();
            skeletonScreen.hide();
        }
    };

    @Override
    public SalaryListViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SalaryListViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getString(R.string.salary_information));
        registerLoadSir(mPageBinding.refreshLayout);
        // Starts with no data; the list arrives later through setNewData.
        mSalaryAdapter = new SalaryListAdapter(null);
        mPageBinding.salaryRecyclerview.setAdapter(mSalaryAdapter);
        viewModel.mStatus.addOnPropertyChangedCallback(callback);
        // Bound after the adapter is set, since Skeleton is given that adapter. Five
        // item_skeleton_salary rows, without shimmer, are shown until the callback hides them.
        skeletonScreen = Skeleton.bind(mPageBinding.salaryRecyclerview)
                .adapter(mSalaryAdapter)
                .shimmer(false)
                .frozen(false)
                .count(5)
                .load(R.layout.item_skeleton_salary)
                .show();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        viewModel.getSalaryList();
        mPageBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, while load-more advances pageNum by one;
                // both then call the same getSalaryList.
                viewModel.pageNum = 1;
                viewModel.getSalaryList();
            }
        });
        mPageBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.pageNum++;
                viewModel.getSalaryList();
            }
        });
        mSalaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes salaryModelList, the same list given to the adapter. The
                // key must match the one SalaryDetailActivity reads.
                bundle.putSerializable("model", viewModel.salaryModelList.get(position));
                startActivity(SalaryDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_salary_list;
    }

    @Override
    public int initVariableId() {
        return 10;
    }

    @Override
    protected void onDestroy() {
        viewModel.mStatus.removeOnPropertyChangedCallback(callback);
        super.onDestroy();
    }
}
