package com.zenraren.employee.ui.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aries.ui.util.StatusBarUtil;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.FragmentBasePagerAdapter;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.databinding.ActMainBinding;
import com.zenraren.employee.event.BannerEvent;
import com.zenraren.employee.event.HomeFragmentEvent;
import com.zenraren.employee.event.UnReadSumEvent;
import com.zenraren.employee.manager.RouterManager;
import com.zenraren.employee.net.NetworkManager;
import com.zenraren.employee.utils.LocationUtil;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.HomeViewModel;
import com.jalmetor.common.base.CommonPermissionMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.manager.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @作用：管理所有fragment
 */
public class MainActivity extends CommonPermissionMvvMActivity<ActMainBinding, HomeViewModel> implements AMapLocationListener {
    private boolean firstLoad = true;//是否第一次加载
    private int TAG = 0;
    private long currentBackPressedTime = 0;// 退出计时器
    private int unReadSum = 0;

    /**
     * 在初始化view之前调用
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        overridePendingTransition(R.anim.comm_fade_alpha_in, R.anim.comm_fade_alpha_out);
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (savedInstanceState != null) {
            TAG = savedInstanceState.getInt("TAG");
        }
    }

    /**
     * 懒加载数据
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initPermission();
        FragmentBasePagerAdapter mAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), null);
        mPageBinding.viewPager.setAdapter(mAdapter);
        mPageBinding.viewPager.setOffscreenPageLimit(3);
        // TAG holds a tab index, not a page index. switchFragment below corrects the pager for
        // tabs above 2.
        mPageBinding.viewPager.setCurrentItem(TAG);
        switchFragment(TAG);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.bottomTabView.setOnTabSelectListener((index, prevIndex, tabView) -> {
            // The bar is switched before TAG is updated, so the check below still compares against
            // the previous tab. The event is posted only when arriving at tab 0 from another tab.
            switchFragment(index);
            //切回首页时通知HomeFragment
            if (TAG != index && index == 0) {
                EventBus.getDefault().post(new HomeFragmentEvent());
            }
            TAG = index;
        });

        viewModel.bannerModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                try {
                    mPageBinding.bottomTabView.bindBanner(viewModel.bannerModel.get());
                    EventBus.getDefault().post(new BannerEvent(viewModel.bannerModel.get()));
                } catch (Exception e) {
                }
            }
        });
        setRightOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                viewModel.perusedAll();
            }
        });
    }

    /**
     * Maps a bottom-tab index to a pager page and sets the status bar and title bar for that page.
     * Tabs 0 to 2 map to pages 0 to 2, and tabs 3 and up map one page lower. So tab 3 also shows
     * page 2, and tab 4 shows page 3.
     */
    public void switchFragment(int index) {
        mPageBinding.bottomTabView.setCurrentIndex(index);
        //底部栏序号大于2时对应的页面序号少一
        if (index > 2) {
            index--;
        }
        mPageBinding.viewPager.setCurrentItem(index);
        // The switch runs on the page index after the shift, so case 3 is reached from tab 4.
        switch (index) {
            case 0:
            case 3:
                StatusBarUtil.setStatusBarDarkMode(this);
                titleBarView.setVisibility(View.GONE);
                break;
            case 1:
                StatusBarUtil.setStatusBarLightMode(this);
                titleBarView.setLeftVisible(false)
                        .setRightTextDrawable(null)
                        .setVisibility(View.VISIBLE);
                setTitle(R.string.contacts_text);
                break;
            case 2:
                StatusBarUtil.setStatusBarLightMode(this);
                titleBarView.setLeftVisible(false)
                        .setRightTextDrawable(R.mipmap.clear)
                        .setVisibility(View.VISIBLE);
                //设置消息名称
                bindMessageTitle(unReadSum);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These requests run only on the first resume.
        if (firstLoad) {
            //轮播图请求
            viewModel.getHomeBanner();
            firstLoad = false;
            //添加推送Token
            UserUtils.addDeviceToken();
            //检查版本更新
            viewModel.checkUpdate();
            //初始化网络状态监听
            NetworkManager.getInstance().init(getApplication());
        }
        //判断用户信息是否获取成功
        if (!viewModel.userDataSuccess.get()) {
            viewModel.getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        //移除总监听回调
        NetworkManager.getInstance().unRegisterAllObserver();
        super.onDestroy();
    }

    @Override
    public HomeViewModel initViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public void onBackPressed() {
        //两次按下回退键的间隔不超过2秒时退出应用
        if (System.currentTimeMillis() - currentBackPressedTime > 2000) {
            currentBackPressedTime = System.currentTimeMillis();
            showToast(R.string.click_again_text);
        } else {
            AppManager.getInstance().exitApp();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tab index is written before super, so it is saved with the rest of the state.
        outState.putInt("TAG", TAG);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        TAG = savedInstanceState.getInt("TAG");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Sticky, so the latest unread count is delivered as soon as this activity registers. The
     * count is kept so the messages page can show it when selected later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(UnReadSumEvent event) {
        if (event != null) {
            unReadSum = event.getSum();
            //设置消息名称
            bindMessageTitle(unReadSum);
        }
    }

    private void bindMessageTitle(int sum) {
        // Zero or less shows the plain title, 1 to 99 shows the count, and anything larger is
        // capped. For example, 150 gives "(99+)".
        if (sum <= 0) {
            setTitle(getString(R.string.message_text));
        } else if (sum <= 99) {
            setTitle(getString(R.string.message_text) + "(" + sum + ")");
        } else {
            setTitle(getString(R.string.message_text) + "(99+)");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a gain of focus is handled.
        if (!hasFocus) {
            return;
        }
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                boolean is_open = bundle.getBoolean("form_notice_open", false);
                String data = bundle.getString("form_notice_open_data");
                // The intent is cleared before routing, so a later focus gain does not open the
                // notification target again.
                setIntent(null);
                if (is_open) {
                    RouterManager.getInstance().startActivity(mContext, data);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    /**
     * 设置变量ID
     */
    @Override
    public int initVariableId() {
        return 4;
    }


    @Override
    public String[] getPermission() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        };
    }

    @Override
    public void onGranted() {
        // Location listening starts only once the location permissions are granted.
        LocationUtil.getInstance().registerListener(this);
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 is handled. The province is used first, with the city as fallback.
        // Updates stop after the first usable fix.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            String province = aMapLocation.getProvince();
            if (!TextUtils.isEmpty(province)) {
                Constant.localName = province;
            } else {
                Constant.localName = aMapLocation.getCity();
            }
            LocationUtil.getInstance().stop(this);
        }
    }
}
