/*
 * Binds salary records into item_salary rows with BaseQuickAdapter. The row at adapter position 0
 * is highlighted with coral backgrounds, white text and white icons, while every other row is
 * grey. The actual salary is drawn with its last three characters in a smaller size. The month
 * label is built from the part of the month string after the first dot.
 */
package com.zenraren.employee.adapter.mine;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.SalaryModel;

import java.util.List;

public class SalaryListAdapter extends BaseQuickAdapter<SalaryModel, BaseViewHolder> {
    /**
     * Threshold the actual-salary length must exceed before the trailing three characters are
     * shrunk.
     */
    int minLength = 3;

    public SalaryListAdapter(List<SalaryModel> data) {
        super(R.layout.item_salary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryModel item) {
        View circleView = helper.getView(R.id.salary_item_circle);
        RelativeLayout rightLayout = helper.getView(R.id.salary_item_right_layout);
        TextView titleView = helper.getView(R.id.salary_item_title);
        TextView actualNumView = helper.getView(R.id.salary_item_actnum);
        TextView shouldNumView = helper.getView(R.id.salary_item_shouldnum);
        TextView debtNumView = helper.getView(R.id.salary_item_debtnum);

        // Every styled property is set in both branches, because a recycled view that was once row
        // 0 would otherwise keep the highlight colours and icons.
        if (helper.getAdapterPosition()==0){
            circleView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_circle_ff6d73));
            rightLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_rectangle_r24_ff6d73));
            titleView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            actualNumView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            shouldNumView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            debtNumView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            shouldNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.in_white,0,0,0);
            debtNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.out_white,0,0,0);
        }else {
            circleView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_circle_dde3e9));
            rightLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_rectangle_r24_eef0f5));
            titleView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_999));
            actualNumView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_333));
            shouldNumView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_333));
            debtNumView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_333));
            shouldNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.in_grey,0,0,0);
            debtNumView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.out_grey,0,0,0);
        }

        // Requiring more than three characters leaves at least one character at full size. For
        // example, "8000.00" keeps "8000" at normal size and renders ".00" at 14dp. A null or
        // short value is shown as-is.
        if (item.getActualSalary() != null && item.getActualSalary().length() > minLength) {
            SpannableString spannableString = new SpannableString(item.getActualSalary());
            // 末尾三个字符使用 14dp 字号显示
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), spannableString.length()  - 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            actualNumView.setText(spannableString);
        } else {
            actualNumView.setText(item.getActualSalary());
        }
        // The label string is prefixed to the amount; a null amount appears as the text "null".
        shouldNumView.setText(mContext.getString(R.string.salary_actual) + item.getShouldSalary());
        debtNumView.setText(mContext.getString(R.string.salary_dept) + item.getTotalDebit());
        helper.setText(R.id.salary_item_month, getMonthStr(item.getMonth()));
        helper.setText(R.id.tv_time,item.getVerifyTime());
    }

    /**
     * Splits on a literal dot, because the regex is escaped. For "Y.07" this returns "07" followed
     * by the month suffix. A string with no dot returns only the suffix. The month must be
     * non-null, since split is called on it.
     */
    public String getMonthStr(String month){
       String[] str =  month.split("\\.");
        if (str.length>=2){
            return str[1] + mContext.getString(R.string.month);
        }
        return mContext.getString(R.string.month);
    }
}
