/*
 * Drives a drill-down through the organisation, from companies at group level to the departments
 * and members of a company or department, tracked as breadcrumb tabs in viewModel.mTabList. Each
 * tab's tag picks what its level loads: 0 loads all companies, 1 loads departments by company id
 * and 2 loads departments by department id. The contacts tab at index 0 only closes the page.
 * Clicking a company or department appends a tab and requests its list, and clicking a member
 * opens MemberInfoActivity. Tab clicks and back presses trim the strip to the target tab and
 * reload by its tag, while list callbacks feed the adapters and mStatus picks the LoadSir screen.
 */
package com.zenraren.employee.ui.activity.framework;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.frame.FrameTabAdapter;
import com.zenraren.employee.databinding.ActFrameWorkBinding;
import com.zenraren.employee.interf.OnListChangedCallbackImpl;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.manager.SmoothScrollLayoutManager;
import com.zenraren.employee.model.BaseFrameDepartModel;
import com.zenraren.employee.model.FrameDepartModel;
import com.zenraren.employee.model.FrameTabModel;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.ui.activity.SearchPageActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.viewmodel.FrameWorkViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.KeyBoardUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class FrameWorkActivity extends CommonMvvMActivity<ActFrameWorkBinding, FrameWorkViewModel> {

    private FrameCompanyAdapter mCompanyAdapter;
    private FrameDepartmentListAdapter mDepartAdapter;

    FrameTabAdapter mTabAdapter;
    /**
     * Set from the SEARCH_PAGE extra. When true, back leaves the page without popping tabs, and
     * leaving through the contacts tab returns RESULT_OK.
     */
    private boolean isFromSearchPage = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.framework);
        registerLoadSir(mPageBinding.flList);
        KeyBoardUtils.hideKeyBoard(mPageBinding.clearInclude.clearEdit);
        // The search box is not focusable, so tapping it runs the click listener that opens
        // SearchPageActivity instead of bringing up the keyboard.
        mPageBinding.clearInclude.clearEdit.setFocusable(false);
        // Hidden at start; listVisible later shows or hides it together with the department list.
        mPageBinding.tabRecyclerView.setVisibility(View.GONE);

        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(mContext);
        smoothScrollLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPageBinding.tabRecyclerView.setLayoutManager(smoothScrollLayoutManager);
    }

    @Override
    public void initData() {
        super.initData();

        // The adapters wrap the view model's observable lists, and initEvent attaches listeners to
        // these adapters, so this method must have run before initEvent.
        mCompanyAdapter = new FrameCompanyAdapter(viewModel.mCompanyList);
        mPageBinding.frameCompanyList.setAdapter(mCompanyAdapter);

        mDepartAdapter = new FrameDepartmentListAdapter(viewModel.mDepartList);
        mPageBinding.frameDepartList.setAdapter(mDepartAdapter);

        mTabAdapter = new FrameTabAdapter(viewModel.mTabList);
        mPageBinding.tabRecyclerView.setAdapter(mTabAdapter);

        // The contacts tab (tag -1) stays at index 0, because removals start at index 2 or later
        // and clicking it finishes the page. It is added before tabListChangeListener, so this
        // insert doesn't toggle visibility.
        viewModel.mTabList.add(new FrameTabModel(-1, "98", getString(R.string.contacts_text)));
        tabListChangeListener();

        // With extras, the first entry in LIST sets the title and picks the request by its tag;
        // for example, a first entry with tag 2 loads departments by that entry's id.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            isFromSearchPage = bundle.getBoolean("SEARCH_PAGE", false);
            ArrayList<FrameTabModel> listExtra = bundle.getParcelableArrayList("LIST");
            // LIST entries go after the contacts tab, so each one's index in the strip is one
            // above its index in LIST.
            viewModel.mTabList.addAll(listExtra);
            if (listExtra.size() > 0) {
                // refreshTab appends only when no equal tab is already present, then refreshes and
                // scrolls the strip.
                refreshTab(listExtra.get(0).getTag(), listExtra.get(0).getId(), listExtra.get(0).getName());
                setTitle(listExtra.get(0).getName());
                if (listExtra.get(0).getTag() == 1) {
                    loadDeptListByCompany(listExtra.get(0).getId());
                } else if (listExtra.get(0).getTag() == 2) {
                    loadDeptListByDeptId(listExtra.get(0).getId());
                }
            }
        } else {// 无参数进入页面时硬编码集团根标签
            // Without extras the strip becomes [contacts, group]. This insert brings the size to
            // 2, so the listener shows the company list and hides the department list and tabs.
            viewModel.mTabList.add(new FrameTabModel(0, "99", getString(R.string.red_lion_group_name)));
            loadCompanyData();
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Each insert hands the whole list to the adapter again rather than notifying only the
        // inserted range.
        viewModel.mCompanyList.addOnListChangedCallback(new OnListChangedCallbackImpl<ObservableList<FrameWorkModel>>() {
            @Override
            public void onItemRangeInserted(ObservableList<FrameWorkModel> sender, int positionStart, int itemCount) {
                super.onItemRangeInserted(sender, positionStart, itemCount);
                mCompanyAdapter.setNewData(viewModel.mCompanyList);
            }
        });
        viewModel.mDepartList.addOnListChangedCallback(new OnListChangedCallbackImpl<ObservableList<BaseFrameDepartModel>>() {
            @Override
            public void onItemRangeInserted(ObservableList<BaseFrameDepartModel> sender, int positionStart, int itemCount) {
                super.onItemRangeInserted(sender, positionStart, itemCount);
                // Any arriving department or member rows switch the page to the department view
                // and show the tabs.
                listVisible(viewModel.mDepartList != null && viewModel.mDepartList.size() > 0);
                mDepartAdapter.setNewData(viewModel.mDepartList);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<BaseFrameDepartModel> sender, int positionStart, int itemCount) {
                super.onItemRangeRemoved(sender, positionStart, itemCount);
                mDepartAdapter.setNewData(viewModel.mDepartList);
            }
        });
        mPageBinding.clearInclude.clearEdit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(mContext, SearchPageActivity.class));
            }
        });
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Clicking the last tab does nothing, because its level is already shown. The
                // first tab closes the page, and any other tab drops the tabs after it and reloads
                // its own level.
                if (position != adapter.getData().size() - 1) {
                    if (position == 0) {
                        if (isFromSearchPage) {
                            // Signals the search page only when leaving through the contacts tab;
                            // back from a search-page launch sets no result.
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        int oldSize = viewModel.mTabList.size();
                        viewModel.mDepartList.clear();
                        // Example: with tabs [contacts, group, company, dept], a click at 1
                        // removes indices 2 and 3, leaving size 2. The tab listener then hides the
                        // department list, and the tag 0 branch reloads companies.
                        viewModel.mTabList.removeRange(position + 1, oldSize);
                        mTabAdapter.setNewData(viewModel.mTabList);
                        if (viewModel.mTabList.get(position).getTag() == 0) {
                            setTitle(R.string.framework);
                            listVisible(false);
                            loadCompanyData();
                        } else {
                            setTitle(viewModel.mTabList.get(position).getName());
                            listVisible(true);
                            if (viewModel.mTabList.get(position).getTag() == 1) {
                                FrameTabModel item = (FrameTabModel) adapter.getData().get(position);
                                loadDeptListByCompany(item.getId());
                            } else if (viewModel.mTabList.get(position).getTag() == 2) {
                                FrameTabModel item = (FrameTabModel) adapter.getData().get(position);
                                loadDeptListByDeptId(item.getId());
                            }
                        }
                        // Clears any error or empty screen left from the previous level before the
                        // new request reports its status.
                        loadService.showCallback(SuccessCallback.class);
                    }
                }
            }
        });
        // A department row drills one level deeper, and a member row opens that member's details.
        mDepartAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            try {
                BaseFrameDepartModel item = (BaseFrameDepartModel) adapter.getData().get(position);
                if (item instanceof FrameDepartModel.DepartList) {
                    FrameDepartModel.DepartList frameDepartModel = (FrameDepartModel.DepartList) item;
                    setTitle(frameDepartModel.getDeptName());
                    // The department becomes a tag 2 tab, so a later tab click or back press
                    // reloads it by department id.
                    refreshTab(2, frameDepartModel.getDeptId(), frameDepartModel.getDeptName());
                    loadDeptListByDeptId(frameDepartModel.getDeptId());
                } else if (item instanceof MemberModel) {
                    MemberModel frameMemberModel = (MemberModel) item;
                    // The member carries the name of the last tab, which is the company or
                    // department whose list is shown.
                    frameMemberModel.setDeptName(viewModel.mTabList.get(viewModel.mTabList.size() - 1).getName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MODEL", frameMemberModel);
                    startActivity(MemberInfoActivity.class, bundle);
                }
            } catch (Exception e) {
            }
        });
        mCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                FrameWorkModel item = (FrameWorkModel) adapter.getData().get(position);
                setTitle(item.getName());
                viewModel.getDeptListByCompanyId(item.getOrgId());
                // From the group level [contacts, group], adding this tag 1 tab raises the strip
                // to three entries, which shows the department list and the tabs.
                refreshTab(1, item.getOrgId(), item.getName());
            }
        });
        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<BaseViewModel.Status> mStatus = (ObservableField<BaseViewModel.Status>) sender;
                // Maps each view-model status to a LoadSir screen; any other status leaves the
                // current screen as it is.
                if (mStatus.get().equals(BaseViewModel.Status.Success)) {
                    loadService.showCallback(SuccessCallback.class);
                } else if (mStatus.get().equals(BaseViewModel.Status.Empty)) {
                    loadService.showCallback(EmptyContactsCallback.class);
                } else if (mStatus.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (mStatus.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                }
            }
        });
        // The toolbar back arrow goes through onBackPressed, so it pops a tab the same way the
        // system back key does.
        setLeftOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                onBackPressed();
            }
        });
    }

    private void tabListChangeListener() {
        viewModel.mTabList.addOnListChangedCallback(new OnListChangedCallbackImpl<ObservableArrayList<FrameTabModel>>() {
            @Override
            public void onItemRangeRemoved(ObservableArrayList<FrameTabModel> sender, int positionStart, int itemCount) {
                super.onItemRangeRemoved(sender, positionStart, itemCount);
                // More than two tabs shows the department list and the tabs, and two or fewer
                // shows the company list, as with [contacts, group] after a launch without extras.
                listVisible(sender.size() > 2);
            }

            @Override
            public void onItemRangeInserted(ObservableArrayList<FrameTabModel> sender, int positionStart, int itemCount) {
                super.onItemRangeInserted(sender, positionStart, itemCount);
                listVisible(sender.size() > 2);
            }
        });
    }

    /**
     * true shows the department list with the breadcrumb strip and hides companies; false does the
     * reverse.
     */
    private void listVisible(boolean visible) {
        mPageBinding.frameDepartList.setVisibility(visible ? View.VISIBLE : View.GONE);
        mPageBinding.frameCompanyList.setVisibility(visible ? View.GONE : View.VISIBLE);
        mPageBinding.tabRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void refreshTab(int tag, String itemId, String itemName) {
        FrameTabModel tabModel = new FrameTabModel(tag, itemId, itemName);
        if (!viewModel.mTabList.contains(tabModel)) {
            viewModel.mTabList.add(tabModel);
        }
        mTabAdapter.notifyDataSetChanged();
        // Scrolls the strip toward its newest tab.
        mPageBinding.tabRecyclerView.smoothScrollToPosition(viewModel.mTabList.size());
    }

    private void loadDeptListByCompany(String companyId) {
        // Clearing first fires the removal callback, which empties the adapter before the new rows
        // arrive.
        viewModel.mDepartList.clear();
        viewModel.getDeptListByCompanyId(companyId);
    }

    private void loadDeptListByDeptId(String deptId) {
        viewModel.mDepartList.clear();
        viewModel.getDeptListByDeptId(deptId);
    }


    private void loadCompanyData() {
        viewModel.getAllCompanyList();
    }

    @Override
    public void onBackPressed() {
        // From the search page, or with no tabs, back leaves at once. With two or fewer tabs it
        // also leaves, since only the contacts tab and the first level remain.
        if (viewModel.mTabList != null && viewModel.mTabList.size() > 0 && !isFromSearchPage) {
            if (viewModel.mTabList.size() <= 2) {
                super.onBackPressed();
                return;
            }
            // Example: [contacts, group, company] pops company, leaving size 2 with the group tab
            // last. The tab listener then hides the department list and companies are reloaded.
            viewModel.mTabList.remove(viewModel.mTabList.size() - 1);
            int oldSize = viewModel.mTabList.size();
            refreshTab(viewModel.mTabList.get(oldSize - 1).getTag(), viewModel.mTabList.get(oldSize - 1).getId(), viewModel.mTabList.get(oldSize - 1).getName());
            if (oldSize > 1) {
                if (viewModel.mTabList.get(oldSize - 1).getTag() == 0) {
                    setTitle(R.string.framework);
                    listVisible(false);
                    loadCompanyData();
                } else {
                    setTitle(viewModel.mTabList.get(oldSize - 1).getName());
                    listVisible(true);
                    if (viewModel.mTabList.get(oldSize - 1).getTag() == 1) {
                        loadDeptListByCompany(viewModel.mTabList.get(oldSize - 1).getId());
                    } else if (viewModel.mTabList.get(oldSize - 1).getTag() == 2) {
                        loadDeptListByDeptId(viewModel.mTabList.get(oldSize - 1).getId());
                    }
                }
                loadService.showCallback(SuccessCallback.class);
            } else if (viewModel.mTabList.size() > 0) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Re-requests whatever the last tab shows, chosen by its tag; with only the contacts tab,
        // nothing is loaded.
        if (viewModel.mTabList != null && viewModel.mTabList.size() > 0) {
            int oldSize = viewModel.mTabList.size();
            if (oldSize > 1) {
                if (viewModel.mTabList.get(oldSize - 1).getTag() == 0) {
                    loadCompanyData();
                } else if (viewModel.mTabList.get(oldSize - 1).getTag() == 1) {
                    loadDeptListByCompany(viewModel.mTabList.get(oldSize - 1).getId());
                } else if (viewModel.mTabList.get(oldSize - 1).getTag() == 2) {
                    loadDeptListByDeptId(viewModel.mTabList.get(oldSize - 1).getId());
                }
            }
        }
    }

    @Override
    public FrameWorkViewModel initViewModel() {
        // Gets one FrameWorkViewModel per activity from ViewModelProviders, so its lists outlive
        // configuration changes.
        return ViewModelProviders.of(this).get(FrameWorkViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_frame_work;
    }

    @Override
    public int initVariableId() {
        return 9;
    }
}
