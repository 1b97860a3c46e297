/*
 * Drives app start-up: install-package permission, language choice, guide screen, privacy
 * agreement, storage permission, an optional countdown advert, then the login or main screen.
 * initView checks install permission first; without it the settings screen is opened, and the
 * REQUEST_CODE_INSTALL result rechecks it. checkInit fixes the language and calls initBefore,
 * which shows the guide while "is_guide" is true or otherwise goes to checkPermission.
 * checkPermission shows the agreement panel until "is_permission" is stored, then requests the
 * storage group. onGranted fetches the advert, and the resulting mStatus chooses between a
 * countdown and toNext. The MMKV flags "is_guide", "is_permission" and "is_first_login" steer this
 * path.
 */
package com.zenraren.employee.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.aries.ui.helper.navigation.NavigationBarUtil;
import com.finddreams.languagelib.MultiLanguageUtil;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.databinding.ActSplashBinding;
import com.zenraren.employee.interf.OnLanguagleDialogClickListener;
import com.zenraren.employee.ui.dialog.StartLanguageDialog;
import com.zenraren.employee.utils.RxJavaUtils;
import com.zenraren.employee.utils.SystemUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.SplashViewModel;
import com.zenraren.employee.webview.WebViewActivity;
import com.jalmetor.common.base.CommonPermissionMvvMActivity;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * @Description: 闪屏处理
 */
