/*
 * First-run guide that plays three images in a banner and closes itself when the countdown reaches
 * delay, when llReturn is tapped, or on back. Every exit goes through back(), which sets is_guide
 * to false in MMKV and returns RESULT_OK. onDestroy disposes the countdown subscription.
 */
package com.zenraren.employee.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenraren.banner.holder.MZViewHolder;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActGuideBinding;
import com.zenraren.employee.utils.RxJavaUtils;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.MMKVUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity  extends CommonBaseActivity<ActGuideBinding> {
    private Disposable disposable;
    private List<Integer> mList = new ArrayList<>();
    /**
     * Countdown length in ticks; the label shows delay minus the tick value.
     */
    private int delay = 5;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBarView.setVisibility(View.GONE);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mList.add(R.mipmap.guid01);
        mList.add(R.mipmap.guid02);
        mList.add(R.mipmap.guid03);

        initBanner(mList);

        // Each tick shows the remaining count, e.g. tick 2 shows 3S and tick 5 shows 0S, and the
        // tick equal to delay closes the guide.
        this.disposable = RxJavaUtils.intervalRange(delay, aLong -> {

            mPageBinding.tvReturn.setText((delay - aLong) + "S");

            if (aLong == delay) {

                back();
            }

        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.llReturn.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                back();
            }
        });
    }

    private void initBanner(List<Integer> links) {

        mPageBinding.banner.setPages(links, () -> new ViewPagerHolder());

        mPageBinding.banner.getAdapter().setPageClickListener((view, position) -> {

        });

        //开始轮播
        mPageBinding.banner.start();
    }

    public class ViewPagerHolder implements MZViewHolder<Integer> {

        @Override
        public View createView(Context context) {
            //返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.normal_banner_item, null);
            return view;
        }

        @Override
        public void onBind(Context context, View view, int position, Integer data) {
            //数据绑定
            ImageView mImageView = (ImageView) view.findViewById(R.id.normal_banner_image);
            // The page data is a drawable resource id, which Glide loads straight into the item's
            // image view.
            Glide.with((Context) GuideActivity.this.mContext).load(data).into(mImageView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * Sets is_guide to false, reports RESULT_OK and finishes; onBackPressed calls it after the
     * default back has already run.
     */
    private void back() {
        MMKVUtils.getInstance(EmployeeApplication.getContext()).putBoolean("is_guide", false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so its callback cannot call back() or touch views after
        // destruction.
        if (this.disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }
}
