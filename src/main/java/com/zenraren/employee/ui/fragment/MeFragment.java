/*
 * Shows the signed-in employee's header and balances on the "Me" tab and routes taps to the
 * user-center screens. The header is filled by bindUser, first from the values stored at login and
 * later from the sticky UserModel event. Balances are fetched through MeViewModel.getMoney on the
 * first lazy load and again each time the tab returns to view. The eye state lives in
 * viewModel.isLook and in MMKV under Constant.IS_LOOK; the wallet tap writes it and initView reads
 * it back.
 */
package com.zenraren.employee.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.databinding.FragMyBinding;
import com.zenraren.employee.model.UserModel;
import com.zenraren.employee.ui.activity.usercenter.AccountSafeActivity;
import com.zenraren.employee.ui.activity.usercenter.PersonalActivity;
import com.zenraren.employee.ui.activity.usercenter.SalaryListActivity;
import com.zenraren.employee.ui.activity.usercenter.SettingActivity;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.MeViewModel;
import com.zenraren.employee.webview.WebViewActivity;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Me" tab: profile header, wallet and investment balances (hidden behind "****" when the eye is
 * off), and the entries to personal info, wallet, salary slips, account security, settings and
 * the app download page.
 */
public class MeFragment extends CommonMvvMFragment<FragMyBinding, MeViewModel> {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public MeViewModel initViewModel() {
        // Scoped to the fragment itself, so the view model lives and dies with this tab.
        return ViewModelProviders.of(this).get(MeViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The eye state of the balances is kept between starts.
        viewModel.isLook.set(MMKVUtils.getInstance(EmployeeApplication.getContext()).getBoolean(Constant.IS_LOOK, true));
        // Until the user info arrives the header shows what the login stored.
        bindUser(null);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Each listener is an OnClickEvent whose singleClick handles the tap; the header row opens
        // the personal info screen.
        mPageBinding.rlInfo.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(PersonalActivity.class);
            }
        });
        mPageBinding.myWallet.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Boolean.TRUE.equals treats an unset value as off, so a null state flips to
                // shown. For example, shown (true) becomes hidden (false), and the new value is
                // saved so initView restores it on the next start.
                boolean look = !Boolean.TRUE.equals(viewModel.isLook.get());
                viewModel.isLook.set(look);
                MMKVUtils.getInstance(EmployeeApplication.getContext()).putBoolean(Constant.IS_LOOK, look);
            }
        });
        mPageBinding.salaryInformation.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(SalaryListActivity.class);
            }
        });
        mPageBinding.userSecurity.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(AccountSafeActivity.class);
            }
        });
        mPageBinding.mySetting.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
        mPageBinding.appDownload.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The download page opens in the in-app web view, which reads its address from the
                // WebViewActivity.URL extra.
                Bundle bundle = new Bundle();
                bundle.putString(WebViewActivity.URL, ApiConstant.APP_DOWNLOAD_URL);
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first time the tab loads, the balances are requested.
        viewModel.getMoney();
    }

    /**
     * After the first load, the balances are fetched again each time the tab comes back into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super runs, so the state from before this visibility change decides whether
        // a refetch is due.
        boolean loaded = !isHasLoadData();
        super.setUserVisibleHint(isVisibleToUser);
        // viewModel can still be null if the hint arrives before the view model is set, and the
        // fetch is skipped then.
        if (isVisibleToUser && loaded && viewModel != null) {
            viewModel.getMoney();
        }
    }

    /**
     * Sticky, so the user info fetched by the main screen reaches this tab however late it opens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(UserModel model) {
        bindUser(model);
    }

    /**
     * Name, company/department line and avatar; a model without id falls back to the values saved
     * at login.
     */
    private void bindUser(UserModel model) {
        // With no binding there is no view to fill, so a call before the view exists does nothing.
        if (mPageBinding == null) {
            return;
        }
        String name;
        String company;
        String depart;
        String photo;
        // A null model and a model with an empty id are treated alike.
        if (model == null || TextUtils.isEmpty(model.getId())) {
            MMKVUtils mmkv = MMKVUtils.getInstance(EmployeeApplication.getContext());
            name = UserUtils.getUserName();
            company = mmkv.getString("user_company", "");
            depart = mmkv.getString("user_depart", "");
            photo = mmkv.getString("user_head", "");
        } else {
            name = model.getEmpName();
            company = model.getOrgName();
            // The first entry of the department list wins; the single deptName field is used only
            // when the list is null or empty.
            depart = model.getDeptVOS() != null && model.getDeptVOS().size() > 0
                    ? model.getDeptVOS().get(0).getDeptName() : model.getDeptName();
            photo = model.getPhotoUrl();
        }
        mPageBinding.tvName.setText(name);
        StringBuilder des = new StringBuilder();
        if (!TextUtils.isEmpty(company)) {
            des.append(company);
        }
        if (!TextUtils.isEmpty(depart)) {
            // Two spaces separate the parts: company "HQ" and department "Sales" give "HQ  Sales",
            // while a missing company gives just "Sales".
            des.append(des.length() > 0 ? "  " : "").append(depart);
        }
        mPageBinding.tvDes.setText(des.toString());
        // The stored photo path goes through UserUtils.getImgUrl and is drawn as a circle, with
        // the user_profile image as placeholder.
        GlideUtils.loadCircle(EmployeeApplication.getContext(), UserUtils.getImgUrl(photo), R.mipmap.user_profile, mPageBinding.ivHead);
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my;
    }
}
