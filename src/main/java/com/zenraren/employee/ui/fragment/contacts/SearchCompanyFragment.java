/*
 * Lists companies matching the search key, one page at a time. The adapter is built on the
 * activity-scoped view model's mCompanyList and follows its searchKey for highlighting. A
 * SearchKeyEvent clears the list, sets page 1 and searches, and load-more raises mCurrentPage
 * until it reaches the page count in mOrgVOPage. Each mStatus change replaces rows on page 1 or
 * appends them on later pages, picks the LoadSir page and closes the load-more footer. Tapping a
 * company opens the organization view for it.
 */
package com.zenraren.employee.ui.fragment.contacts;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.contacts.SearchCompanyListAdapter;
import com.zenraren.employee.databinding.ActSearchPeopleBinding;
import com.zenraren.employee.event.SearchKeyEvent;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.FrameTabModel;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.ui.activity.framework.FrameWorkActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.viewmodel.SearchCompanyViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Transport;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCompanyFragment extends CommonMvvMFragment<ActSearchPeopleBinding, SearchCompanyViewModel> {

    private SearchCompanyListAdapter mAdapter;

    /**
     * Held so onDestroy can remove these exact callbacks from the view model, which can outlive
     * the fragment.
     */
    private Observable.OnPropertyChangedCallback mSearchKeyCallback;
    private Observable.OnPropertyChangedCallback mStatusCallback;

    String TAG = SearchCompanyFragment.class.getSimpleName();

    @Override
    public SearchCompanyViewModel initViewModel() {
        return ViewModelProviders.of(getActivity()).get(SearchCompanyViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerLoadSir(mPageBinding.refreshLayout);

        mAdapter = new SearchCompanyListAdapter(viewModel.mCompanyList, 1);
        mPageBinding.recyclerView.setAdapter(mAdapter);

        // The first highlight uses whatever key the shared view model already holds.
        mAdapter.setSearchKey(viewModel.searchKey.get());
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEvent() {
        super.initEvent();

        viewModel.searchKey.addOnPropertyChangedCallback(mSearchKeyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mAdapter.setSearchKey(viewModel.searchKey.get());
            }
        });

        //UI(界面)源数据(数据改变)监听
        viewModel.mStatus.addOnPropertyChangedCallback(mStatusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On Success, page 1 replaces the rows and any later page appends
                // viewModel.mCompanyList after them. Empty shows the empty page only on page 1, so
                // an empty later page leaves the loaded rows on screen.
                ObservableField<BaseViewModel.Status> field = (ObservableField<BaseViewModel.Status>) sender;
                if (field.get().equals(BaseViewModel.Status.Success)) {
                    loadService.showCallback(SuccessCallback.class);
                    if (viewModel.mCurrentPage.get() == 1) {
                        mAdapter.setNewData(viewModel.mCompanyList);
                    } else {
                        mAdapter.addData(viewModel.mCompanyList);
                    }
                } else if (field.get().equals(BaseViewModel.Status.Empty)) {
                    if (viewModel.mCurrentPage.get() == 1) {
                        loadService.showCallback(EmptyContactsCallback.class);
                        loadService.setCallBack(EmptyContactsCallback.class, new Transport() {
                            @Override
                            public void order(Context context, View view) {
                                TextView tv_text = view.findViewById(R.id.tv_text);
                                tv_text.setText(String.format(getString(R.string.find_empty_text), viewModel.searchKey.get()));
                            }
                        });
                    }
                } else if (field.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (field.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                }
                // Runs after every status, so the load-more footer closes after a 300 ms delay
                // whether the page loaded, came back empty or failed.
                mPageBinding.refreshLayout.finishLoadMore(300);
            }
        });

        mPageBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No fetch when page info is missing or the current page already equals the page
                // count: with 3 pages and mCurrentPage 3 the footer just closes; with mCurrentPage
                // 2 it becomes 3 and searchList runs.
                if (viewModel.mOrgVOPage.get() == null || viewModel.mCurrentPage.get() == viewModel.mOrgVOPage.get().getPages()) {
                    refreshLayout.finishLoadMore(300);
                } else {
                    viewModel.mCurrentPage.set(viewModel.mCurrentPage.get() + 1);
                    viewModel.searchList();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Rejected clicks are dropped; otherwise FrameWorkActivity gets a one-element
                    // tab list built from the company's org id and name.
                    if (AntiShakeUtils.isInvalidClick(view)) return;
                    FrameWorkModel model = (FrameWorkModel) adapter.getData().get(position);

                    ArrayList<FrameTabModel> list = new ArrayList<>();
                    list.add(new FrameTabModel(1, model.getOrgId(), model.getName()));

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("LIST", list);

                    startActivity(FrameWorkActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Retry reruns searchList with the current key and page.
        viewModel.searchList();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.searchKey.removeOnPropertyChangedCallback(mSearchKeyCallback);
            viewModel.mStatus.removeOnPropertyChangedCallback(mStatusCallback);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchKey(SearchKeyEvent searchKeyEvent) {
        // Null or empty keys are ignored. The list is cleared and the adapter notified before the
        // key is set, so the adapter redraws before page 1 of the new key is fetched; setting the
        // key also re-highlights through mSearchKeyCallback.
        if (!TextUtils.isEmpty(searchKeyEvent.searchKey)) {
            viewModel.mCurrentPage.set(1);
            viewModel.mCompanyList.clear();
            mAdapter.notifyDataSetChanged();
            viewModel.searchKey.set(searchKeyEvent.searchKey);
            viewModel.searchList();
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_people;
    }
}
