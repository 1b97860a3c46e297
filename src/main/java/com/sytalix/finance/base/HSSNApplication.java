package com.sytalix.finance.base;

import android.app.Activity;
import android.content.Context;

import com.sytalix.finance.bean.UserBean;
import com.jalmetor.common.manager.AppManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The wallet's login state inside the employee app: one instance per process, filled by the
 * sign-on (EmToFinanceTool) and read by every wallet screen through BaseActivity.app_2.
 */
public class HSSNApplication {

    private static HSSNApplication instance;

    private String token = "";
    private String servicePhone = "";
    private UserBean userBean;
    private boolean isLogin;

    private HSSNApplication() {
    }

    public static synchronized HSSNApplication getInstance(Context context) {
        if (instance == null) {
            instance = new HSSNApplication();
            // The wallet's image loader (bank logos, banners) is set up with the wallet, as an Application would.
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
            }
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setIS_LOGIN(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean IS_LOGIN() {
        return isLogin;
    }

    /**
     * The activity on top (the newest one the app tracks).
     */
    public Activity getBa() {
        return AppManager.getInstance().getCurrent();
    }
}
