/*
 * Base HTTP callback: when the error code equals ERROR_CODE it shows the error message, calls
 * AppManager.finishAll and opens LoginActivity. Other errors and successes do nothing unless a
 * subclass overrides them.
 */
package com.zenraren.employee.http.callback;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.IntentUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public abstract class ISimpleCallBack<T> extends SimpleCallBack<T> {
    public static int ERROR_CODE = 30401;

    @Override
    public void onError(ApiException e) {
        if (e.getCode() == ERROR_CODE) {
            ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            AppManager.getInstance().finishAll();
            // The login screen is started from whatever AppManager reports as current after
            // finishAll has run.
            IntentUtils.startActivity(AppManager.getInstance().getCurrent(), LoginActivity.class);
        }
    }

    @Override
    public void onSuccess(T t) {

    }
}
