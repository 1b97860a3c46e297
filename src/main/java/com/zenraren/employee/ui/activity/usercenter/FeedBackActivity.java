/*
 * Feedback screen with an image grid. PictureSelector lets the user pick up to maxImageNum images
 * from the gallery or camera, and tapping a cell opens a full-screen preview. initData builds the
 * adapter and the five-column grid. initEvent then attaches the item listener to that adapter, so
 * it relies on initData having run first. The picker returns through onActivityResult, which swaps
 * in the full new selection and refreshes the grid.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.adapter.mine.FullyGridLayoutManager;
import com.zenraren.employee.adapter.mine.GridImageAdapter;
import com.zenraren.employee.databinding.ActFeedBackBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalmetor.common.base.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends CommonBaseActivity<ActFeedBackBinding> {

    /**
     * Used both as the adapter's selection limit and as the picker's maximum, so both stay equal
     * at 5.
     */
    private int maxImageNum = 5;
    /**
     * On each picker result this is replaced by a new list, not appended to. The new list is then
     * handed to the adapter again, so the activity and the adapter keep sharing one list object.
     */
    private List<LocalMedia> imageList;
    private GridImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.feedback);
        setRightText(R.string.history_feedback);
        setRightTextColor(R.color.common_gray_99);
    }

    @Override
    public void initData() {
        super.initData();
        imageList = new ArrayList<>();
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedBackActivity.this, 5, GridLayoutManager.VERTICAL, false);
        adapter.setList(imageList);
        adapter.setSelectMax(maxImageNum);
        mPageBinding.recycImage.setAdapter(adapter);
        mPageBinding.recycImage.setLayoutManager(manager);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps an empty list from being indexed. The preview opens at the
                // tapped position and receives the whole list for swiping.
                if (imageList.size() > 0) {
                    LocalMedia media = imageList.get(position);
                    PictureSelector.create(FeedBackActivity.this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(position, imageList);
                }
            }
        });
    }

    /**
     * As a field initializer this runs when the activity is constructed, so the listener already
     * exists when initData passes it to the GridImageAdapter constructor.
     */
    private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia(imageList) preselects the current images, so the picker returns the
            // complete new selection. For example, with 2 images chosen and 1 added, 3 come back,
            // which is why the result replaces the list.
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_white_style)//主题样式设置 R.style.picture.white.style
                    .maxSelectNum(maxImageNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false)
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)//是否显示gif图片，默认不显示
                    .openClickSound(false)//是否开启点击声音
                    .selectionMedia(imageList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于 多少kb 的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    imageList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(imageList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
