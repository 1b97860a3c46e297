/*
 * Shows paged people search results for a key entered elsewhere, driven by a SearchPeopleViewModel
 * shared with the host activity. A SearchKeyEvent resets paging to page 1 and starts searchList.
 * The view model then sets mStatus, and the status callback switches the loading page and fills
 * the adapter from mPeopleList. Load-more raises mCurrentPage and searches again until the page
 * count in mSearchEmpInfo is reached. Both property callbacks are kept in fields so onDestroy can
 * detach them from the view model, which lives as long as the activity.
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
import com.zenraren.employee.adapter.contacts.SearchListAdapter;
import com.zenraren.employee.databinding.ActSearchPeopleBinding;
import com.zenraren.employee.event.SearchKeyEvent;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.ui.activity.framework.MemberInfoActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.viewmodel.SearchPeopleViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Transport;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged people search results of SearchPageActivity: the first page replaces the rows and each
 * load-more page is appended. A row opens the colleague's card.
 */
public class SearchPeopleFragment extends CommonMvvMFragment<ActSearchPeopleBinding, SearchPeopleViewModel> {

    private SearchListAdapter mAdapter;

    private Observable.OnPropertyChangedCallback mSearchKeyCallback;
    private Observable.OnPropertyChangedCallback mStatusCallback;

    @Override
    public SearchPeopleViewModel initViewModel() {
        // Taken from the activity, so every fragment of that activity asking for this class gets
        // the same instance and the same search state.
        return ViewModelProviders.of(getActivity()).get(SearchPeopleViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Wraps the refresh layout so the empty, network-error and error pages can replace it.
        registerLoadSir(mPageBinding.refreshLayout);

        mAdapter = new SearchListAdapter(viewModel.mPeopleList, 1);
        mPageBinding.recyclerView.setAdapter(mAdapter);

        // Starts from the key already in the shared view model; later changes arrive through the
        // searchKey callback.
        mAdapter.setSearchKey(viewModel.searchKey.get());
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

        viewModel.mStatus.addOnPropertyChangedCallback(mStatusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback is registered only on mStatus, so sender is that field.
                ObservableField<BaseViewModel.Status> field = (ObservableField<BaseViewModel.Status>) sender;
                if (field.get().equals(BaseViewModel.Status.Success)) {
                    loadService.showCallback(SuccessCallback.class);
                    // Page 1 replaces the rows; a later page appends what mPeopleList now holds.
                    if (viewModel.mCurrentPage.get() == 1) {
                        mAdapter.setNewData(viewModel.mPeopleList);
                    } else {
                        mAdapter.addData(viewModel.mPeopleList);
                    }
                } else if (field.get().equals(BaseViewModel.Status.Empty)) {
                    // Only an empty first page shows the empty state; rows already shown stay.
                    if (viewModel.mCurrentPage.get() == 1) {
                        loadService.showCallback(EmptyContactsCallback.class);
                        // The empty page's text is filled with the current key through the
                        // find_empty_text format.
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
                // Runs for every status, so a pending load-more spinner always stops, after a 300
                // ms delay.
                mPageBinding.refreshLayout.finishLoadMore(300);
            }
        });

        mPageBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No paging info yet, or the last page is already loaded: nothing to fetch.
                if (viewModel.mSearchEmpInfo.get() == null || viewModel.mCurrentPage.get() >= viewModel.mSearchEmpInfo.get().getPages()) {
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
                    // A second tap on the same row within a second is ignored.
                    if (AntiShakeUtils.isInvalidClick(view)) return;
                    MemberModel model = (MemberModel) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The whole MemberModel goes to the card screen as a Serializable under
                    // "MODEL".
                    bundle.putSerializable("MODEL", model);
                    startActivity(MemberInfoActivity.class, bundle);
                } catch (Exception e) {
                    // Any exception while opening the card is printed and the tap is dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // After an error page, the same page is requested again with the current key.
        viewModel.searchList();
    }

    @Override
    public void onDestroy() {
        // The view model belongs to the activity and can outlive this fragment, so the callbacks
        // are removed to stop them from calling into a destroyed fragment.
        if (viewModel != null) {
            viewModel.searchKey.removeOnPropertyChangedCallback(mSearchKeyCallback);
            viewModel.mStatus.removeOnPropertyChangedCallback(mStatusCallback);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchKey(SearchKeyEvent searchKeyEvent) {
        // A new key starts again from page 1 with an empty list.
        if (!TextUtils.isEmpty(searchKeyEvent.searchKey)) {
            viewModel.mCurrentPage.set(1);
            viewModel.mPeopleList.clear();
            // The list is cleared and the adapter notified before the search, so old rows vanish
            // while the new page loads.
            mAdapter.notifyDataSetChanged();
            // Setting the key also fires the searchKey callback, which hands the key to the
            // adapter.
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
