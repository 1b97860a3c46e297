/*
 * Shows a grid of channel tiles followed by one extra trailing "all" tile, so the adapter always
 * reports one more position than the list holds. Binding and click handling both compare the
 * holder's current adapter position with getItemCount() - 1 to decide whether it is a real channel
 * or the trailing tile. Tapping an enabled channel records its image URL and title in MMKV,
 * registers a gesture listener and then hands the item to GestureFingerUtils.checkJump. Tapping a
 * disabled channel shows its message as a toast. The trailing tile opens AllAppModulesActivity
 * with the whole list.
 */
package com.zenraren.employee.adapter.homenew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.listener.MyGestureFingerListener;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.ui.activity.AllAppModulesActivity;
import com.zenraren.employee.utils.AntiShakeUtils;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.GestureFingerUtils;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.IntentUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.util.ArrayList;

public class GridListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * May be null when the constructor receives null; getItemCount and the "all" click branch both
     * handle that case.
     */
    private ArrayList<ChannelItem> mList;
    private Context context;

    public GridListAdapter(Context mContext, ArrayList<ChannelItem> channelList) {
        mList = channelList;
        context = mContext;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_layout_new, null);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        try {
            // Positions below the last are backed by mList; the last position is the "all" tile.
            if (helper.getAdapterPosition() < getItemCount() - 1) {
                String toDoCount = mList.get(helper.getAdapterPosition()).getToDoCount();
                Integer num = 0;
                if (!TextUtils.isEmpty(toDoCount)) {
                    // A non-numeric count throws NumberFormatException here, which the outer catch
                    // swallows and leaves the row only partly bound.
                    num = Integer.valueOf(toDoCount);
                }
                // The badge is visible only when the count is positive, so an empty or "0" count
                // hides it.
                helper.setGone(R.id.tv_num,num > 0);
                GlideUtils.load(context, UserUtils.getImgUrl(mList.get(helper.getAdapterPosition()).getAppUrl()), R.mipmap.img_default_small, DensityUtil.dp2px(50), (ImageView) helper.getView(R.id.iv_icon));
                // Counts above 99 are capped in the badge text: 150 shows "99+", while 5 shows
                // "5".
                helper.setText(R.id.tv_name, mList.get(helper.getAdapterPosition()).getAppName())
                        .setText(R.id.tv_num, num > 99 ? "99+" : num + "");
            } else {
                // Both branches set the icon and name, because a recycled holder may still show a
                // previous channel's content.
                GlideUtils.load(context, R.mipmap.more_icon, R.mipmap.img_default_small, DensityUtil.dp2px(50), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, R.string.all);
            }

            helper.itemView.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) return;
                try {
                    // The position is read again at click time rather than captured at bind time,
                    // so a tap after the data has changed still maps to the current row.
                    if (helper.getAdapterPosition() < getItemCount() - 1) { //防止点击位置超出集合
                        final ChannelItem channelItem = mList.get(helper.getAdapterPosition());
                        if (channelItem.isIconEnable()) {
                            // These two keys are written before the jump, so whatever checkJump
                            // opens can already read the image URL and title.
                            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_img_url", UserUtils.getImgUrl(channelItem.getAppUrl()));
                            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("uni_title", channelItem.getAppName());
                            // The listener is registered before checkJump runs. The context must
                            // be an Activity because of this cast.
                            GestureFingerListenerManager.getInstance(context).setGestureFingerListener(new MyGestureFingerListener((Activity)context, channelItem));
                            GestureFingerUtils.checkJump(context, channelItem);
                        } else {
                            ToastUtils.show(AppManager.getInstance().getCurrent(), channelItem.getMessage());
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // An empty list is sent instead of null, so the receiving activity always
                        // gets a list under "list".
                        ArrayList<ChannelItem> list = mList == null ? new ArrayList<ChannelItem>() : mList;
                        bundle.putParcelableArrayList("list", list);
                        IntentUtils.startActivity(AppManager.getInstance().getCurrent(), AllAppModulesActivity.class, bundle);
                    }
                }catch (Exception e){

                }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the "all" tile, so a null or empty list still shows a single tile.
        return mList != null ? mList.size() + 1 : 1;
    }

    public void setNewData(ArrayList<ChannelItem> channelList) {
        // Null becomes an empty list, and the whole grid is redrawn because any row may have
        // changed.
        mList = channelList == null ? new ArrayList<>() : channelList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
