/*
 * Shows one project's notices as a paged list, marks a notice read when it is tapped, and opens
 * the notice's target when it has an Android start URI. initView stores the projectId and title
 * from the intent. initData creates the adapter and starts an automatic refresh. The refresh and
 * load-more listener sets mCurrentPage and calls loadAllData, which asks the view model for the
 * unread count and the list. The view model answers through mStatus, which switches the load view
 * and pushes mVerticalList into the adapter, and through unReadSum, which rewrites the title. The
 * shared listener lets markedRead and markedAllRead report back to this screen.
 */
package com.zenraren.employee.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.NoticeOtherAdapter;
import com.zenraren.employee.databinding.ActNoticeOtherBinding;
import com.zenraren.employee.event.MessageEvent;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.loadcallback.EmptyMessageCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.NoticeOtherModel;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.NoticeOtherViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * @作用：项目其他消息
 */
public class NoticeOtherActivity extends CommonMvvMActivity<ActNoticeOtherBinding, NoticeOtherViewModel> {
    private NoticeOtherAdapter mAdapter;
    private String title;
    /**
     * Callback passed to markedRead and markedAllRead. A negative position reloads everything
     * through autoRefresh, which resets the page to 1 in onRefresh. Any other position sets only
     * that row to read, redraws it and queries the unread count again so the title suffix updates.
     * An exception, such as a position no longer in the list, is caught and ignored.
     */
    private NoticeOtherViewModel.OnItemNotifyListener listener = new NoticeOtherViewModel.OnItemNotifyListener() {
        @Override
        public void notifyItemChanged(int position) {
            try {
                if (position < 0) {
                    mPageBinding.refreshLayout.autoRefresh();
                } else {
                    mAdapter.getData().get(position).setPerused(true);
                    mAdapter.notifyItemChanged(position);
                    //通知小红点
                    viewModel.projectUnreadNum();
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBarView.setRightTextDrawable(R.mipmap.clear);
        registerLoadSir(mPageBinding.refreshLayout);
        // getExtras() must be non-null here. projectId is kept in the view model because
        // loadAllData reads it from there on every load.
        viewModel.projectId.set(getIntent().getExtras().getString("projectId"));
        // The plain title is kept in a field so the unread suffix can be appended to it again
        // after each count change.
        title = getIntent().getExtras().getString("title");
        setTitle(title);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter starts with no data and must exist before initEvent runs, because initEvent
        // registers the item click listener on it.
        mAdapter = new NoticeOtherAdapter(null);
        mPageBinding.recyclerView.setAdapter(mAdapter);
        // autoRefresh triggers onRefresh, so the first page is loaded through the same path as a
        // pull to refresh.
        mPageBinding.refreshLayout.autoRefresh();
    }


    @Override
    public void initEvent() {
        super.initEvent();
        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<BaseViewModel.Status> status = (ObservableField<BaseViewModel.Status>) sender;
                if (status.get().equals(BaseViewModel.Status.Success)) {
                    // On success the adapter takes the whole mVerticalList, not just the latest
                    // page. Refresh and load-more are stopped below for every status.
                    mAdapter.setNewData(viewModel.mVerticalList);
                    loadService.showCallback(SuccessCallback.class);
                } else if (status.get().equals(BaseViewModel.Status.Empty)) {
                    loadService.showCallback(EmptyMessageCallback.class);
                } else if (status.get().equals(BaseViewModel.Status.Net_Error)) {
                    loadService.showCallback(FailedNetworkCallback.class);
                } else if (status.get().equals(BaseViewModel.Status.Failed)) {
                    loadService.showCallback(PageErrorCallback.class);
                }
                // Both animations are ended for every status, including errors, so the refresh
                // header and the load-more footer never stay spinning.
                mPageBinding.refreshLayout.finishRefresh();
                mPageBinding.refreshLayout.finishLoadMore();
            }
        });
        viewModel.unReadSum.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // For example, title "Notices" with unReadSum 3 becomes "Notices(3)". Zero or less
                // shows the plain title. The MessageEvent lets other EventBus subscribers refresh
                // their own counts.
                setTitle(title + (viewModel.unReadSum.get() > 0 ? "(" + String.valueOf(viewModel.unReadSum.get()) + ")" : ""));
                EventBus.getDefault().post(new MessageEvent());
            }
        });
        mPageBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.mCurrentPage.set(1);
                loadAllData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only increments the page, for example from 2 to 3. No last-page check
                // is done here.
                viewModel.mCurrentPage.set(viewModel.mCurrentPage.get() + 1);
                loadAllData();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeOtherModel.RecordsBean bean = (NoticeOtherModel.RecordsBean) adapter.getData().get(position);
            // Only unread notices are sent to markedRead. The listener later receives this
            // position to update the row.
            if (!bean.isPerused()) {
                viewModel.markedRead(position, bean.getId(), bean.getProjectId(), listener);
            }
            // A notice without an Android start URI is still marked read, but nothing is opened.
            if (TextUtils.isEmpty(bean.getStartUriAndroid())) {
                return;
            }
            // A JSON round trip converts the bean into a ChannelItem by matching field names.
            ChannelItem item = JSON.parseObject(JSON.toJSONString(bean), ChannelItem.class);
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_img_url", UserUtils.getImgUrl(item.getAppUrl()));
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_title", item.getAppName());
            GestureFingerListenerManager.getInstance(mContext).setGestureFingerListener(new MyGestureFingerListener(this, item));
            GestureFingerUtils.checkJump(mContext, item);
        });
        setRightOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The right title-bar button, which initView gives the clear drawable, marks every
                // notice read. It uses the same listener, so a negative position from it triggers
                // a full reload.
                viewModel.markedAllRead(listener);
            }
        });

    }

    private void loadAllData() {
        // The unread count is requested again on every refresh, load-more and reload, so the title
        // stays in step with the list.
        viewModel.projectUnreadNum();
        viewModel.getVerticalList(viewModel.projectId.get());
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // A retry from a load-sir error view reloads without changing mCurrentPage.
        loadAllData();
    }

    @Override
    public NoticeOtherViewModel initViewModel() {
        return ViewModelProviders.of(this).get(NoticeOtherViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_notice_other;
    }

    @Override
    public int initVariableId() {
        return 9;
    }
}
