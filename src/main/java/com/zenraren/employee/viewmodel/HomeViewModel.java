/*
 * Backs the home screen with independent requests, each registered through addDisposable: banner
 * ads, the user's usual apps, home messages, the plugin list, a motivational quote, the logged-in
 * user, marking all messages read, and a version check. Results reach the UI in two ways. Some
 * land in observable fields and lists for data binding. Others go out as EventBus posts: a
 * BannerEvent on banner failure, a sticky UserModel, and a MessageSecondEvent after marking all
 * read. Several endpoints reply with raw JSON text, which is parsed with fastjson and acted on
 * only when its "status" is 200. None of the methods reads a field that another one writes, so
 * they can be called independently.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.appupdate.news.dialog.UpdateDialogFragment;
import com.example.appupdate.news.interf.SimpleDownloadListener;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.event.BannerEvent;
import com.zenraren.employee.event.MessageSecondEvent;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.BannerModel;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.HomeMessageModel;
import com.zenraren.employee.model.HomePluginModel;
import com.zenraren.employee.model.MultipleItem;
import com.zenraren.employee.model.MultipleItemProxyModel;
import com.zenraren.employee.model.UpdateInfoModel;
import com.zenraren.employee.model.UserModel;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.DialogUtils;
import com.sytalix.finance.base.G;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.okhttp.news.HttpManagers;
import com.jalmetor.common.utils.AppUtils;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeViewModel extends BaseViewModel {

    //励志语录
    public ObservableField<String> mFamousQuotation = new ObservableField<>();
    public ObservableArrayList<BannerModel.BannerBean> homeBuoy = new ObservableArrayList<>();
    public ObservableArrayList<MultipleItemProxyModel> mList = new ObservableArrayList<>();
    /**
     * Filled by getList from the response's usual-app list. Its size decides the Success or Empty
     * status.
     */
    public ObservableArrayList<ChannelItem> mChannelItemList = new ObservableArrayList<>();
    /**
     * Emptied whenever a fetch starts, then filled with that fetch's result.
     */
    public ObservableArrayList<HomeMessageModel> mHomeMessageList = new ObservableArrayList<>();
    /**
     * Replaced by getPluginList on success and emptied on error.
     */
    public ObservableArrayList<HomePluginModel> mHomePluginList = new ObservableArrayList<>();
    /**
     * Set only on success. A failure leaves it unchanged and notifies subscribers through EventBus
     * instead.
     */
    public ObservableField<BannerModel> bannerModel = new ObservableField<>();
    /**
     * Starts false and turns true once the login-info request succeeds.
     */
    public ObservableField<Boolean> userDataSuccess = new ObservableField<>(false);


    public void getHomeBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getUserId());
        // A fixed project id is sent with every banner request alongside the current user id.
        map.put("projectId", "1203956338938355714");
        addDisposable(HttpUtils.getInstance().doGet("api/msg/app/advertising/get", map, new ISimpleCallBack<BannerModel>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Subscribers get an empty BannerModel so they can fall back to a default banner
                // even though bannerModel is untouched.
                EventBus.getDefault().post(new BannerEvent(new BannerModel()));
            }

            @Override
            public void onSuccess(BannerModel data) {
                bannerModel.set(data);
            }
        }));
    }


    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        addDisposable(HttpUtils.getInstance().doGet("api/user/common/getAppList", map, new ISimpleCallBack<MultipleItem>() {

            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // An error keeps Success if an earlier load already filled the list, otherwise it
                // reports Empty.
                mStatus.set(mChannelItemList.size() > 0 ? Status.Success : Status.Empty);
                // Errors whose code equals the base class's ERROR_CODE are not shown as a toast.
                if (e.getCode() == ERROR_CODE)
                    return;
                // The toast is shown on whichever activity AppManager reports as current.
                ToastUtils.show(AppManager.getInstance().getCurrent(), e.getMessage());
            }

            @Override
            public void onSuccess(MultipleItem mMultipleItem) {
                // A null response leaves the previous list in place. A null usual-app list leaves
                // it cleared, which yields Empty.
                if (mMultipleItem != null) {
                    mChannelItemList.clear();
                    if (mMultipleItem.getUsualAppList() != null) mChannelItemList.addAll(mMultipleItem.getUsualAppList());
                }
                mStatus.set(mChannelItemList.size() > 0 ? Status.Success : Status.Empty);
            }
        }));
    }

    /**
     * The lock is held only while this method starts the request. It is not held when the response
     * is handled later.
     */
    public synchronized void getListUnReadMessage() {
        addDisposable(HttpUtils.getInstance().doGet("api/msg/app/message/listHomeMessage", null, new ISimpleCallBack<List<HomeMessageModel>>() {

            @Override
            public void onStart() {
                super.onStart();
                // Emptying at start means a failed fetch leaves the list empty rather than showing
                // stale messages.
                mHomeMessageList.clear();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(List<HomeMessageModel> data) {
                mHomeMessageList.addAll(data);
            }
        }));
    }

    /**
     * The listener receives null on error and the raw response on success, which may be null or
     * empty.
     */
    public void getPluginList(OnPluginListListener listener) {
        addDisposable(HttpUtils.getInstance().doGet("api/user/module/appList", null, new ISimpleCallBack<List<HomePluginModel>>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mHomePluginList.clear();
                if (listener != null) {
                    listener.onBack(null);
                }
            }

            @Override
            public void onSuccess(List<HomePluginModel> data) {
                // The listener runs before mHomePluginList is replaced, so if it reads the field
                // it still sees the previous contents.
                if (listener != null) {
                    listener.onBack(data);
                }
                mHomePluginList.clear();
                if (data != null && data.size() > 0) {
                    mHomePluginList.addAll(data);
                }
            }
        }));
    }

    /**
     * 添加浮框点击记录
     *
     * @param advertisingId
     * @param type          true为浮框,false为弹窗
     */
    public void addRecord(String advertisingId, boolean type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId",UserUtils.getUserId());
        map.put("advertisingId", advertisingId);
        // true posts to the link-record endpoint, false to the popup-record endpoint.
        String path = type ? "api/msg/app/advertising/addLinkRecord" : "api/msg/app/advertising/addPopupRecord";
        // The reply is ignored, and a failure does nothing beyond the base class's handling.
        addDisposable(HttpUtils.getInstance().doPost(path, map, new ISimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String data) {
            }
        }));
    }

    /**
     * 获取励志语录
     */
    public void getFamousQuotation() {
        addDisposable(HttpUtils.getInstance().doGet("/api/user/famousQuotation/get", null, new ISimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // When the request fails, a welcome text from string resources takes the place of
                // the quote.
                mFamousQuotation.set(getContext().getString(R.string.welcome_to_red_lion_house_text));
            }

            @Override
            public void onSuccess(String data) {
                // The body is JSON text. Its "data" member is read as text and parsed again to
                // reach "content". A status other than 200 leaves the previous quote.
                JSONObject json = JSON.parseObject(data);
                if (json.getIntValue("status") == 200) {
                    JSONObject dataObj = JSON.parseObject(json.getString("data"));
                    String content = dataObj.getString("content");
                    mFamousQuotation.set(content);
                }
            }
        }));
    }

    /**
     * 获取当前登录用户
     */
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("client", "1");
        addDisposable(HttpUtils.getInstance().doGet("api/user/app/loginInfo", map, new ISimpleCallBack<UserModel>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                userDataSuccess.set(false);
                // A blank sticky UserModel still gives subscribers an event, including ones that
                // register after the failure.
                EventBus.getDefault().postSticky(new UserModel());
            }

            @Override
            public void onSuccess(UserModel model) {
                userDataSuccess.set(true);
                // Posting sticky lets screens that subscribe later still receive the latest user.
                EventBus.getDefault().postSticky(model);
                if (model.isOnJob()) {
                    G.DimissionFlag = "1";
                } else {
                    G.DimissionFlag = "0";
                }
            }
        }));
    }

    /**
     * 全部已读
     */
    public void perusedAll() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getUserId());
        addDisposable(HttpUtils.getInstance().doPost("api/msg/app/message/perusedAll", map, new ISimpleCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is closed both here and in onError, so it closes whether the request
                // completes or fails.
                DialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(String data) {
                JSONObject json = JSON.parseObject(data);
                // Only a 200 status broadcasts MessageSecondEvent. Any other reply is silently
                // dropped.
                if (json.getIntValue("status") == 200) {
                    EventBus.getDefault().post(new MessageSecondEvent());
                }
            }
        }));
    }

    /**
     * Callback for getPluginList, invoked once per request with the list or null.
     */
    public interface OnPluginListListener {
        void onBack(List<HomePluginModel> data);
    }

    public void checkUpdate() {
        Map<String, String> map = new HashMap<>();
        map.put("platform_type", "Android_18");
        // This uses HttpManagers with an absolute address rather than the app's HttpUtils, and the
        // raw text is parsed by hand below.
        addDisposable(HttpManagers.getInstance().doGet("https://apprelease.example/release/version/release/featchInfo.do?", map, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String bean) {
                try {
                    UpdateInfoModel response = JSON.parseObject(bean, UpdateInfoModel.class);
                    // The dialog appears only when the server's version number converts to a
                    // strictly larger int than the installed version name. Equal versions show
                    // nothing.
                    if (response.getSuccess() && response.getBody() != null && AppUtils.getVersionInt(response.getBody().getVersionNo()) > AppUtils.getVersionInt(AppUtils.getVersionName(EmployeeApplication.getContext()))) {
                        showUpdateDialog(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    private void showUpdateDialog(UpdateInfoModel infoModel) {
        // The dialog gets the package URL and description from the response body, a width of 300dp
        // converted to pixels, and a forced update when IsForceRelease equals 1.
        new UpdateDialogFragment.Builder()
                .setApkUrl(infoModel.getBody().getFilePacket())
                .setDesc(infoModel.getBody().getReleaseDesc())
                .setWidth(DensityUtil.dp2px(300.0F))
                .setForceUpdate(infoModel.getBody().getIsForceRelease() == 1).setDownLoadStateListener(new SimpleDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onLoadSuccess(String path) {
                // After the package has downloaded, the base class's finish is called.
                finish();
            }
        }).build().show(getActivity().getSupportFragmentManager());
    }
}
