/*
 * Shows one member's profile, received as a serialized MemberModel, and lets the user call that
 * member. initView fills the view model from the intent extras, shows or hides the phone number
 * and loads the avatar, and sets up a transparent title bar over the app bar. initEvent restyles
 * that title bar as the app bar collapses, and sends a tap on the phone icon to the view model's
 * addUsualContacts. Dialing waits for the view model's status to turn Success: the activity then
 * posts a MemberEvent on EventBus and only after that starts the phone call.
 */
package com.zenraren.employee.ui.activity.framework;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.aries.ui.util.StatusBarUtil;
import com.aries.ui.view.title.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenraren.employee.R;
import com.zenraren.employee.behavior.AppBarStateChangeListener;
import com.zenraren.employee.databinding.ActMemberInfoBinding;
import com.zenraren.employee.event.MemberEvent;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.MemberInfoViewModel;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.IntentUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class MemberInfoActivity extends CommonMvvMActivity<ActMemberInfoBinding, MemberInfoViewModel> {

    private TitleBarView mTitleBarView;

    @Override
    public boolean isStatusBarBlack() {
        return false;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The base activity's title bar is hidden and the toolbar from the included layout is used
        // instead, so the header can be restyled as the app bar scrolls.
        titleBarView.setVisibility(View.GONE);
        mTitleBarView = mPageBinding.includeTitle.toolbar;
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mTitleBarView.setLeftTextDrawable(R.drawable.common_ic_back_left_white);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The model is read from the "MODEL" extra, and every later read of memberModel in
            // this class depends on this set.
            viewModel.memberModel.set((MemberModel) bundle.getSerializable("MODEL"));
            // A displayed value of 1 hides the number: the right icon is removed, so the call
            // listener below has nothing to tap, and a gray "hide" text replaces the mobile
            // number.
            if (viewModel.memberModel.get().getDisplayed() == 1) {
                mPageBinding.phone.setRightIcon(null);
                mPageBinding.phone.setLeftBottomTextColor(getResources().getColor(R.color.gray_999));
                mPageBinding.phone.setLeftBottomString(getString(R.string.hide));
            } else {
                mPageBinding.phone.setLeftBottomString(viewModel.memberModel.get().getMobile());
            }
            if (TextUtils.isEmpty(viewModel.memberModel.get().getPhotoUrl())) {
                mPageBinding.ivShapeImageView.setImageResource(R.mipmap.user_default_avatar);
            } else {
                // Placeholder and error both use the default avatar, so a failed load looks the
                // same as an empty photo URL.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.user_default_avatar)
                        .error(R.mipmap.user_default_avatar)
                        .skipMemoryCache(false)
                        .centerCrop();
                // RESOURCE keeps the decoded, center-cropped image in Glide's disk cache rather
                // than the original download.
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(UserUtils.getImgUrl(viewModel.memberModel.get().getPhotoUrl())).apply(options).into(mPageBinding.ivShapeImageView);
            }

        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // AppBarStateChangeListener reports EXPANDED, COLLAPSED, or a third state for any offset
        // in between.
        mPageBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The expanded and in-between branches set the same look: transparent bar, white
                // back arrow, no title, no divider and dark status bar mode. Only the fully
                // collapsed state switches to a white bar with a divider, the dark arrow and the
                // member's name.
                if (state == State.EXPANDED) {
                    //展开状态
                    mTitleBarView.setLeftTextDrawable(R.drawable.common_ic_back_left_white);
                    mTitleBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    mTitleBarView.setTitleMainText("");
                    mTitleBarView.setDividerVisible(false);
                    StatusBarUtil.setStatusBarDarkMode(MemberInfoActivity.this);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mTitleBarView.setLeftTextDrawable(R.drawable.common_ic_back_left);
                    mTitleBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_home_white));
                    mTitleBarView.setDividerVisible(true);
                    mTitleBarView.setTitleMainText(viewModel.memberModel.get().getEmpName());
                    StatusBarUtil.setStatusBarLightMode(MemberInfoActivity.this);

                } else {
                    //中间状态
                    mTitleBarView.setLeftTextDrawable(R.drawable.common_ic_back_left_white);
                    mTitleBarView.setDividerVisible(false);
                    mTitleBarView.setTitleMainText("");
                    mTitleBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    StatusBarUtil.setStatusBarDarkMode(MemberInfoActivity.this);
                }
            }
        });
        mTitleBarView.setOnLeftTextClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        mPageBinding.phone.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView iv_rightIcon) {
                // An empty mobile number gives a toast and never reaches the view model, so no
                // contact request and no call happen.
                if (!TextUtils.isEmpty(viewModel.memberModel.get().getMobile())) {
                    viewModel.addUsualContacts();
                } else {
                    showToast(R.string.no_phone_number_text);
                }

            }
        });
        // This runs on every status change, but only Success acts. The phone call therefore
        // follows a successful addUsualContacts instead of the tap itself.
        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableField<?>) observable).get().equals(BaseViewModel.Status.Success)) {
                    EventBus.getDefault().post(new MemberEvent());
                    IntentUtils.callPhone(mContext, viewModel.memberModel.get().getMobile());
                }
            }
        });
    }

    @Override
    public MemberInfoViewModel initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes such as rotation.
        return ViewModelProviders.of(this).get(MemberInfoViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_member_info;
    }

}
