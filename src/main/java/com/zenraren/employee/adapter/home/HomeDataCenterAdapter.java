/*
 * Binds HomeDataCenterModel.DataSourceBean entries into item_home_data_center_layout tiles whose
 * colour and fallback captions are chosen by adapter position, not by anything in the item. Each
 * bind first writes the two value fields. Then one switch branch sets their shared colour and
 * fills tv_record and tv_date_tips, preferring the item's own dataDesc and compareDate and falling
 * back to string resources. Null entries in the data list are accepted and show "--" values with
 * the fallback captions.
 */
package com.zenraren.employee.adapter.home;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.HomeDataCenterModel;

import java.util.List;

public class HomeDataCenterAdapter extends BaseQuickAdapter<HomeDataCenterModel.DataSourceBean, BaseViewHolder> {

    public HomeDataCenterAdapter(List<HomeDataCenterModel.DataSourceBean> data) {
        super(R.layout.item_home_data_center_layout, data);
    }

    /**
     * The position is read from the holder on every bind, so moving an item changes its colour and
     * captions even when its data is unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeDataCenterModel.DataSourceBean item) {

        // A null entry sets both value fields to "--" instead of reaching the getters below.
        if(item==null){
            helper.setText(R.id.tv_d_value, "--").setText(R.id.tv_title, "--");
        }else {
            // compareNum is shown as-is unless null or empty. dataNum is shown only when positive,
            // so 1250 shows "1250" while 0 or -3 shows "--".
            helper.setText(R.id.tv_d_value,TextUtils.isEmpty(item.getCompareNum())?"--" :item.getCompareNum())
                    .setText(R.id.tv_title,item.getDataNum()<= 0?"--": item.getDataNum() + "");
        }
        // Positions pair up by caption: 0 and 1 fall back to sales_volume_text, 2 and 3 to
        // ex_factory_price_text, 4 and 5 to production_of_cement_text, and 6 and 7 to
        // clinker_output_text. Within each pair the even position falls back to
        // compared_with_last_day_text and the odd one to last_month_text, and every position has
        // its own colour.
        switch (helper.getAdapterPosition()) {
            // Though written first, default runs only when no case matches. It styles position 0
            // and also any position past 7 or NO_POSITION, all with app_main_color and the
            // position-0 captions.
            default:
                // tv_title and tv_d_value share one colour in every branch, so changing a tile's
                // colour means editing both lines.
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.app_main_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.app_main_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.sales_volume_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.compared_with_last_day_text));
                }else {
                    // dataDesc and compareDate override their fallbacks independently, so a tile
                    // can mix one server value with one resource default.
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.sales_volume_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.compared_with_last_day_text):item.getCompareDate());
                }

                break;
            // Position 1 reuses the sales-volume caption of position 0 but falls back to the
            // last-month comparison text.
            case 1:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.red_f58b01_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.red_f58b01_color));
                // The null branch uses only resource captions, the same ones the non-null branch
                // falls back to.
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.sales_volume_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.last_month_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.sales_volume_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.last_month_text):item.getCompareDate());
                }
                break;
            // Position 2 starts the ex-factory price pair with the day-comparison fallback.
            case 2:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.blue_1b82d2_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.blue_1b82d2_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.ex_factory_price_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.compared_with_last_day_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.ex_factory_price_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.compared_with_last_day_text):item.getCompareDate());
                }
                break;
            // Position 3 shows ex-factory price against last month.
            case 3:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.blue_00a3c6_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.blue_00a3c6_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.ex_factory_price_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.last_month_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.ex_factory_price_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.last_month_text):item.getCompareDate());
                }
                break;
            // Position 4 starts the cement production pair.
            case 4:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.red_9f4bc9_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.red_9f4bc9_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.production_of_cement_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.compared_with_last_day_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.production_of_cement_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.compared_with_last_day_text):item.getCompareDate());
                }
                break;
            // Position 5 shows cement production against last month.
            case 5:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.blue_4054b2_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.blue_4054b2_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.production_of_cement_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.last_month_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.production_of_cement_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.last_month_text):item.getCompareDate());
                }
                break;
            // Position 6 starts the clinker output pair.
            case 6:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.red_ff4676_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.red_ff4676_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.clinker_output_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.compared_with_last_day_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.clinker_output_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.compared_with_last_day_text):item.getCompareDate());
                }
                break;
            // Position 7 is the last one with its own styling; an eighth or later item falls to
            // default and looks like position 0.
            case 7:
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.red_d47c5d_color));
                helper.setTextColor(R.id.tv_d_value, ContextCompat.getColor(mContext, R.color.red_d47c5d_color));
                if(item==null){
                    helper.setText(R.id.tv_record, mContext.getString(R.string.clinker_output_text));
                    helper.setText(R.id.tv_date_tips, mContext.getString(R.string.last_month_text));
                }else {
                    helper.setText(R.id.tv_record, TextUtils.isEmpty(item.getDataDesc())?mContext.getString(R.string.clinker_output_text):item.getDataDesc());
                    helper.setText(R.id.tv_date_tips, TextUtils.isEmpty(item.getCompareDate())?mContext.getString(R.string.last_month_text):item.getCompareDate());
                }
                break;
        }

    }




}
