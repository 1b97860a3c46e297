/*
 * Shows the contacts page: a search entry, the user's organization and departments, and a list of
 * usual contacts loaded through ContactsViewModel. Usual contacts are fetched on lazyLoad, on
 * reload and whenever a MemberEvent arrives. Changes to the view model's mStatus then decide which
 * LoadSir callback and which list views are shown. The organization name and department rows come
 * from the sticky UserModel event, which also fills tabList for the second group row. Taps on the
 * group rows, a department or a contact open FrameWorkActivity or MemberInfoActivity with a Bundle
 * built here.
 */
package com.zenraren.employee.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.contacts.SearchListAdapter;
import com.zenraren.employee.databinding.FragContactsBinding;
import com.zenraren.employee.event.MemberEvent;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.DeptVosModel;
import com.zenraren.employee.model.FrameTabModel;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.model.UserModel;
import com.zenraren.employee.ui.activity.SearchPageActivity;
import com.zenraren.employee.ui.activity.framework.FrameWorkActivity;
import com.zenraren.employee.ui.activity.framework.MemberInfoActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.ContactsViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录Fragment
 */
public class ContactsFragment extends CommonMvvMFragment<FragContactsBinding, ContactsViewModel> {

    /**
     * Holds exactly one organization tab at index 0 after each UserModel event. It is empty until
     * the first such event.
     */
    private ArrayList<FrameTabModel> tabList = new ArrayList<>();
    /**
     * Created in initView and dereferenced in initEvent, so initView must run before initEvent.
     */
    private SearchListAdapter mAdapter;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Not focusable, so the search box acts as a button: a tap opens SearchPageActivity
        // instead of starting text entry.
        mPageBinding.clearInclude.clearEdit.setFocusable(false);
        mAdapter = new SearchListAdapter(viewModel.mList, 2);
        mPageBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Attaches the load states to the usual-contacts area. The status callback later switches
        // those states through loadService.
        registerLoadSir(mPageBinding.usualContacts);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first fetch waits for lazyLoad rather than running in initView or initData.
        viewModel.getUsualContacts();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.clearInclude.clearEdit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(new Intent(getContext(), SearchPageActivity.class));
            }
        });

        mPageBinding.groupLayout1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A null list opens FrameWorkActivity with no extras.
                intentToFrameWork(null);
            }
        });

        mPageBinding.groupLayout2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Before any UserModel event, tabList.get(0) throws; the catch turns that tap into
                // a silent no-op.
                try {
                    ArrayList<FrameTabModel> list = new ArrayList<>();
                    list.add(tabList.get(0));
                    intentToFrameWork(list);
                } catch (Exception e) {
                }
            }
        });

        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableField observableField = (ObservableField) observable;
                // On Success, the header, divider and list are shown and the adapter gets
                // viewModel.mList. On Empty, the page still shows the success state but hides
                // those three views, so no separate empty page appears. Any status not listed here
                // leaves the page unchanged.
                if (observableField.get().equals(BaseViewModel.Status.Success)) {
                    mPageBinding.tvUsual.setVisibility(View.VISIBLE);
                    mPageBinding.viewLine.setVisibility(View.VISIBLE);
                    mPageBinding.recyclerView.setVisibility(View.VISIBLE);
                    loadService.showCallback(SuccessCallback.class);
                    mAdapter.setNewData(viewModel.mList);
                } else if (observableField.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (observableField.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                } else if (observableField.get().equals(BaseViewModel.Status.Empty)) {
                    loadService.showCallback(SuccessCallback.class);
                    mPageBinding.tvUsual.setVisibility(View.GONE);
                    mPageBinding.viewLine.setVisibility(View.GONE);
                    mPageBinding.recyclerView.setVisibility(View.GONE);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that AntiShakeUtils rejects are ignored. The tapped MemberModel is passed
                // under the key "MODEL".
                if (!AntiShakeUtils.isInvalidClick(view)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MODEL", (MemberModel) adapter.getData().get(position));
                    startActivity(MemberInfoActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public ContactsViewModel initViewModel() {
        return ViewModelProviders.of(this).get(ContactsViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_contacts;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MemberEvent event) {
        try {
            // Any MemberEvent triggers a fresh fetch of usual contacts; exceptions from the fetch
            // are swallowed.
            viewModel.getUsualContacts();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        viewModel.getUsualContacts();
    }

    /**
     * Because the subscription is sticky, EventBus also delivers the last posted UserModel when
     * this fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(UserModel model) {
        // A null model becomes an empty one so that the cache fallback below applies.
        if (model == null) model = new UserModel();
        //如果userModel id为空，使用本地缓存数据
        if (TextUtils.isEmpty(model.getId())) {
            model.setEmpName(UserUtils.getUserName());
            model.setOrgName(MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_company", ""));
            model.setPhotoUrl(MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_head", ""));
        }
        try {
            // Clearing first keeps tabList at a single entry across repeated events. The first
            // argument is 1 for this organization tab, against 2 for department tabs.
            tabList.clear();
            tabList.add(new FrameTabModel(1, model.getOrgId(), model.getOrgName()));
            mPageBinding.tvCompany.setText(model.getOrgName());

            List<DeptVosModel> deptVOS = model.getDeptVOS();
            // With no departments, the method returns before removeAllViews, so rows built by an
            // earlier event stay on screen.
            if (deptVOS == null || deptVOS.size() <= 0) {
                return;
            }

            // Old rows are removed before rebuilding so that a repeated event does not duplicate
            // them.
            mPageBinding.llDepartList.removeAllViews();

            int size = deptVOS.size();
            for (int i = 0; i < size; i++) {
                DeptVosModel bean = deptVOS.get(i);
                View view = View.inflate(getContext(), R.layout.item_user_depart_layout, null);
                TextView tvDepart = view.findViewById(R.id.tv_depart);
                tvDepart.setText(bean.getDeptName());

                View line = view.findViewById(R.id.line);
                View lineHeight = view.findViewById(R.id.line_height);
                // For the last row only, line_height gets 0.5dp by 26dp params pinned to
                // group_layout3, and the divider is hidden. With 3 departments, rows 0 and 1 keep
                // their divider and row 2 loses it.
                if (i == size - 1) {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((int) DensityUtil.dp2px(0.5f), (int) DensityUtil.dp2px(26));
                    layoutParams.topToTop = R.id.group_layout3;
                    lineHeight.setLayoutParams(layoutParams);
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // The model is stored as the row's tag and read back in the click handler below.
                view.setTag(bean);
                view.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        DeptVosModel bean = (DeptVosModel) view.getTag();
                        try {
                            ArrayList<FrameTabModel> list = new ArrayList<>();
                            // A null deptId is sent as "" so the tab always carries a string id.
                            list.add(new FrameTabModel(2, bean.getDeptId() == null ? "" : bean.getDeptId(), bean.getDeptName()));
                            intentToFrameWork(list);
                        } catch (Exception e) {
                        }
                    }
                });
                mPageBinding.llDepartList.addView(view);
            }
        } catch (Exception e) {
            // Any failure while building the header or rows is only logged. Rows added before the
            // failure stay.
            LogUtils.i(e.getMessage());
        }
    }

    /**
     * Opens FrameWorkActivity, passing a non-null tab list under "LIST" as a parcelable array
     * list, or no extras for null.
     */
    private void intentToFrameWork(ArrayList<FrameTabModel> list) {
        if (list != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("LIST", list);
            startActivity(FrameWorkActivity.class, bundle);
        } else {
            startActivity(FrameWorkActivity.class);
        }
    }


}
