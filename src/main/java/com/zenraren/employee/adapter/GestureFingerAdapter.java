/*
 * List adapter that shows one switch row per channel app. Each row's on/off state is a boolean in
 * MMKV, keyed by the employee number joined to the app's Android start URI. Tapping the switch
 * first requires that a gesture or fingerprint flag is set, stored under the employee number plus
 * gesture_flg or finger_flg. An item that is off is switched on here, while a tap on an item that
 * is on is handed to the supplied click listener.
 */
package com.zenraren.employee.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.util.List;

public class GestureFingerAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {
    private final LinearLayout.LayoutParams layoutParams;
    BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public GestureFingerAdapter(List<ChannelItem> data, OnItemClickListener onItemClickListener) {
        super(R.layout.item_finger_ges_list, data);
        this.onItemClickListener = onItemClickListener;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.5f));
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelItem item) {
        try {
            SuperTextView itemView = (SuperTextView) helper.getView(R.id.item_view);
            itemView.setLeftString(item.getAppName());
            if (MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + item.getStartUriAndroid(), false)) {
                itemView.setRightIcon(R.mipmap.switch_on_2x);
            } else {
                itemView.setRightIcon(R.mipmap.switch_off_2x);
            }
            // A new listener replaces the old one on every bind, so a recycled row acts for the
            // item it currently shows.
            itemView.getRightIconIV().setOnClickListener(v -> {
                if (MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false)
                        || MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)) {
                    // Item currently off: show the on icon and store the negation of the current
                    // value, which is true.
                    if (!MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + item.getStartUriAndroid(), false)) {
                        if (MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + item.getStartUriAndroid(), false)) {
                            itemView.setRightIcon(R.mipmap.switch_off_2x);
                        } else {
                            itemView.setRightIcon(R.mipmap.switch_on_2x);
                        }
                        MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + item.getStartUriAndroid()
                                , !MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + item.getStartUriAndroid(), false));
                    } else {
                        // Item already on: nothing is stored here, and the listener gets the row's
                        // adapter position at click time.
                        onItemClickListener.onItemClick(GestureFingerAdapter.this, v, helper.getAdapterPosition());
                    }
                } else {
                    // Neither flag is set, so the switch stays as it is and the
                    // gesture_finger_not_setting toast is shown.
                    ToastUtils.show(mContext, R.string.gesture_finger_not_setting);
                }

            });
        } catch (Exception e) {
            // Any exception while binding, such as a failed cast of item_view, is only logged,
            // which can leave the row partly bound.
            LogUtils.i("xx", e.getMessage() + "");
        }

    }
}
