/*
 * Shows the list of message projects and keeps it current. Pull-to-refresh, lazy loading and a
 * MessageSecondEvent all call onReloadData, which asks the view model for the list and then the
 * unread total. Each change of viewModel.mStatus then picks the LoadSir page, gives the list to
 * the adapter, ends the refresh and hides the skeleton. onResume checks notification permission
 * and connectivity and posts a NetEvent, which eventBus(NetEvent) turns into the notice bar at the
 * top; it also reloads when onStop and a MessageEvent have both set their flags and the page is
 * user-visible.
 */
package com.zenraren.employee.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.provider.Settings;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.MessageAdapter;
import com.zenraren.employee.databinding.FragMessageBinding;
import com.zenraren.employee.event.MessageEvent;
import com.zenraren.employee.event.MessageSecondEvent;
import com.zenraren.employee.event.NetEvent;
import com.zenraren.employee.loadcallback.EmptyMessageCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.model.MessageModel;
import com.zenraren.employee.ui.activity.NoticeOtherActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.utils.NetworkUtils;
import com.zenraren.employee.utils.NotificationUtil;
import com.zenraren.employee.view.NoticeBar;
import com.zenraren.employee.viewmodel.MessageViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends CommonMvvMFragment<FragMessageBinding, MessageViewModel> {


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    private MessageAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        registerLoadSir(mPageBinding.refreshLayout);

        // The adapter starts with null data; rows arrive only through setNewData in the status
        // callback.
        mAdapter = new MessageAdapter(null);
        mPageBinding.recyclerView.setAdapter(mAdapter);
        // Ten placeholder rows of the skeleton layout cover the list, without shimmer, until the
        // first status change hides them.
        skeletonScreen = Skeleton.bind(mPageBinding.recyclerView)
                .adapter(mAdapter)
                .shimmer(false)
                .frozen(false)
                .count(10)
                .load(R.layout.item_skeleton_message_view_layout)
                .show();

    }

    @Override
    public void initData() {
        super.initData();
        mPageBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onReloadData();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {// 设置点击监听

            // Clicks that AntiShakeUtils marks invalid are dropped; otherwise the clicked row's
            // project id, unread count and name go to NoticeOtherActivity.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("projectId", ((MessageModel) mAdapter.getData().get(position)).getProjectId());
            // unReadSum falls back to 0 when StringUtils.isEmptyString reports the row's unread
            // count empty.
            bundle.putInt("unReadSum", StringUtils.isEmptyString(((MessageModel) mAdapter.getData().get(position)).getUnreadNum()) ? 0 : ((MessageModel) mAdapter.getData().get(position)).getUnreadNum());
            bundle.putString("title", ((MessageModel) mAdapter.getData().get(position)).getProjectName());

            startActivity(NoticeOtherActivity.class, bundle);
        });
    }

    /**
     * 初始化事件处理
     */
    @Override
    public void initEvent() {
        super.initEvent();

        // The text button here and the whole bar below behave alike: the notification type opens
        // notification settings, the network type opens system settings, and any other type does
        // nothing.
        mPageBinding.noticeBar.setRightTextClickListener((noticeBarType, view) -> {
            if (noticeBarType == NoticeBar.NoticeBarType.NOTIFICATION.type) {    // 需要去打开通知权限
                NotificationUtil.gotoNotificationSetting(getActivity());
            } else if (noticeBarType == NoticeBar.NoticeBarType.NET_ERROR.type) {   // 打开系统设置
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        mPageBinding.noticeBar.setOnViewClickListener((noticeBarType, view) -> {
            if (noticeBarType == NoticeBar.NoticeBarType.NOTIFICATION.type) {    // 需要去打开通知权限
                NotificationUtil.gotoNotificationSetting(getActivity());
            } else if (noticeBarType == NoticeBar.NoticeBarType.NET_ERROR.type) {   // 打开系统设置
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        mPageBinding.noticeBar.setLeftIconClickListener((noticeBarType, view) -> {
            // Only hides the bar; the checks in the next onResume can post a NetEvent that shows
            // it again.
            mPageBinding.noticeBar.dismiss();
        });

        //UI(界面)源数据(数据改变)监听
        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every status change, including one that no branch matches, ends the
                // pull-to-refresh and hides the skeleton; only Success swaps in viewModel.mList.
                try {
                    ObservableField<BaseViewModel.Status> field = (ObservableField<BaseViewModel.Status>) sender;
                    if (field.get().equals(BaseViewModel.Status.Success)) {
                        loadService.showCallback(SuccessCallback.class);
                        mAdapter.setNewData(viewModel.mList);
                    } else if (field.get().equals(BaseViewModel.Status.Empty)) {
                        loadService.showCallback(EmptyMessageCallback.class);
                    } else if (field.get().equals(BaseViewModel.Status.Net_Error)) {
                        loadService.showCallback(FailedNetworkCallback.class);
                    } else if (field.get().equals(BaseViewModel.Status.Failed)) {
                        loadService.showCallback(PageErrorCallback.class);
                    }
                    mPageBinding.refreshLayout.finishRefresh();
                    skeletonScreen.hide();

                } catch (Exception e) {
                }
            }
        });
    }

    RecyclerViewSkeletonScreen skeletonScreen;

    /**
     * true----> 返回App的时候重新加载数据
     */
    private boolean isStop = false;
    /**
     * true----> 收到信息处理，需要重新加载数据
     */
    private boolean isMessageEvent = false;

    @Override
    public void onResume() {
        super.onResume();
        // Notification permission is checked first, so with notifications off and no network only
        // the notification bar is requested; the bar is dismissed only when both checks pass.
        if (!NotificationUtil.isNotificationEnabled(getContext())) {
            EventBus.getDefault().post(new NetEvent(NoticeBar.NoticeBarType.NOTIFICATION.type));
        } else if (!NetworkUtils.isConnected(getContext())) {
            EventBus.getDefault().post(new NetEvent(NoticeBar.NoticeBarType.NET_ERROR.type));
        } else {
            mPageBinding.noticeBar.dismiss();
        }

        // Reloads only when the app was stopped, a MessageEvent was received and the page is
        // user-visible; both flags are then cleared, so the next resume waits for a new stop and a
        // new message.
        if (isStop && isMessageEvent && getUserVisibleHint()) {
            onReloadData();
            isStop = false;
            isMessageEvent = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stays true until a reload in onResume clears it.
        isStop = true;
    }

    @Override
    public void onReloadData() {
        // Both calls share one try, so if getData throws, getUnReadSum is skipped and the
        // exception is dropped.
        try {
            viewModel.getData();
            viewModel.getUnReadSum();
        } catch (Exception e) {

        }
    }

    @Override
    public MessageViewModel initViewModel() {
        return ViewModelProviders.of(this).get(MessageViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message;
    }

    @Override
    public boolean isHasLoadData() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NetEvent netEvent) {
        netStateChange(netEvent.getType());
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        onReloadData();
    }

    /**
     * 收到消息后标记需要重新加载数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        isMessageEvent = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageSecondEvent messageSecondEvent) {
        // Unlike MessageEvent, this reloads at once, whatever the visibility or stop state.
        onReloadData();
    }

    /**
     * 按类型显示顶部提示条
     */
    public void netStateChange(int type) {
        // Looked up by id from the binding root; if the layout has no such view the call does
        // nothing.
        NoticeBar noticeBar = mPageBinding.getRoot().findViewById(R.id.notice_bar);
        if (noticeBar == null) return;
        noticeBar.show(type);
    }

}
