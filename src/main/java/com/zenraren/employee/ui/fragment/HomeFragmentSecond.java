/*
 * Builds the home tab from HomeViewModel's observable fields and from EventBus events. lazyLoad
 * and each pull-down call loadData, which starts four view-model loads; their results come back
 * through callbacks on mStatus, mFamousQuotation and mHomeMessageList, while the plugin list
 * arrives in bindPlugins. Banner, buoy and popup come from the BannerEvent, the avatar from a
 * sticky UserModel, and the other events refetch only the parts they affect. A pull is ended by
 * finishRefresh, called either by the first non-loading status or by the refreshTimeout timer,
 * whichever comes first; the later call then finds nothing to do.
 */
package com.zenraren.employee.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenraren.banner.holder.MZViewHolder;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.homenew.GridListAdapter;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.databinding.FragHomeSecondBinding;
import com.zenraren.employee.event.BannerEvent;
import com.zenraren.employee.event.HomeFragmentEvent;
import com.zenraren.employee.event.MessageSecondEvent;
import com.zenraren.employee.event.ModuleEvent;
import com.zenraren.employee.interf.OnListChangedCallbackImpl;
import com.zenraren.employee.model.BannerModel;
import com.zenraren.employee.model.HomeMessageModel;
import com.zenraren.employee.model.HomePluginModel;
import com.zenraren.employee.model.UserModel;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.dialog.HomeBannerDialog;
import com.zenraren.employee.utils.RxJavaUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.HomeClassicsHeaderLottieView;
import com.zenraren.employee.viewmodel.HomeViewModel;
import com.zenraren.employee.webview.WebViewActivity;
import com.jalmetor.common.base.CommonMvvMFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab: avatar and quote, the banner, the usual-app tiles (with the trailing "all" tile),
 * home messages, the plugin sections (course, recruitment, data centre) the server lists, the
 * floating buoy and a once-per-banner popup. Pulling the page down reloads everything.
 */
public class HomeFragmentSecond extends CommonMvvMFragment<FragHomeSecondBinding, HomeViewModel> {

    /**
     * Built over viewModel.mChannelItemList in initView; after each load, the status callback
     * hands it the same list again with setNewData.
     */
    private GridListAdapter mGridAdapter;
    /**
     * Ends a pull-to-refresh that got no status back (a failed request sets none).
     */
    private Disposable refreshTimeout;
    /**
     * Held per fragment instance, so the popup shows at most once while this fragment lives, even
     * if BannerEvent arrives repeatedly; a new instance may show it again.
     */
    private boolean popupShown = false;

    public static HomeFragmentSecond newInstance() {
        return new HomeFragmentSecond();
    }

    @Override
    public HomeViewModel initViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPageBinding.recyclerViewApp.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mGridAdapter = new GridListAdapter(getActivity(), viewModel.mChannelItemList);
        mPageBinding.recyclerViewApp.setAdapter(mGridAdapter);

        // No banner pictures until the banner event brings some.
        mPageBinding.banner.setVisibility(View.GONE);
        mPageBinding.indicator.setVisibility(View.GONE);

