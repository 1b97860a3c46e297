/*
 * Drives the app-module editing screen. Its list holds a top label row, opened app tiles and one
 * "more" row that hosts a nested five-column grid of all modules. A single edit flag, flipped from
 * the label's buttons or by isEdit, controls how both lists look. In edit mode, tapping a grid
 * module inserts it as an opened tile, up to nine, and tapping a tile's state icon removes it and
 * resets the grid entry's enable flag. Outside edit mode, a grid tap saves the module's icon URL
 * and name to MMKV and starts the gesture check before jumping. Changes are reported through
 * OnDragListener.
 */
package com.zenraren.employee.adapter.drag;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.base.BaseDragMultiItemAdapter;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.DrawIconTextView;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

public class AllAppModulesAdapter extends BaseDragMultiItemAdapter<ChannelItem, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 标签布局
     */
    public static final int TOP_LABEL_STATE = 0;
    /**
     * 开启布局
     */
    public static final int OPEN_STATE = 1;
    /**
     * 更多布局
     */
    public static final int MORE_STATE = 4;

    /**
     * Read by every bind and passed to the grid adapter when the more row is bound, so the grid
     * only sees a change after that row is rebound, for example through notifyDataSetChanged.
     */
    private boolean isEdit;
    private OnDragListener listener;
    /**
     * Both hold the views from the most recent bindMoreView call; the click handlers and
     * notifyOpenList act on these, and notifyOpenList does nothing until a more row has been
     * bound.
     */
    private RecyclerView moreRecyclerView;
    private MoreModulesGirdListAdapter mGirdListAdapter;

    /**
     * 第一次加载
     */
    boolean isFirstMeasure = true;
    /**
     * moreRecyclerView的高度
     */
    private int moreRecyclerViewHeight;

    /**
     * Registers one layout per item type and routes this list's own child clicks back to
     * onItemChildClick.
     */
    public AllAppModulesAdapter(List<ChannelItem> data, boolean isEdit) {
        super(data);
        this.isEdit = isEdit;
        addItemType(TOP_LABEL_STATE, R.layout.item_all_label_layout);
        addItemType(OPEN_STATE, R.layout.item_all_open_layout);
        addItemType(MORE_STATE, R.layout.item_all_more_layout);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelItem item) {
        switch (item.getItemType()) {
            case OPEN_STATE:
                bindOpenViewHolder(helper, item);
                break;
            case TOP_LABEL_STATE:
                helper.addOnClickListener(R.id.tv_edit);
                initTopLabel(helper, item);

                break;
            case MORE_STATE:
                bindMoreView(helper, item);
                break;


        }
    }
    /**
     *开启布局
     * @param helper
     * @param item
     */
    private void bindOpenViewHolder(BaseViewHolder helper, ChannelItem item) {
        helper.setBackgroundRes(R.id.ll_con, isEdit ? R.drawable.gray_r3dp_shape : R.color.app_home_white);
        helper.setVisible(R.id.iv_state, isEdit);
        helper.setText(R.id.tv_name, item.getAppName());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        GlideUtils.load(mContext, UserUtils.getImgUrl(item.getAppUrl()), R.mipmap.img_default_small, DensityUtil.dp2px(50.0f), ivIcon);
        helper.addOnClickListener(R.id.iv_state);
    }

    /**
     * 顶部label
     *
     * @param helper
     * @param item
     */
    private void initTopLabel(BaseViewHolder helper, ChannelItem item) {
        // Assumes at least two items. The label collapses to zero height whenever index 1 is not
        // an opened tile, so [label, more] hides it and [label, tile, more] shows it.
        if (OPEN_STATE != getData().get(1).getItemType()) {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        // The two label variants swap with edit mode.
        helper.setVisible(R.id.ll_top_label, !isEdit);
        helper.setVisible(R.id.tv_top_label, isEdit);
    }

    /**
     * 更多布局
     *
     * @param helper
     * @param item
     */
    private void bindMoreView(BaseViewHolder helper, ChannelItem item) {
        helper.addOnClickListener(R.id.tv_more_title);
        // Each rebind of the more row replaces the grid adapter and adds another layout listener
        // to the view.
        moreRecyclerView = helper.getView(R.id.recycler_more_view);
        moreRecyclerView.setFocusableInTouchMode(false);

        moreRecyclerView.requestFocus();

        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        moreRecyclerView.setLayoutManager(manager);

        mGirdListAdapter = new MoreModulesGirdListAdapter(isEdit, item.getMoreItemList());
        moreRecyclerView.setAdapter(mGirdListAdapter);

        // Label entries span all five columns and module cells span one. The lookup reads
        // item.getMoreItemList(), the same list the grid adapter was given.
        mGirdListAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (item.getMoreItemList().get(position).getItemType() != MoreModulesGirdListAdapter.GRID_LAYOUT) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        mGirdListAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (AntiShakeUtils.isInvalidClick(view1)) {
                return;
            }
             if (isEdit) {
                ChannelItem data = (ChannelItem) adapter1.getData().get(position);
                if (!data.isEnable()) {
                    // Counts opened tiles in the outer list; with nine already opened, a tenth tap
                    // only shows the limit toast and nothing changes.
                    int openModelNum = 0;
                    for(ChannelItem channelItem : getData()){
                        if(channelItem.getItemType()==OPEN_STATE){
                            openModelNum++;
                        }
                    }
                    if(openModelNum >= 9){
                        ToastUtils.show(mContext,R.string.max_chose_app_text);
                        return;
                    }
                    // The same object now sits in both lists. Its new type OPEN_STATE equals
                    // GRID_LAYOUT (1), so it still renders as a cell in the grid, now with the
                    // enabled icon.
                    data.setEnable(true);
                    mGirdListAdapter.setData(position,data);
                    data.setItemType(OPEN_STATE);
                    data.setSpanSize(1);
                    if(listener!=null){
                        listener.onOpenListChange(AllAppModulesAdapter.OPEN_STATE);
                    }
                    // Inserts at index OPEN_STATE, that is index 1 right after the label, so the
                    // newest tile comes first. The listener has already been told before this
                    // insert.
                    addData(OPEN_STATE,data);
                }
            }else {
                ChannelItem data = (ChannelItem) adapter1.getData().get(position);
                // Only modules with the icon enabled can open; others show their message when one
                // is set.
                if (data.isIconEnable()) {
                    MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_img_url", UserUtils.getImgUrl(data.getAppUrl()));
                    MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_title", data.getAppName());
                    GestureFingerListenerManager.getInstance(mContext).setGestureFingerListener(new MyGestureFingerListener((Activity) mContext, data));
                    GestureFingerUtils.checkJump(mContext, data);

                } else {
                    if (!TextUtils.isEmpty(data.getMessage()))
                        ToastUtils.show(mContext, data.getMessage());
                }
            }

        });
        //moreRecyclerView隐藏时后会重新计算高度 isFirstMeasure控制只测量第一次
        moreRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on the first layout in any case, but the flag is cleared
                // only when a positive height was read, so a zero height lets the next bind's
                // listener try again.
                if (isFirstMeasure) {
                    moreRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    moreRecyclerViewHeight = moreRecyclerView.getHeight();
                    if (moreRecyclerViewHeight > 0) {
                        isFirstMeasure = false;
                    }
                }
            }
        });
    }

    /*
        编辑或者取消编辑操作
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.tv_all_module || view.getId() == R.id.tv_edit) {
            isEdit = !isEdit;
            // onEdit is called without a null check, so setOnDragListener must have been called
            // before either toggle is clicked.
            listener.onEdit(isEdit);
            notifyDataSetChanged();

        }
        if (view.getId() == R.id.tv_more_title) {
            DrawIconTextView tv_more_title = (DrawIconTextView) view;
            tv_more_title.setDrawAnimation(true);
            // Toggles the grid: from a height of 300 it animates to 0, and from 0 it animates back
            // to the saved moreRecyclerViewHeight.
            setMoreRecyclerViewAnimator(moreRecyclerView, moreRecyclerView.getHeight(), moreRecyclerView.getHeight() == 0 ? moreRecyclerViewHeight : 0);
        }
        if (view.getId() == R.id.iv_state) {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            if (isEdit) {
                // Read before removal so the grid entry with the same identity can be found
                // afterwards.
                ChannelItem data = getData().get(position);
                remove(position);
                adapter.notifyDataSetChanged();
                if(listener != null){
                    // After removal, index 1 tells whether any opened tile is left, and the
                    // listener gets OPEN_STATE or TOP_LABEL_STATE to match.
                    if(getData().get(1).getItemType()==OPEN_STATE){
                        listener.onOpenListChange(AllAppModulesAdapter.OPEN_STATE);
                    }else{
                        listener.onOpenListChange(AllAppModulesAdapter.TOP_LABEL_STATE);
                    }
                }
                List<ChannelItem> datas = mGirdListAdapter.getData();

                // Matching uses equals, and each match is set to enable=false so the grid shows it
                // as addable again.
                for (int i = 0; i < datas.size(); i++) {
                    ChannelItem channelItem = datas.get(i);
                    if (channelItem != null) {
                        if (channelItem.equals(data)) {
                            datas.get(i).setEnable(false);
                            mGirdListAdapter.setData(datas.indexOf(datas.get(i)), datas.get(i));
                        }
                    }
                }

            }
        }
    }

    /**
     * 将view的高度从startHeight动画过渡到endHeight
     */
    private void setMoreRecyclerViewAnimator(View view, int startHeight, int endHeight) {
        // Runs for 200 ms and writes the animated value into the view's height on each frame,
        // which forces a relayout.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) valueAnimator.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Sets the mode from outside and rebinds every row, which also rebuilds the grid adapter with
     * the new flag.
     */
    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
    /**
     *
     * @param isFreeze
     *           当isFreeze为ture进行初始化
     */

    public  void  notifyOpenList(boolean isFreeze){
        if(isFreeze){
            if ( mGirdListAdapter!=null){
                // Every opened tile is removed through the iterator, which allows removal during
                // the scan of getData(), and each matching grid entry is reset to enable=false.
                Iterator<ChannelItem> it = getData().iterator();
                List<ChannelItem> datas = mGirdListAdapter.getData();
                while(it.hasNext()){
                    ChannelItem  channelItem = it.next();
                    if (channelItem.getItemType() == OPEN_STATE){
                        if(datas.contains(channelItem)){
                            int  p=datas.indexOf(channelItem);
                            //将中间的数据变回可点击状态
                            datas.get(p).setEnable(false);
                            mGirdListAdapter.setData(datas.indexOf(datas.get(p)), datas.get(p));

                        }
                        it.remove();

                    }
                }
                if (listener != null) {
                    // Needs at least two items to remain after the tiles are removed.
                    if (getData().get(1).getItemType() == OPEN_STATE) {
                        listener.onOpenListChange(AllAppModulesAdapter.OPEN_STATE);
                    } else {
                        listener.onOpenListChange(AllAppModulesAdapter.TOP_LABEL_STATE);
                    }
                }
                notifyDataSetChanged();

            }
        }

    }


    public void setOnDragListener(OnDragListener listener) {
        this.listener = listener;
    }

    /**
     * onEdit gets the new mode. onOpenListChange gets OPEN_STATE or TOP_LABEL_STATE, not a list
     * position.
     */
    public interface OnDragListener {
        void onEdit(boolean isEdit);

        void onOpenListChange(int position);
    }
}
