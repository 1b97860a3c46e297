/*
 * Turns a JSON routing string into a FinanceRouterModel and starts auto-login from the activity
 * AppManager reports as current, passing the employee number, random number, timestamp and Android
 * start URI.
 */
package com.sytalix.finance.base;

import com.alibaba.fastjson.JSON;
import com.sytalix.finance.tools.EmToFinanceTool;
import com.jalmetor.common.interf.BaseRouterListener;
import com.jalmetor.common.manager.AppManager;

public class FinanceRouterManager {
    public FinanceRouterManager() {
    }

    public void startActivity(String str, final BaseRouterListener listener) {
        // fastjson maps JSON keys to the model through its setters, so the keys must match the
        // property names.
        FinanceRouterModel model = JSON.parseObject(str, FinanceRouterModel.class);
        EmToFinanceTool.autoLogin(AppManager.getInstance().getCurrent(), model.getEmpNo(), model.getRandomNumber(), model.getTimestamp(), model.getStartUriAndroid());
    }
}
