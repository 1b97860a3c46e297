/*
 * Singleton that opens a target described by a JSON RouterModel. By startType it picks an Android
 * activity named by class, a uni-app mini program through DCUniMPSDK, a class loaded and invoked
 * by reflection, or a URL in WebViewActivity. startActivity parses the JSON, fills needLogin when
 * it is absent, reports app info when a version is given, then dispatches. Uni-app targets that
 * need login, and finance module targets, first fetch a sign through WalletLoginConfig and copy
 * its random, time and empNo into the model before launching. Activity launches use AppManager's
 * current activity.
 */
package com.zenraren.employee.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.ext.WalletLoginConfig;
import com.zenraren.employee.model.RouterModel;
import com.zenraren.employee.model.UniArgsModel;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.UniSplashView;
import com.zenraren.employee.webview.WebViewActivity;
import com.sytalix.finance.base.G;
import com.jalmetor.common.interf.BaseRouterListener;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.lang.reflect.Method;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class RouterManager {

    /**
     * Passed to module entry points as their second argument; stays null until
     * setBaseRouterListener is called.
     */
    private BaseRouterListener baseRouterListener;

    /**
     * Replaced on every startActivity call with the newly parsed model.
     */
    private RouterModel routerModel;
    private boolean isUniClose = false;

    public BaseRouterListener getBaseRouterListener() {
        return baseRouterListener;
    }

    public void setBaseRouterListener(BaseRouterListener baseRouterListener) {
        this.baseRouterListener = baseRouterListener;
    }

    private RouterManager() {
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created once, when getInstance first touches
     * Holder, and class loading makes that creation thread-safe.
     */
    private static class Holder {
        static RouterManager INSTANCE = new RouterManager();
    }

    public static RouterManager getInstance() {
        return Holder.INSTANCE;
    }

    public void startActivity(Context context, String json) {
        routerModel = JSON.parseObject(json, RouterModel.class);
        if (routerModel == null) {
            return;
        }
        // Targets without an Android start URI are ignored; later steps such as setNeedLoginParam
        // call contains on it.
        if (TextUtils.isEmpty(routerModel.getStartUriAndroid())) {
            return;
        }
        // Must run before dispatch, because lastGotoUni and getUniArgs compare getNeedLogin with
        // == 1, which would throw on a null value.
        setNeedLoginParam(routerModel);
        // The app info upload happens only when a version is present, and runs before any launch.
        if (!TextUtils.isEmpty(routerModel.getAppVersion())) {
            UserUtils.uploadAppInfo(UserUtils.getEmpNo(), routerModel.getAppName(), routerModel.getAppVersion(), Constant.localName);
        }
        int startType = routerModel.getStartType();
        // The codes come from RouterType: 1 opens an activity, 2 a uni-app, 3 a module and 4 a web
        // page. Any other code stops after the steps above.
        if (startType == RouterType.ACTIVITY.type) {
            intentToApp(routerModel);
        } else if (startType == RouterType.UNIAPP.type) {
            // Writes the app image URL and name under uni_img_url and uni_title before any launch
            // step starts.
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_img_url", UserUtils.getImgUrl(routerModel.getAppUrl()));
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_title", routerModel.getAppName());
            lastGotoUni(routerModel, json);
        } else if (startType == RouterType.MODULE.type) {
            // Only start URIs containing com.sytalix.finance take the signed path, which also sets
            // the global host fields in G before the sign request.
            if (routerModel.getStartUriAndroid().contains("com.sytalix.finance")) {
                //初始化地址
                String domain = routerModel.getDomain();
                if (!TextUtils.isEmpty(domain) && !domain.startsWith("http://") && !domain.startsWith("https://"))
                    domain = "http://" + domain;
                G.financeHost = domain;
                G.address = G.financeHost + "/mobile";
                G.address_im = G.financeHost + "/source";
                G.address_up = G.financeHost + "/file-supchain";
                // Captured in a final local so the asynchronous sign callback launches this model,
                // even if a later startActivity call has replaced the routerModel field by then.
                final RouterModel currentModel = routerModel;
                WalletLoginConfig.getSign(AppManager.getInstance().getCurrent(), new WalletLoginConfig.WalletLoginCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The sign result must be a JSON object. Its random, time and empNo become
                        // the model's randomNumber, timestamp and empNo, which intentToModule then
                        // sends to the module as JSON.
                        JSONObject jsonObject = JSON.parseObject(result);
                        String sign = jsonObject.getString("random");
                        String time = jsonObject.getString("time");
                        String empNo = jsonObject.getString("empNo");
                        currentModel.setEmpNo(empNo);
                        currentModel.setRandomNumber(sign);
                        currentModel.setTimestamp(time);
                        intentToModule(currentModel, baseRouterListener);
                    }
                });
            } else {
                intentToModule(routerModel, baseRouterListener);
            }
        } else if (startType == RouterType.WEB.type) {
            toWeb(routerModel.getStartUriAndroid());
        }
    }

    /**
     * An explicit needLogin value is kept. Otherwise it becomes 1 when the start URI names one of
     * the three listed ids, and 0 otherwise.
     */
    private void setNeedLoginParam(RouterModel model) {
        if (model.getNeedLogin() == null) {
            String startUriAndroid = model.getStartUriAndroid();
            boolean needLogin = startUriAndroid.contains("__UNI__EMPLOY_TRAIN")
                    || startUriAndroid.contains("__UNI__TRANSPORT_LION")
                    || startUriAndroid.contains("__UNI__EMPLOYEES__INVITE");
            model.setNeedLogin(needLogin ? 1 : 0);

        }
    }

    /**
     * With needLogin 1 the launch waits for WalletLoginConfig.getSign and runs from its callback
     * with the signed fields. Any other value launches at once with whatever timestamp and random
     * number the model already carries.
     */
    private void lastGotoUni(RouterModel routerModel, String args) {
        if (routerModel.getNeedLogin() == 1) {
            WalletLoginConfig.getSign(AppManager.getInstance().getCurrent(), new WalletLoginConfig.WalletLoginCallback() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String sign = jsonObject.getString("random");
                    String time = jsonObject.getString("time");
                    String empNo = jsonObject.getString("empNo");
                    routerModel.setEmpNo(empNo);
                    routerModel.setRandomNumber(sign);
                    routerModel.setTimestamp(time);
                    intentToUinApp(routerModel, args);
                }
            });
        } else {
            intentToUinApp(routerModel, args);
        }
    }

    /**
     * A start URI without a dot is skipped. The model's parameters go as JSON in the args extra
     * and the employee number in userName, and any exception, such as no matching activity, is
     * swallowed.
     */
    private void intentToApp(RouterModel model) {
        try {
            if (TextUtils.isEmpty(model.getStartUriAndroid()) || !model.getStartUriAndroid().contains(".")) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(AppManager.getInstance().getCurrent(), model.getStartUriAndroid());
            intent.putExtra("args", JSON.toJSONString(model.getParameters()));
            intent.putExtra("userName", UserUtils.getEmpNo());
            AppManager.getInstance().getCurrent().startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * If DCUniMPSDK is not initialized, the application initializes it and the launch retries
     * after 500 ms on the calling thread's looper. Synchronous failures show their message as a
     * toast.
     */
    private void intentToUinApp(RouterModel routerModel, String args) {
        try {
            if (!DCUniMPSDK.getInstance().isInitialize()) {
                EmployeeApplication.getContext().initUniApp();
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            lazyLoadUniApp(routerModel, args);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },500);
            } else {
                lazyLoadUniApp(routerModel, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
        }
    }

    /**
     * With no mini program running, the target starts after 700 ms. Otherwise the running one is
     * closed and the start waits 1200 ms. So a launch that first had to initialize the SDK takes
     * at least 500 + 700 = 1200 ms, or 500 + 1200 = 1700 ms.
     */
    private void lazyLoadUniApp(RouterModel routerModel, String args) throws Exception{
        if (StringUtils.isEmpty(DCUniMPSDK.getInstance().getRuningAppid())) {
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getUniArgs is evaluated before startApp reads getRedirectPath. So with
                        // needLogin 1, startApp receives an empty path and the real path travels
                        // only inside the start arguments.
                        org.json.JSONObject jsonObject = new org.json.JSONObject(getUniArgs(routerModel, args));
                        DCUniMPSDK.getInstance().startApp(AppManager.getInstance().getCurrent(), routerModel.getStartUriAndroid(), UniSplashView.class, routerModel.getRedirectPath(), jsonObject);
                        AppManager.getInstance().getCurrent().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700);
        } else {
            DCUniMPSDK.getInstance().closeCurrentApp();
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(getUniArgs(routerModel, args));
                        DCUniMPSDK.getInstance().startApp(AppManager.getInstance().getCurrent(), routerModel.getStartUriAndroid(), UniSplashView.class, routerModel.getRedirectPath(), jsonObject);
                        AppManager.getInstance().getCurrent().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1200);

        }
    }

    /**
     * Bundles the stored user session fields, the model's domain and signed values, and the
     * original routing JSON (as args) into a UniArgsModel serialized to JSON. With needLogin 0,
     * redirectPath stays empty.
     */
    private String getUniArgs(RouterModel model, String args) {
        String userId = UserUtils.getUserId();
        String userName = UserUtils.getUserName();
        String userToken = UserUtils.getUserToken();
        String userTokenKey = UserUtils.getUserTokenKey();
        String empNo = UserUtils.getEmpNo();
        String language = UserUtils.getLanguage();
        String domain = model.getDomain();
        String timestamp = model.getTimestamp();
        String randomNumber = model.getRandomNumber();
        String redirectPath = "";
        //需要登录时，跳转路径放入启动参数，并清空模型中的跳转路径
        if (model.getNeedLogin() == 1) {
            redirectPath = model.getRedirectPath();
            model.setRedirectPath("");
        }
        UniArgsModel uniArgsModel = new UniArgsModel(userToken, userTokenKey, userId, language, empNo, userName, domain, timestamp, randomNumber, args, redirectPath);
        return JSON.toJSONString(uniArgsModel);
    }

    /**
     * Loads className, builds it through its no-arg constructor and calls its method(String,
     * BaseRouterListener) with the model as JSON. A missing class, method or start URI skips the
     * call, and any reflective failure is only printed.
     */
    private void intentToModule(RouterModel routerModel, BaseRouterListener baseRouterListener) {
        try {
            String className = routerModel.getClassNameAndroid();
            String method = routerModel.getMethodNameAndroid();
            if (TextUtils.isEmpty(className) || TextUtils.isEmpty(method) || TextUtils.isEmpty(routerModel.getStartUriAndroid())) {
                return;
            }
            Class<?> core = Class.forName(className);
            Object instance = core.newInstance();
            Method method1 = core.getMethod(method, String.class, BaseRouterListener.class);
            method1.invoke(instance, JSON.toJSONString(routerModel), baseRouterListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started from AppManager's current activity, with the URL passed under the
     * WebViewActivity.URL extra.
     */
    private void toWeb(String url) {
        Intent intent = new Intent(AppManager.getInstance().getCurrent(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL, url);
        AppManager.getInstance().getCurrent().startActivity(intent);
    }

    /**
     * 跳转类型
     */
    public enum RouterType {
        UNIAPP(2),//uniapp类型跳转
        ACTIVITY(1),//安卓跳转
        MODULE(3),//模块化跳转
        WEB(4);//h5跳转

        /**
         * Code compared with the model's startType in startActivity; for example, 3 selects
         * MODULE.
         */
        public int type;

        RouterType(int type) {
            this.type = type;
        }
    }
}
