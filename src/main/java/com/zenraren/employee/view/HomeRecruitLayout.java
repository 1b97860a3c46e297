/*
 * A recruitment section that loads a HomeRecruitModel over HTTP, shows its job list as an
 * auto-playing banner with a page indicator, and opens a page when a banner page or the tip text
 * is tapped. loadData keeps the parsed model in recruitModel. The tip-text handler reads the
 * model's index jump parameter, while banner clicks use each job's detail jump parameter. Both
 * click paths turn the router data into a ChannelItem, register a gesture-finger listener for the
 * current activity and call GestureFingerUtils.checkJump. ViewPagerHolder inflates and fills each
 * banner page.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.banner.holder.MZViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.HomeRecruitLayoutBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.HomeRecruitModel;
import com.zenraren.employee.model.RouterModel;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.manager.AppManager;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class HomeRecruitLayout extends LinearLayout {
    private HomeRecruitLayoutBinding layoutBinding;
    /**
     * Written by loadData on success and read by the tip-text click. It stays null until a
     * response parses, and until then that click does nothing.
     */
    private HomeRecruitModel recruitModel;

    public HomeRecruitLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeRecruitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeRecruitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_recruit_layout, this, false);
        addView(layoutBinding.getRoot());
        // The tip text opens the page given by the model's index jump parameter. It does nothing
        // when no model has loaded or the parameter is absent.
        layoutBinding.tvTips.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (recruitModel != null) {
                    RouterModel routerModel = recruitModel.getIndexJumpParam();
                    if (routerModel == null) {
                        return;
                    }
                    // The RouterModel is copied into a ChannelItem by a JSON round trip, which
                    // keeps only the fields whose names match.
                    ChannelItem channelItem = JSON.parseObject(JSON.toJSONString(routerModel), ChannelItem.class);
                    GestureFingerListenerManager.getInstance(getContext())
                            .setGestureFingerListener(new MyGestureFingerListener(AppManager.getInstance().getCurrent(), channelItem));
                    GestureFingerUtils.checkJump(getContext(), channelItem);
                }
            }
        });
    }

    /**
     * Reads the object under "data". recruitModel is stored before the list is checked, so the tip
     * link works even when onData(false) is reported for an empty list. Parse errors also report
     * onData(false).
     */
    public void loadData(String url, OnCourseListener onCourseListener) {
        // The body is taken as a raw String because only its "data" object is parsed into
        // HomeRecruitModel.
        HttpUtils.getInstance().doGet(url, null, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(@Nullable String result) {
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String json = jsonObject.getString("data");
                    recruitModel = JSON.parseObject(json, HomeRecruitModel.class);
                    // A null model, a missing job list or an empty job list all report false
                    // before anything is bound, so the banner keeps its earlier pages.
                    if (recruitModel == null || recruitModel.getRecruitmentList() == null || recruitModel.getRecruitmentList().size() <= 0) {
                        onCourseListener.onData(false);
                        return;
                    }
                    bindData(recruitModel.getRecruitmentList());
                } catch (Exception e) {
                    onCourseListener.onData(false);
                }
            }
        });
    }

    /**
     * Pages are set first, then the indicator is attached to the banner's ViewPager, then autoplay
     * starts. The click listener goes on the adapter that setPages created. Each page is built
     * through a new ViewPagerHolder.
     */
    private void bindData(List<HomeRecruitModel.RecruitModel> models) {
        layoutBinding.mzBanner.setPages(models, ViewPagerHolder::new);
        layoutBinding.indicator.attachToViewPager(layoutBinding.mzBanner.getViewPager());
        layoutBinding.mzBanner.start();
        layoutBinding.mzBanner.getAdapter().setPageClickListener((view, position) -> {
            // position indexes the same models list that was passed to setPages, so a click maps
            // back to the job shown on that page.
            HomeRecruitModel.RecruitModel model = models.get(position);
            if (model == null) {
                return;
            }
            RouterModel routerModel = model.getDetailJumpParam();
            if (routerModel == null) {
                return;
            }
            // Query goes on a copy so repeated clicks don't keep appending to the model's path
            ChannelItem channelItem = JSON.parseObject(JSON.toJSONString(routerModel), ChannelItem.class);
            // The id and buttonShow are added as query parameters: id 7 with buttonShow 1 gives
            // "<path>?id=7&buttonShow=1".
            channelItem.setRedirectPath(channelItem.getRedirectPath() + "?id=" + model.getId() + "&buttonShow=" + model.getButtonShow());
            GestureFingerListenerManager.getInstance(getContext())
                    .setGestureFingerListener(new MyGestureFingerListener(AppManager.getInstance().getCurrent(), channelItem));
            GestureFingerUtils.checkJump(getContext(), channelItem);
        });
    }

    public interface OnCourseListener {
        public void onData(boolean show);
    }

    /**
     * Static, so it holds no reference to the layout. Each instance only inflates and fills a
     * single page.
     */
    public static class ViewPagerHolder implements MZViewHolder<HomeRecruitModel.RecruitModel> {

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the banner decides how the page is laid out.
            View bannerView = LayoutInflater.from(context).inflate(R.layout.item_recruit_layout, null);
            return bannerView;
        }

        @Override
        public void onBind(Context context, View view, int position, HomeRecruitModel.RecruitModel data) {
            TextView txtTitle = view.findViewById(R.id.tv_title);
            TextView tvJobPosition = view.findViewById(R.id.tv_job_position);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvCompany = view.findViewById(R.id.tv_company);
            TextView tvDepart = view.findViewById(R.id.tv_depart);
            TextView tvAddress = view.findViewById(R.id.tv_address);
            TextView tvPosition = view.findViewById(R.id.tv_position);
            TextView tvEndTime = view.findViewById(R.id.tv_end_time);
            ImageView ivState = view.findViewById(R.id.iv_state);

            txtTitle.setText(data.getTakeJobApplications());
            tvJobPosition.setText(data.getRemuneration());
            tvTime.setText(data.getReleaseTime());
            tvCompany.setText(data.getCompanyName());
            tvDepart.setText(data.getDepartment());
            tvAddress.setText(data.getAddress());
            tvPosition.setText(data.getEducationRequire());
            tvEndTime.setText(data.getSignUpEndtime());
            // TextUtils.equals treats a null status as unequal, so the state image shows only when
            // the status is exactly "5".
            ivState.setVisibility(TextUtils.equals("5", data.getStatus()) ? VISIBLE : GONE);
        }
    }
}
