/*
 * Searches members from a box placed in the title bar and lists the matches page by page.
 * Submitting a non-empty key resets the page to 1, clears the shared mList, and asks
 * SearchListViewModel to search. Results come back through mStatus, which switches the load view
 * and hands mList to the adapter. Load-more increments the page until it equals the pages value of
 * searchModel. Tapping a row opens MemberInfoActivity with that MemberModel. The keyboard follows
 * window focus.
 */
package com.zenraren.employee.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.contacts.SearchListAdapter;
import com.zenraren.employee.databinding.ActSearchListBinding;
import com.zenraren.employee.databinding.HeadSearchLayoutBinding;
import com.zenraren.employee.interf.BaseTextWatcher;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.ui.activity.framework.MemberInfoActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.view.ClearEditText;
import com.zenraren.employee.viewmodel.SearchListViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Transport;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.KeyBoardUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * @作用：搜索列表页面
 */
public class SearchListActivity extends CommonMvvMActivity<ActSearchListBinding, SearchListViewModel> {
    private HeadSearchLayoutBinding headViewBinding;
    private SearchListAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBarView.setDividerVisible(false);
        registerLoadSir(mPageBinding.refreshLayout);
        // The header is inflated without a parent, so its layout params are set by hand before it
        // becomes the title bar's center action. Its width matches the parent and its height wraps
        // the content.
        headViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.head_search_layout, null, false);
        View view = headViewBinding.getRoot();
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The left drawable is cleared, and the page is closed through tvDelete instead.
        titleBarView.setLeftTextDrawable(null).addCenterAction(titleBarView.new ViewAction(view));
        mAdapter = new SearchListAdapter(null, 1);
        mPageBinding.recyclerView.setAdapter(mAdapter);
    }


    @Override
    public SearchListViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SearchListViewModel.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        headViewBinding.clearEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and an empty key is ignored, so the
                // previous results stay. Returning false lets the editor continue its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = v.getText().toString();
                    if (!TextUtils.isEmpty(searchKey)) {
                        // The page is reset and mList is cleared in place, and the adapter is
                        // notified, so stale rows disappear before the new query returns.
                        viewModel.mCurrentPage.set(1);
                        viewModel.mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setSearchKey(searchKey);
                        KeyBoardUtils.hideKeyBoard(v);
                        viewModel.searchKey.set(searchKey);
                        viewModel.searchList();
                    }
                }
                return false;
            }
        });
        headViewBinding.clearEdit.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text clears searchKey in the view model, but it leaves the shown
                // list untouched.
                if (TextUtils.isEmpty(s.toString())) {
                    viewModel.searchKey.set("");
                }
            }
        });
        headViewBinding.clearEdit.addOnClearChangeListener(new ClearEditText.OnClearChangeListener() {
            @Override
            public void onClear() {
                // The clear button resets searchKey the same way as deleting the text by hand.
                viewModel.searchKey.set("");
            }
        });
        headViewBinding.tvDelete.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<BaseViewModel.Status> status = (ObservableField<BaseViewModel.Status>) sender;
                if (status.get().equals(BaseViewModel.Status.Success)) {
                    loadService.showCallback(SuccessCallback.class);
                    // The adapter receives the whole mList, which already holds every page loaded
                    // so far.
                    mAdapter.setNewData(viewModel.mList);
                } else if (status.get().equals(BaseViewModel.Status.Empty)) {
                    loadService.showCallback(EmptyContactsCallback.class);
                    // Fills the empty view's tv_text with the find_empty_text string formatted
                    // with the current searchKey, so the message names the term that found
                    // nothing.
                    loadService.setCallBack(EmptyContactsCallback.class, new Transport() {
                        @Override
                        public void order(Context context, View view) {
                            TextView tvText = view.findViewById(R.id.tv_text);
                            tvText.setText(String.format(getString(R.string.find_empty_text), viewModel.searchKey.get()));
                        }
                    });
                } else if (status.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (status.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                }
                // The load-more animation ends 300 ms later for every status, including errors.
                mPageBinding.refreshLayout.finishLoadMore(300);
            }
        });
        mPageBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no search done yet, searchModel is null and load-more just stops. For
                // example, with pages 3 a current page of 2 moves to 3, and at 3 the footer is
                // closed.
                if (viewModel.searchModel.get() != null && viewModel.mCurrentPage.get() != viewModel.searchModel.get().getPages()) {
                    viewModel.mCurrentPage.set(viewModel.mCurrentPage.get() + 1);
                    viewModel.searchList();
                } else {
                    refreshLayout.finishLoadMore(300);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The click is dropped when isInvalidClick reports it as invalid for this
                    // view.
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }
                    MemberModel model = (MemberModel) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The tapped MemberModel is passed as a Serializable under the key "MODEL".
                    bundle.putSerializable("MODEL", model);
                    startActivity(MemberInfoActivity.class, bundle);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard opens for the search box whenever the window gains focus and is hidden when
        // it loses focus.
        if (hasFocus) {
            KeyBoardUtils.showKeyBoard(headViewBinding.clearEdit);
        } else {
            KeyBoardUtils.hideKeyBoard(headViewBinding.clearEdit);
        }
    }

    /**
     * 状态栏是否为黑色文字
     *
     * @return
     */
    @Override
    public boolean isStatusBarBlack() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_list;
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // A retry repeats the search with the current key and page number unchanged.
        viewModel.searchList();
    }

    @Override
    public int initVariableId() {
        return 9;
    }
}
