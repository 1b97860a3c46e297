/*
 * Loads the table of ads for every position once, then hands out the list for a single position.
 * The first getADData call POSTs appType and sessionId to adPath. It parses the reply with
 * fastjson into the static adModel and then calls back with that position's list. Later calls skip
 * the network and call back at once from that cache. A string error message is passed on to
 * adCallBack, while onError(Call, Exception) only calls the superclass.
 */
package com.jalmetor.common.adlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalmetor.common.okhttp.callback.RequestCallback;
import com.jalmetor.common.utils.OkhttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 由服务器把广告集合下发，首次请求后缓存
 * <p>
 * 支持的广告位置如下：
 * 1.抢单前广告：AD_POSITION
 * 2.抢单后广告：AD_FINAL
 * 3.钱包广告：AD_WALLET
 * 4.发货运单广告：AD_FAHUOYUNDAN
 * 5.我的信息广告：AD_MYINFO
 * 6.货源列表广告：AD_GOODSLIST
 */
public class AdController {

    private String adPath = "https://api.example/gwapp/app/advert/findAdvertList.do";

    /**
     * Static, so all callers share the cached ad table. It stays null until the first successful
     * response.
     */
    private static AdvertListModel adModel;

    //单例
    private static class AdControllerHolder {
        /**
         * The holder class is initialized on the first getInstance call, and that creates the
         * single instance.
         */
        private final static AdController instance = new AdController();
    }

    public static AdController getInstance() {
        return AdControllerHolder.instance;
    }

    private AdController() {

    }

    /**
     * 获取广告数据
     *
     * @param adType :请求那个位置，上面有列表
     */
    public void getADData(Context context, String appType, String sessionId, final String adType, final AdCallBack adCallBack) {

        if (adModel != null) {
            // With the cache present, the callback runs on the caller's thread before getADData
            // returns.
            adCallBack.adList(getAdList(adType));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("appType", appType);
            params.put("sessionId", sessionId);

            OkhttpRequest.postString(context, adPath, params, new RequestCallback() {
                @Override
                public void success(String data) {
                    super.success(data);
                    // Later calls are served from this assignment, whichever position they ask
                    // for.
                    adModel = JSON.parseObject(data, AdvertListModel.class);

                    adCallBack.adList(getAdList(adType));
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                }

                @Override
                public void onError(String errMsg) {
                    super.onError(errMsg);
                    adCallBack.onError(errMsg);
                }
            });
        }

    }

    /**
     * Looks up the position by exact string, e.g. "AD_WALLET" gives adModel.getAD_WALLET(). An
     * unknown type, or a position missing from the reply, gives null.
     */
    private List<AdvertListModel.AdverModel> getAdList(String adType) {

        if ("AD_POSITION".equals(adType)) {
            return adModel.getAD_POSITION();
        } else if ("AD_FINAL".equals(adType)) {
            return adModel.getAD_FINAL();
        } else if ("AD_WALLET".equals(adType)) {
            return adModel.getAD_WALLET();
        } else if ("AD_FAHUOYUNDAN".equals(adType)) {
            return adModel.getAD_FAHUOYUNDAN();
        } else if ("AD_MYINFO".equals(adType)) {
            return adModel.getAD_MYINFO();
        } else if ("AD_GOODSLIST".equals(adType)) {
            return adModel.getAD_GOODSLIST();
        } else
            return null;
    }


}