public class SplashActivity extends CommonPermissionMvvMActivity<ActSplashBinding, SplashViewModel> {
    /**
     * 广告倒计时
     */
    private int delay = 5;
    /**
     * Subscription for the advert countdown. Every place that disposes it also nulls it, so later
     * checks see no running countdown and no further tick calls toNext.
     */
    private Disposable disposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hides the title bar for the whole splash screen.
        titleBarView.setVisibility(View.GONE);
        // Without install permission, the flow stops here until onActivityResult returns with
        // REQUEST_CODE_INSTALL.
        if (!SystemUtils.haveInstallPermission(this)) {
            ToastUtils.show(this, R.string.open_install_permission_text);
            SystemUtils.openInstallPermission(this);
        } else {
            checkInit();
        }
    }

    private void checkInit() {
        // Binds the agreement text and buttons before any branch, so the panel is ready whenever
        // checkPermission reveals it.
        initSpanString();
        Locale locale = MultiLanguageUtil.getInstance().getSysLocale();
        String language = locale.getLanguage();

        // language_type is the saved choice, where -1 means none has been saved yet. defType is
        // the type matching the system locale.
        int language_type = MultiLanguageUtil.getInstance().getLanguageType();
        int defType = MultiLanguageUtil.getInstance().getLanguageType(locale);

        if (language_type == -1) {
            /** 未设置过语言：系统语言为中文或英文时直接使用，否则弹窗选择语言*/
            if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "en")) {
                MultiLanguageUtil.getInstance().updateLanguage(defType, mContext);
                initBefore();
            } else {
                // onSelect uses the tapped position as the language type, while cancelling falls
                // back to type 0. Either way the flow continues to initBefore.
                new StartLanguageDialog.Builder()
                        .setOnDialogClick(new OnLanguagleDialogClickListener() {
                            @Override
                            public void onSelect(View view, int position, BaseDialogFragment dialog) {
                                MultiLanguageUtil.getInstance().updateLanguage(position, mContext);
                                initBefore();
                            }

                            @Override
                            public void onCancel(BaseDialogFragment dialog) {
                                MultiLanguageUtil.getInstance().updateLanguage(0, mContext);
                                initBefore();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());
            }
        } else {
            initBefore();
        }
    }

    private void initBefore() {
        // The flag defaults to true, so a fresh install sees the guide. The guide returns under
        // REQUEST_PERMISSION_CODE, which leads on to checkPermission.
        if (MMKVUtils.getInstance(EmployeeApplication.getContext()).getBoolean("is_guide", true)) {
            startIntentForResult(GuideActivity.class, Constant.REQUEST_PERMISSION_CODE);
        } else {
            checkPermission();
        }
    }

    private void initSpanString() {
        String text = getString(R.string.xy_text);
        SpannableString spannableString = new SpannableString(text);
        // The span runs from the first 《 through the last 》. The +1 is needed because the end
        // index is exclusive. For "read 《Policy》 now", 《 is at 5 and 》 at 12, so the span covers 5
        // to 13, brackets included.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_red_fa4142_color)), text.indexOf("《"), text.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens the privacy page under REQUEST_PERMISSION_CODE, so returning from it re-enters
        // checkPermission and shows the panel again if nothing was accepted.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.example/privacyPolicy.html");
                startActivityForResult(WebViewActivity.class, bundle, Constant.REQUEST_PERMISSION_CODE);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the underline and shadow, so the link shows only the colour from the
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, text.indexOf("《"), text.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPageBinding.tvTk.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mPageBinding.tvTk.setMovementMethod(LinkMovementMethod.getInstance());

        mPageBinding.tvNoAgree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Declining the agreement simply closes the app's start screen.
                finish();
            }
        });
        mPageBinding.tvAgree.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Persisting the flag lets checkPermission skip the panel on later launches and go
                // straight to the permission request.
                MMKVUtils.getInstance(EmployeeApplication.getContext()).putBoolean("is_permission", true);
                mPageBinding.rlPermiss.setVisibility(View.GONE);
                // Passes false, the same value checkPermission passes once the flag is true.
                NavigationBarUtil.hideNavigationBar(SplashActivity.this, false);
                initPermission();
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();

        mPageBinding.llReturn.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Stops the countdown before leaving, so a later tick cannot call toNext a second
                // time.
                if (null != disposable && !disposable.isDisposed()) {
                    disposable.dispose();
                    disposable = null;
                }
                toNext();
            }
        });

        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<BaseViewModel.Status> observableField = (ObservableField<BaseViewModel.Status>) sender;
                if (observableField.get().equals(BaseViewModel.Status.Success)) {
                    // The advert is shown only when a URL arrived. With an empty URL the flow goes
                    // straight to toNext.
                    if (!TextUtils.isEmpty(viewModel.advertUrl.get())) {
                        mPageBinding.rlAdvert.setVisibility(View.VISIBLE);
                        mPageBinding.rlPermiss.setVisibility(View.GONE);
                        GlideUtils.load(mContext, UserUtils.getImgUrl(viewModel.advertUrl.get()), mPageBinding.ivAdvert);
                        // Each tick shows delay minus tick. With delay 5, tick 2 shows "3S" and
                        // tick 5 shows "0S", then the countdown is disposed and toNext runs.
                        disposable = RxJavaUtils.intervalRange(delay, new RxJavaUtils.OnSubscribe() {
                            @Override
                            public void subscribe(Long aLong) {
                                if (aLong <= delay) {
                                    mPageBinding.tvReturn.setText((delay - aLong) + "S");
                                }
                                if (aLong == delay) {
                                    if (null != disposable && !disposable.isDisposed()) {
                                        disposable.dispose();
                                        disposable = null;
                                    }
                                    toNext();
                                }
                            }
                        });
                    } else {
                        toNext();
                    }
                } else {
                    // Any status other than Success also moves on, so a failed advert request
                    // never blocks start-up.
                    toNext();
                }
            }
        });
    }

    private void toNext() {
        // The flag defaults to true, which sends users to login. Otherwise the main screen opens,
        // and launch extras are forwarded when present. Both paths then finish the splash screen.
        if (MMKVUtils.getInstance(EmployeeApplication.getContext()).getBoolean("is_first_login", true)) {
            startActivity(LoginActivity.class);
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                startActivity(MainActivity.class);
            } else {
                startActivity(MainActivity.class, extras);
            }
        }
        finish();
    }

    @Override
    public String[] getPermission() {
        return Permission.Group.STORAGE;
    }

    @Override
    public void onGranted() {
        // Storage granted: the advert request starts, and its outcome arrives through the mStatus
        // callback in initEvent.
        viewModel.getStartAdvertising();
    }

    @Override
    public void onDenied() {
        // Denying storage ends start-up.
        finish();
    }

    /**
     * 引导页或协议页返回后检查权限；安装权限设置返回后重新检查安装权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the guide and the privacy page return under this code, and the resultCode is not
        // checked.
        if (requestCode == Constant.REQUEST_PERMISSION_CODE) {
            checkPermission();
        } else if (requestCode == Constant.REQUEST_CODE_INSTALL) {
            // Install permission is rechecked on return from settings; if it is still missing, the
            // app closes.
            if (SystemUtils.haveInstallPermission(this)) {
                checkInit();
            } else {
                finish();
            }
        }
    }

    private void checkPermission() {
        // The flag defaults to false, so the agreement panel is visible on first launch and the
        // navigation-bar call receives true.
        boolean permiss = MMKVUtils.getInstance(EmployeeApplication.getContext()).getBoolean("is_permission", false);
        mPageBinding.rlPermiss.setVisibility(permiss ? View.GONE : View.VISIBLE);
        NavigationBarUtil.hideNavigationBar(this, !permiss);
        if (permiss) {
            initPermission();
        }
    }

    @Override
    public SplashViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so no UI update or navigation runs after the activity is gone.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
