/*
 * Shows one combined search result page with a people list and a company list, both fed from a
 * view model scoped to the host activity. A SearchKeyEvent with a non-empty key stores the key,
 * resets paging and starts searchList; the key change re-highlights both adapters, and the later
 * mStatus change picks the LoadSir page and refills both lists. The two "more" buttons switch
 * SearchPageActivity to its people or company page, and item clicks open member details or the
 * organization view. The two property callbacks are kept in fields so onDestroy can detach them
 * from the longer-lived view model.
 */
package com.zenraren.employee.ui.fragment.contacts;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.contacts.SearchCompanyListAdapter;
import com.zenraren.employee.adapter.contacts.SearchListAdapter;
import com.zenraren.employee.databinding.ActSearchAllBinding;
import com.zenraren.employee.event.SearchKeyEvent;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.FrameTabModel;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.ui.activity.SearchPageActivity;
import com.zenraren.employee.ui.activity.framework.FrameWorkActivity;
import com.zenraren.employee.ui.activity.framework.MemberInfoActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.viewmodel.SearchAllViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Transport;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.viewmodel.BaseViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllFragment extends CommonMvvMFragment<ActSearchAllBinding, SearchAllViewModel> implements View.OnClickListener {

    private static final String TAG = "SearchAllFragment";

    private SearchListAdapter mPeopleListAdapter;

    private SearchCompanyListAdapter mCompanyListAdapter;

    /**
     * Kept so onDestroy can remove exactly this instance from viewModel.searchKey.
     */
    private Observable.OnPropertyChangedCallback mSearchKeyCallback;

    /**
     * Same role for viewModel.mStatus.
     */
    private Observable.OnPropertyChangedCallback mStatusCallback;

    @Override
    public SearchAllViewModel initViewModel() {
        // Scoping to getActivity() keeps the view model alive past this fragment and gives every
        // caller in that activity asking for this class the same instance.
        return ViewModelProviders.of(getActivity()).get(SearchAllViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // LoadSir's status pages take the place of the search_all layout area.
        registerLoadSir(mPageBinding.searchAllLayout);
        //设置联系人列表Adapter
        mPeopleListAdapter = new SearchListAdapter(viewModel.memberModelsList, 1);
        mPageBinding.searchPeopleRecycleview.setAdapter(mPeopleListAdapter);

        //设置公司列表Adapter
        mCompanyListAdapter = new SearchCompanyListAdapter(viewModel.frameWorkModelsList, 1);
        mPageBinding.searchCompanyRecycleview.setAdapter(mCompanyListAdapter);

        mPeopleListAdapter.setSearchKey(viewModel.searchKey.get());
        mCompanyListAdapter.setSearchKey(viewModel.searchKey.get());
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.searchMorePeople.setOnClickListener(this);
        mPageBinding.searchMoreCompany.setOnClickListener(this);

        mSearchKeyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mPeopleListAdapter.setSearchKey(viewModel.searchKey.get());
                mCompanyListAdapter.setSearchKey(viewModel.searchKey.get());
            }
        };
        viewModel.searchKey.addOnPropertyChangedCallback(mSearchKeyCallback);

        mStatusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Success hands both of the view model's lists to the adapters; Empty shows the
                // empty page with text built from find_empty_text and the current key; Net_Error
                // and Failed show their own pages; any other status changes nothing.
                ObservableField<BaseViewModel.Status> field = (ObservableField<BaseViewModel.Status>) sender;
                if (field.get().equals(BaseViewModel.Status.Success)) {
                    loadService.showCallback(SuccessCallback.class);
                    mPeopleListAdapter.setNewData(viewModel.memberModelsList);
                    mCompanyListAdapter.setNewData(viewModel.frameWorkModelsList);
                } else if (field.get().equals(BaseViewModel.Status.Empty)) {
                    loadService.showCallback(EmptyContactsCallback.class);
                    // The Transport works on the empty callback's view, finding tv_text there and
                    // formatting it with the key read at that moment.
                    loadService.setCallBack(EmptyContactsCallback.class, new Transport() {
                        @Override
                        public void order(Context context, View view) {
                            TextView tv_text = view.findViewById(R.id.tv_text);
                            tv_text.setText(String.format(getString(R.string.find_empty_text), viewModel.searchKey.get()));
                        }
                    });
                } else if (field.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (field.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                }
            }
        };
        viewModel.mStatus.addOnPropertyChangedCallback(mStatusCallback);

        mPeopleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Rejected clicks are dropped; any exception while reading the row or starting
                    // the page is caught, so a bad position or cast does not end the click handler
                    // with a crash.
                    if (AntiShakeUtils.isInvalidClick(view)) return;
                    MemberModel model = (MemberModel) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The whole MemberModel goes to MemberInfoActivity under "MODEL" as a
                    // Serializable.
                    bundle.putSerializable("MODEL", model);
                    startActivity(MemberInfoActivity.class, bundle);
                } catch (Exception e) {

                }
            }
        });

        mCompanyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (AntiShakeUtils.isInvalidClick(view)) return;
                    FrameWorkModel model = (FrameWorkModel) adapter.getData().get(position);

                    // The organization page gets a one-element tab list built from the clicked
                    // organization's id and name, plus SEARCH_PAGE set to true.
                    ArrayList<FrameTabModel> list = new ArrayList<>();
                    list.add(new FrameTabModel(1, model.getOrgId(), model.getName()));

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("LIST", list);

                    bundle.putBoolean("SEARCH_PAGE", true);
                    Intent intent = new Intent(getActivity(), FrameWorkActivity.class);
                    intent.putExtras(bundle);

                    // Started from the activity rather than the fragment, so the result for
                    // REQUEST_FINISH_CODE arrives in the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, SearchPageActivity.REQUEST_FINISH_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The view model can outlive this fragment, so both callbacks are detached here; left
        // attached, they would keep calling this fragment's adapters and loadService.
        if (viewModel != null) {
            viewModel.searchKey.removeOnPropertyChangedCallback(mSearchKeyCallback);
            viewModel.mStatus.removeOnPropertyChangedCallback(mStatusCallback);
        }
        super.onDestroy();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Retry reruns searchList with whatever key and page the view model holds.
        viewModel.searchList();
    }

    @Override
    public void onClick(View view) {
        // The cast requires the host to be SearchPageActivity; goToFragment gets 1 for the people
        // page and 2 for the company page.
        switch (view.getId()) {
            case R.id.search_more_people:
                ((SearchPageActivity) getActivity()).goToFragment(1);

                break;
            case R.id.search_more_company:
                ((SearchPageActivity) getActivity()).goToFragment(2);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchKey(SearchKeyEvent searchKeyEvent) {
        // TextUtils.isEmpty also rejects null, so an empty key leaves current results in place.
        // Setting the key first fires mSearchKeyCallback; page 1 and a cleared mAllModel are set
        // before searchList runs.
        if (!TextUtils.isEmpty(searchKeyEvent.searchKey)) {
            viewModel.searchKey.set(searchKeyEvent.searchKey);
            viewModel.mCurrentPage.set(1);
            viewModel.mAllModel.set(null);
            viewModel.searchList();
        }
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_all;
    }
}