        mPageBinding.tvDes.setText(R.string.welcome_to_red_lion_house_text);
        // Draws the avatar cached under "user_head" straight away, falling back to an empty string
        // with R.mipmap.user_profile as the placeholder, until a UserModel event with a photo
        // replaces it.
        bindHead(MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_head", ""));

        mPageBinding.classicsHeader.bindNestedScrollView(mPageBinding.scrollView, mPageBinding.llTop1);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.classicsHeader.setOnScrollTouchListener(new HomeClassicsHeaderLottieView.OnScrollTouchListener() {
            @Override
            public void onRefreshEnd() {
            }

            @Override
            public void onScrollUp() {
                // Each pull reloads everything and restarts the fallback timer; disposing the
                // earlier timer keeps it from ending this newer pull early.
                loadData();
                if (refreshTimeout != null && !refreshTimeout.isDisposed()) {
                    refreshTimeout.dispose();
                }
                refreshTimeout = RxJavaUtils.timer(5, aLong -> finishRefresh());
            }
        });

        viewModel.mStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Success and Empty both redraw the tiles; Empty leaves only the "all" tile.
                mGridAdapter.setNewData(viewModel.mChannelItemList);
                // Any status other than Loading ends the pull; outside a pull, finishRefresh
                // changes nothing.
                if (((ObservableField) sender).get() != BaseViewModel.Status.Loading) {
                    finishRefresh();
                }
            }
        });

        viewModel.mFamousQuotation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A null or empty quote leaves the current text in place, which at first is the
                // welcome string set in initView.
                if (!TextUtils.isEmpty(viewModel.mFamousQuotation.get())) {
                    mPageBinding.tvDes.setText(viewModel.mFamousQuotation.get());
                }
            }
        });

        viewModel.mHomeMessageList.addOnListChangedCallback(new OnListChangedCallbackImpl<ObservableList<HomeMessageModel>>() {
            // Only whole-list changes, insertions and removals are overridden here, and each one
            // redraws the whole message view from the full list rather than just the changed
            // range.
            @Override
            public void onChanged(ObservableList<HomeMessageModel> sender) {
                super.onChanged(sender);
                mPageBinding.homeMessageItemView.bindMessageData(viewModel.mHomeMessageList);
            }

            @Override
            public void onItemRangeInserted(ObservableList<HomeMessageModel> sender, int positionStart, int itemCount) {
                super.onItemRangeInserted(sender, positionStart, itemCount);
                mPageBinding.homeMessageItemView.bindMessageData(viewModel.mHomeMessageList);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<HomeMessageModel> sender, int positionStart, int itemCount) {
                super.onItemRangeRemoved(sender, positionStart, itemCount);
                mPageBinding.homeMessageItemView.bindMessageData(viewModel.mHomeMessageList);
            }
        });

        // The messages sit on the third page of the main pager, behind bottom tab 3.
        mPageBinding.homeMessageItemView.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Guards against a host activity other than MainActivity; with any other host the
                // tap does nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).switchFragment(3);
                }
            }
        });

        // Closing the buoy empties its list, which hides it.
        mPageBinding.dragInclude.ivDragClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                viewModel.homeBuoy.clear();
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Runs the same four loads as a pull, but without starting the refresh timer.
        loadData();
    }

    private void loadData() {
        viewModel.getList();
        viewModel.getListUnReadMessage();
        viewModel.getFamousQuotation();
        // Unlike the other three calls, this one is given a callback, so the plugin list arrives
        // in bindPlugins.
        viewModel.getPluginList(this::bindPlugins);
    }

    private void finishRefresh() {
        // Disposing first means that a status arriving before the timer stops the timer from
        // firing later.
        if (refreshTimeout != null && !refreshTimeout.isDisposed()) {
            refreshTimeout.dispose();
        }
        // mPageBinding is checked because the timer can fire after the view is gone; the state
        // check makes calls outside a pull, such as status changes caused by events, leave the
        // header alone.
        if (mPageBinding != null && mPageBinding.classicsHeader.getRefreshState() == HomeClassicsHeaderLottieView.RefreshState.REFRESHING.getValue()) {
            mPageBinding.classicsHeader.setRefreshState(HomeClassicsHeaderLottieView.RefreshState.REFRESHED);
        }
    }

    /**
     * Shows the sections the server lists and hides the others; each section loads from the
     * plugin's url and hides itself again when it gets no data.
     */
    private void bindPlugins(List<HomePluginModel> plugins) {
        // The reply may arrive after the view is gone.
        if (mPageBinding == null) {
            return;
        }
        // Each flag turns on when any plugin of that type is listed; a type listed twice loads
        // twice, and its flag simply stays true.
        boolean course = false, recruit = false, dataCenter = false;
        // A null list leaves all three flags false, which hides every section.
        if (plugins != null) {
            for (HomePluginModel plugin : plugins) {
                if (Constant.COURSE_FORECAST.equals(plugin.getType())) {
                    course = true;
                    // The course and recruitment sections report through a callback whether they
                    // got data and hide themselves on false; the data section takes no callback
                    // and keeps the visibility set below.
                    mPageBinding.homeCourseLayout.loadData(plugin.getUrl(), show ->
                            mPageBinding.homeCourseLayout.setVisibility(show ? View.VISIBLE : View.GONE));
                } else if (Constant.RECRUITMENT.equals(plugin.getType())) {
                    recruit = true;
                    mPageBinding.homeRecruitLayout.loadData(plugin.getUrl(), show ->
                            mPageBinding.homeRecruitLayout.setVisibility(show ? View.VISIBLE : View.GONE));
                } else if (Constant.DATA_CENTER.equals(plugin.getType())) {
                    dataCenter = true;
                    mPageBinding.homeDataLayout.loadData(plugin.getUrl());
                }
            }
        }
        // For example, plugins [course, data] show those two sections and hide recruitment, even
        // if it was showing after an earlier load.
        mPageBinding.homeCourseLayout.setVisibility(course ? View.VISIBLE : View.GONE);
        mPageBinding.homeRecruitLayout.setVisibility(recruit ? View.VISIBLE : View.GONE);
        mPageBinding.homeDataLayout.setVisibility(dataCenter ? View.VISIBLE : View.GONE);
    }

    /**
     * The banner request of the main screen: banner pictures, the floating buoy and, once, the
     * popup advert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(BannerEvent event) {
        BannerModel model = event.getModel();
        // The binding may be null when the event arrives, and a null model carries nothing to
        // show.
        if (model == null || mPageBinding == null) {
            return;
        }
        bindBanner(model.getHomeBanner());

        // Cleared first so that a reply without a buoy hides the previous one; only the first buoy
        // of the list is ever shown.
        viewModel.homeBuoy.clear();
        if (model.getHomeBuoy() != null && model.getHomeBuoy().size() > 0) {
            BannerModel.BannerBean buoy = model.getHomeBuoy().get(0);
            viewModel.homeBuoy.add(buoy);
            // The binding gives the buoy a tap that only opens its link; this one also records the click.
            mPageBinding.executePendingBindings();
            mPageBinding.dragInclude.dragView.setOnDragClickListener(v -> {
                // Records the click with true for the buoy; the popup below passes false.
                viewModel.addRecord(buoy.getId(), true);
                openLink(buoy.getPicLink());
            });
        }

        List<BannerModel.BannerBean> popups = model.getHomePopup();
        // Shows only the first popup, only once, and only while the fragment still has an activity
        // to build the dialog against.
        if (!popupShown && popups != null && popups.size() > 0 && getActivity() != null) {
            popupShown = true;
            BannerModel.BannerBean popup = popups.get(0);
            new HomeBannerDialog.Builder()
                    .setPicUrl(UserUtils.getImgUrl(popup.getPicUrl()))
                    .setSingleDialogClick((v, dialogFragment) -> {
                        viewModel.addRecord(popup.getId(), false);
                        openLink(popup.getPicLink());
                    })
                    .setWidthScale(0.8f)
                    .build()
                    .show(getChildFragmentManager());
        }
    }

    private void bindBanner(List<BannerModel.BannerBean> banners) {
        // Null and empty lists both hide the banner and its indicator, so stale pictures from an
        // earlier event disappear.
        boolean show = banners != null && banners.size() > 0;
        mPageBinding.banner.setVisibility(show ? View.VISIBLE : View.GONE);
        mPageBinding.indicator.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        mPageBinding.banner.setPages(banners, BannerViewHolder::new);
        mPageBinding.indicator.attachToViewPager(mPageBinding.banner.getViewPager());
        // The position indexes the same list passed to setPages; for example, tapping the third
        // page opens the link of banners.get(2).
        mPageBinding.banner.getAdapter().setPageClickListener((view, position) -> openLink(banners.get(position).getPicLink()));
        mPageBinding.banner.start();
    }

    private void openLink(String link) {
        // A banner, buoy or popup without a link does nothing when tapped.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(WebViewActivity.URL, link);
        startActivity(WebViewActivity.class, bundle);
    }

    private void bindHead(String photoUrl) {
        // The avatar URL passes through UserUtils.getImgUrl first, with R.mipmap.user_profile as
        // the placeholder.
        GlideUtils.loadCircle(EmployeeApplication.getContext(), UserUtils.getImgUrl(photoUrl), R.mipmap.user_profile, mPageBinding.ivHead);
    }

    /**
     * Sticky: the user info fetched by the main screen brings the current avatar.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(UserModel model) {
        // An empty photo URL keeps the avatar already shown instead of blanking it; being sticky,
        // a UserModel posted before registration is still delivered.
        if (model != null && mPageBinding != null && !TextUtils.isEmpty(model.getPhotoUrl())) {
            bindHead(model.getPhotoUrl());
        }
    }

    /**
     * Back on the home tab: tiles and messages may have changed meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(HomeFragmentEvent event) {
        // Refreshes only the tiles and unread messages; the quote, plugins and banner keep their
        // last state.
        viewModel.getList();
        viewModel.getListUnReadMessage();
    }

    /**
     * The usual apps were edited, or a module page was closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(ModuleEvent event) {
        // Only the tiles are affected, so only getList runs.
        viewModel.getList();
    }

    /**
     * All messages were marked read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageSecondEvent event) {
        viewModel.getListUnReadMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otherwise the refresh timer outlives the view; disposing it here stops a late
        // finishRefresh call.
        if (refreshTimeout != null && !refreshTimeout.isDisposed()) {
            refreshTimeout.dispose();
        }
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_second;
    }

    /**
     * One banner page: the picture, cropped to the page.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerModel.BannerBean> {

        @Override
        public View createView(Context context) {
            ImageView imageView = new ImageView(context);
            // CENTER_CROP fills the page and trims the overflow, so pictures of any ratio show
            // without empty bands.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, View view, int position, BannerModel.BannerBean data) {
            // img_default_small is the placeholder, and the URL passes through UserUtils.getImgUrl
            // like every other picture in this file.
            GlideUtils.load(context, UserUtils.getImgUrl(data.getPicUrl()), R.mipmap.img_default_small, (ImageView) view);
        }
    }
}
