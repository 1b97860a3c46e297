/*
 * Exposes native methods to JavaScript in a web view or mini-program; each public method gets the
 * calling IWebview and a JSON array of arguments. The test methods either answer later through
 * JSUtil.execCallback with a callback id taken from the arguments, or return a wrapped JS value at
 * once. PluginTestFunctionSyncTest posts the arguments as a MessageEvent on the default EventBus.
 * PluginMessageFunction switches on a UniMessageType code: it logs out to the login screen, closes
 * the current activity, shows an error dialog or loading indicator, or replies with device or app
 * info as JSON.
 */
package com.FendeTra.H5PlusPlugin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.event.MessageEvent;
import com.zenraren.employee.model.AppInfoModel;
import com.zenraren.employee.model.DeviceInfoModel;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.dialog.UniExceptionDialog;
import com.zenraren.employee.utils.NetworkUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.IntentUtils;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;
import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PGPlugin extends StandardFeature {
	public PGPlugin() {
	}

	@Override
	public void onStart(Context context, Bundle savedInstanceState, String[] pathPermissions) {

	}
	

	/**
	 * 传入数组参数
	 * @param pWebview IWebview
	 * @param jsonArray 格式[js回调方法，参数]
	 */
	public void PluginTestFunction(IWebview pWebview, JSONArray jsonArray){
		// Argument 0 is the callback id; indices 1 to 4 are copied, missing ones as "", so
		// ["cb","a","b"] answers ["a","b","",""].
		String callBack = jsonArray.optString(0);
		JSONArray rst = new JSONArray();
		rst.put(jsonArray.optString(1));
		rst.put(jsonArray.optString(2));
		rst.put(jsonArray.optString(3));
		rst.put(jsonArray.optString(4));
		JSUtil.execCallback(pWebview,callBack , rst, JSUtil.OK, false);
	}

	/**
	 * 传入字符串参数
	 * @param pWebview
	 * @param jsonArray
	 */
	public void PluginTestFunctionArrayArgu(IWebview pWebview, JSONArray jsonArray){
		String callBack = jsonArray.optString(0);
		String rst = null;
		try {
			// Argument 1 is JSON array text, so ["cb","[\"a\",\"b\",\"c\",\"d\"]"] answers
			// "a-b-c-d"; fewer than four items throws, leaving rst null, and the callback still
			// fires with it.
			JSONArray array = new JSONArray(jsonArray.optString(1));
			String arg1= array.getString(0);
			String arg2= array.getString(1);
			String arg3= array.getString(2);
			String arg4= array.getString(3);
			rst =arg1+"-"+arg2+"-"+arg3+"-"+arg4;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSUtil.execCallback(pWebview,callBack , rst, JSUtil.OK, false);
	}

	/**
	 * 传入数组参数，同步返回数据
	 * @param pWebview IWebview
	 * @param jsonArray 格式[参数数组]
	 * @return
	 */
	public String PluginTestFunctionSyncArrayArgu(IWebview pWebview, JSONArray jsonArray) {
		JSONObject obj = null;
		try {
			// Unlike PluginTestFunctionArrayArgu, argument 0 is already an array; a JSONException
			// leaves obj null, and null is wrapped.
			JSONArray array = jsonArray.optJSONArray(0);
			String arg1 = array.getString(0);
			String arg2 = array.getString(1);
			String arg3 = array.getString(2);
			String arg4 = array.getString(3);
			obj = new JSONObject();
			obj.putOpt("RetArgu1", arg1);
			obj.putOpt("RetArgu2", arg2);
			obj.putOpt("RetArgu3", arg3);
			obj.putOpt("RetArgu4", arg4);
		} catch (JSONException e) {
		}
		return JSUtil.wrapJsVar(obj);
	}

	/**
	 * 直接返回数据
	 * @param pWebview IWebview
	 * @param jsonArray 参数
	 * @return String
	 */
	public String PluginTestFunctionSync(IWebview pWebview, JSONArray jsonArray) {
		String rst = null;
		String arg1 = jsonArray.optString(0);
		String arg2 = jsonArray.optString(1);
		String arg3 = jsonArray.optString(2);
		String arg4 = jsonArray.optString(3);
		// ["a","b"] gives "a-b--", since missing entries read as "".
		rst =arg1+"-"+arg2+"-"+arg3+"-"+arg4;
		LogUtils.i("ceshi","ReturnValue==="+rst);
		return JSUtil.wrapJsVar(rst,true);
	}

	/**
	 * arg[0] 消息类型，arg[1] 消息内容，以事件形式发出
	 * @param pWebview
	 * @param jsonArray
	 * @return
	 */
	public String PluginTestFunctionSyncTest(IWebview pWebview, JSONArray jsonArray) {
		LogUtils.i("ceshi","参数==="+jsonArray);
		try {
			int messageType = jsonArray.getInt(0);
			String message = jsonArray.getString(1);
			MessageEvent event = new MessageEvent();
			event.setMessageType(messageType);
			event.setMessage(message);
			EventBus.getDefault().post(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// "00" is returned whether or not the event was posted.
		return JSUtil.wrapJsVar("00",true);
	}


	/**
	 * arg[0] 消息类型，自定义的
	 * arg[1]为json格式消息内容，含"callbackID"
	 * @param pWebview
	 * @param jsonArray
	 */
	public void PluginMessageFunction(IWebview pWebview, JSONArray jsonArray) {
		try {
			// optInt gives 0 for a missing or non-numeric type, which matches no branch and falls
			// to the echo at the end.
			final int messageType = jsonArray.optInt(0);
			if (messageType == UniMessageType.UNI_LOGIN_OUT) {
				//token过期
				ToastUtils.show(AppManager.getInstance().getCurrent(),R.string.token_failed);
				DCUniMPSDK.getInstance().closeCurrentApp();
				AppManager.getInstance().finishAll();
				//关闭小程序，跳转到登录界面
				IntentUtils.startActivity(AppManager.getInstance().getCurrent(),LoginActivity.class);
			} else if (messageType == UniMessageType.UNI_UPLOAD_SUCCESS) {//上传成功
			} else if (messageType == UniMessageType.UNI_CLOSE_ANIM) {
				AppManager.getInstance().getCurrent().finish();
				// Called right after finish so the exit animation applies to this close.
				AppManager.getInstance().getCurrent().overridePendingTransition(com.jalmetor.common.R.anim.bottom_silent, com.sytalix.finance.R.anim.bottom_out);
			} else if (messageType == UniMessageType.UNI_BUSINESS_EXCEPTION || messageType == UniMessageType.UNI_SYSTEM_EXCEPTION) {
				new UniExceptionDialog.Builder(AppManager.getInstance().getCurrent())
						.setWidth(DensityUtil.dp2px(262.0F))
						.create()
						.show();
			} else if (messageType == UniMessageType.UNI_GET_DEVICE_INFO) {//获取设备信息
				DeviceInfoModel deviceInfoModel = new DeviceInfoModel();
				String wifiName = NetworkUtils.getConnectWifiSsid();
				LogUtils.i("PGPlugin","wifi名称==="+wifiName);
				deviceInfoModel.setWifiName(wifiName);
				// Argument 1 is JSON text that must contain "callbackID"; the reply targets that
				// id, and the return skips the generic echo.
				String msg = jsonArray.getString(1);
				JSONObject msgObj = new JSONObject(msg);
				String callBackID = msgObj.getString("callbackID");
				JSUtil.execCallback(pWebview, callBackID, JSON.toJSONString(deviceInfoModel), JSUtil.OK, false);
				return;
			} else if (messageType == UniMessageType.UNI_APP_LOADING) {
				// A missing flag reads as false and dismisses the loader.
				Boolean show = jsonArray.optBoolean(1);
				LogUtils.i("PGPlugin","show==="+show);
				if (show) {
					DialogUtils.getInstance().showLoading(AppManager.getInstance().getCurrent());
				} else {
					DialogUtils.getInstance().dismissLoading();
				}
			} else if (messageType == UniMessageType.UNI_APP_INFO) {
				AppInfoModel appInfoModel = new AppInfoModel();
				String ip = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("ip","http://app.example/");
				appInfoModel.setAppDomain(ip);
				String mobile = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_mobile","");
				appInfoModel.setMobile(mobile);
				String user_head = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_head","");
				// A photo URL is built only when a head path is stored; otherwise "".
				appInfoModel.setPhotoUrl(TextUtils.isEmpty(user_head) ? "" : UserUtils.getImgUrl(user_head));
				String msg = jsonArray.getString(1);
				JSONObject msgObj = new JSONObject(msg);
				String callBackID = msgObj.getString("callbackID");
				JSUtil.execCallback(pWebview, callBackID, JSON.toJSONString(appInfoModel), JSUtil.OK, false);
				return;
			}
			// Other handled types, including upload success, echo the arguments with an empty
			// callback id.
			JSUtil.execCallback(pWebview, "", jsonArray, JSUtil.OK, false);
		} catch (Exception e) {
			// Any exception, such as a missing "callbackID", echoes the arguments with ERROR
			// status.
			JSUtil.execCallback(pWebview, "", jsonArray, JSUtil.ERROR, false);
		}
	}
}
