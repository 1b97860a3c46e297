/*
 * Backs the personal page: it fetches wallet and financial balances plus a domain from the server
 * into observable fields, which default to "0.00" until a successful reply. It also opens the
 * finance module's main activity through the gesture/fingerprint check. The domain that getMoney
 * stores is read by toWallet, so calling toWallet before a successful fetch uses the default host
 * instead.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.sytalix.finance.base.G;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zenraren.employee.manager.RouterManager;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class MeViewModel extends BaseViewModel {

    public ObservableField<String> walletBalance = new ObservableField<>("0.00");//钱包余额
    public ObservableField<String> financialBalance = new ObservableField<>("0.00");//理财余额
    public ObservableField<String> domain = new ObservableField<>();
    public ObservableField<Boolean> isLook = new ObservableField<>(true);


    /**
     * The single request parameter names the finance module's router class.
     */
    public void getMoney(){

        Map<String, String> map = new HashMap<>();
        map.put("appClassName", "com.sytalix.finance.base.FinanceRouterManager");

        HttpUtils.getInstance().doGet("/api/user/app/queryPersonalAmount", map, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String t) {
                JSONObject jSONObject = JSON.parseObject(t);
                int httpStatus = jSONObject.getIntValue("status");
                String message = jSONObject.getString("message");
                // A missing balance becomes "0.00" rather than null, but domain is stored as
                // returned, possibly null.
                if (httpStatus == 200) {
                    jSONObject = JSON.parseObject(jSONObject.getString("data"));
                    String walletBalance1 = jSONObject.getString("walletBalance");
                    String financialBalance1 = jSONObject.getString("financialBalance");
                    String domain1 = jSONObject.getString("domain");
                    walletBalance.set(walletBalance1 == null ? "0.00" : walletBalance1);
                    financialBalance.set(financialBalance1 == null ? "0.00" : financialBalance1);
                    domain.set(domain1);
                }else{
                    // A non-200 reply is passed to the callback's base error handling as an
                    // ApiException carrying the server message and status.
                    super.onError(new ApiException(new Throwable(message), httpStatus));
                }

            }
        });
    }


    /**
     * 跳转到钱包
     */
    public void toWallet(){
        // Builds a module-type ChannelItem: the router class, the target activity, and the method
        // name to invoke.
        ChannelItem channelItem = new ChannelItem();
        channelItem.setStartType(RouterManager.RouterType.MODULE.type);
        channelItem.setClassNameAndroid("com.sytalix.finance.base.FinanceRouterManager");
        channelItem.setStartUriAndroid("com.sytalix.finance.activity.MainActivity");
        channelItem.setMethodNameAndroid("startActivity");
        channelItem.setDomain(domain.get() == null ? G.financeHost : domain.get());
        // The listener is registered first, built from the same channel item that checkJump
        // receives on the next line.
        GestureFingerListenerManager.getInstance(getContext()).setGestureFingerListener(new MyGestureFingerListener(getActivity(),channelItem));
        GestureFingerUtils.checkJump(getContext(), channelItem);

    }



}
