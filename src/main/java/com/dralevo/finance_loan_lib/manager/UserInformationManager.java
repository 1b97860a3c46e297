/*
 * Wraps the loan library's user-related HTTP calls. Each call shows a loading dialog, sends its
 * request through the shared HttpManager, hides the dialog in every callback branch and reports a
 * success flag through a callback. getUserInfo and getPicturesByType are also building blocks for
 * other methods here. showFloatDialog turns a picture request into a dialog that opens a web page.
 * hasSetTransactionPassword parses getUserInfo's JSON to report the pay-password value. Every
 * endpoint URL is built from FLConsts.FINANCELIB_HOST, so changing that host moves all of these
 * calls.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;
import android.content.Intent;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.bean.GetUserInfoBean;
import com.dralevo.finance_loan_lib.bean.PicturesBean;
import com.dralevo.finance_loan_lib.impl.PicturesCallback;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.ui.h5.FLWebViewActivity;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class UserInformationManager {
    //获取用户信息
    private static final String GETUSERINFO = FLConsts.FINANCELIB_HOST+"/user/mobile/user/getUserInfo";

    /**
     * 获取用户信息
     * @param activity
     * @param callback
     */
    public static void getUserInfo(final Activity activity, final ResultsCallback callback){
        // The dialog shown here is hidden in each of the three callback branches; any new branch
        // must hide it too, or the dialog stays on screen.
        LoadingDialogManager.getInstance().showDialog(activity, "用户信息获取中");
        HttpManager.getInstance().doRestFulGet(activity, GETUSERINFO, null, new RequestCallback() {
            @Override
            public void success(String s) {
                super.success(s);

                LoadingDialogManager.getInstance().hideDialog();
                // The raw response string is passed on unparsed; callers parse it themselves, for
                // example into GetUserInfoBean.
                callback.callback(true, s);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                // Transport failures are toasted and also passed to the caller as the exception
                // text, while the message-only error branch reports without a toast.
                ToastUtil.show(activity, e.toString());
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(false, message);
            }
        });
    }

    //我的额度
    private static final String LISTPRODUCTCREDIT = FLConsts.FINANCELIB_HOST+"/credit/mobile/credit/listProductCredit";

    /**
     * 查询我的额度
     * @param activity
     * @param callback
     */
    public static void listProductCredit(final Activity activity, final ResultsCallback callback){
        // This method uses the dialog from getInstance2 rather than getInstance, and hides it
        // through that same accessor in every branch, so the show and hide calls must stay
        // matched.
        LoadingDialogManager.getInstance2().showDialog(activity, "正在查询我的额度");
        HttpManager.getInstance().doRestFulGet(activity, LISTPRODUCTCREDIT, null, new RequestCallback() {
            @Override
            public void success(String s) {
                super.success(s);
                LoadingDialogManager.getInstance2().hideDialog();
                callback.callback(true, s);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance2().hideDialog();
                ToastUtil.show(activity, e.toString());
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance2().hideDialog();
                callback.callback(false, message);
            }
        });
    }

    //图片列表
    private static final String GETPICTURESBYTYPE = FLConsts.FINANCELIB_HOST+"/content/mobile/picture/getPicturesByType";

    /**
     * 请求图片
     * @param activity
     * @param node
     * @param callback
     */
    public static void getPicturesByType(final Activity activity, String node, final PicturesCallback callback){
        LoadingDialogManager.getInstance().showDialog(activity, "图片获取中");

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("node", node);
        // platform is derived from USERTYPE: 0 maps to 2 and any other value maps to USERTYPE
        // minus 1. So the default USERTYPE 2 sends platform 1, and USERTYPE 3 sends platform 2,
        // while userType is sent unchanged alongside it.
        if(FLConsts.USERTYPE==0){
            params.put("platform", 2);
        }else{
            params.put("platform", FLConsts.USERTYPE-1);
        }
        params.put("userType", FLConsts.USERTYPE);

        HttpManager.getInstance().doGet(activity, GETPICTURESBYTYPE, params, new RequestCallback() {
            @Override
            public void success(String s) {
                super.success(s);
                LoadingDialogManager.getInstance().hideDialog();
                // The body is parsed as a JSON array of PicturesBean, and the callback is invoked
                // only when the body is non-empty.
                if(StringUtils.isNotEmptyString(s)){
                    callback.callback(true, (List<PicturesBean>)JSON.parseArray(s, PicturesBean.class));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, e.toString());
                // Failures report null instead of a list, so callbacks must check status before
                // touching the list.
                callback.callback(false, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(false, null);
            }
        });
    }

    /**
     * 弹出 悬浮框
     * @param activity
     * @param node
     */
    public static void showFloatDialog(final Activity activity, String node){
        getPicturesByType(activity, node, new PicturesCallback() {
            @Override
            public void callback(boolean status, final List<PicturesBean> s) {
                // Only the first picture is used. Its address is shown in the dialog, and its name
                // and target address become the title and url extras of the web page opened on
                // selection; the selected item index is ignored.
                if(status && StringUtils.isNotEmptyString(s)){
                    DialogManager.getInstance().newpeopleGiftDialog(activity, s.get(0).getAddress(), new SingleSelectCallback() {
                        @Override
                        public void select(int item) {
                            Intent intent = new Intent(activity, FLWebViewActivity.class);
                            intent.putExtra("title", s.get(0).getName());
                            intent.putExtra("url", s.get(0).getToAddress());
                            activity.startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * 是否设置交易密码
     * @param activity
     */
    public static void hasSetTransactionPassword(final Activity activity, final SingleSelectCallback callback){
        getUserInfo(activity, new ResultsCallback() {
            @Override
            public void callback(boolean status, String s) {
                // The user-info JSON is parsed and getPayPwd is forwarded as the selected item;
                // when the request fails, the given callback is not called.
                if(status){
                    GetUserInfoBean getUserInfoBean = JSON.parseObject(s, GetUserInfoBean.class);
                    callback.select(getUserInfoBean.getPayPwd());
                }
            }
        });
    }
}
