/*
 * Lists the user's BankCardBean entries for selection. Each row shows the bank name, a label built
 * from the tail of the card number, the bank logo loaded from a URL, and a check icon taken from
 * the bean's isCheck flag. Which card is selected lives in the beans, so the caller updates
 * isCheck and refreshes the adapter.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.BankCardBean;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.ImageLoaderTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LoanWithdrawAdapter extends BaseAdapter {
    Context context;
    List<BankCardBean> list;

    public LoanWithdrawAdapter(Context context, List<BankCardBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first bind inflates the row and caches its four views in a holder set as the tag.
        // Recycled rows reuse that holder.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.finance_item_select_loan_bank, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (ImageView) convertView.findViewById(R.id.cb);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.im = (ImageView) convertView.findViewById(R.id.im);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is set in both branches so recycled rows reflect the current bean: xuan_2_icon
        // when checked, xuan_1_icon otherwise.
        if (list.get(position).isCheck()) {
            holder.cb.setImageResource(R.mipmap.xuan_2_icon);
        } else {
            holder.cb.setImageResource(R.mipmap.xuan_1_icon);
        }
        holder.name.setText(list.get(position).getBankName());
        // The card number and 4 are passed to BaseTool.getWithOutDotLastStr, and its result is
        // wrapped in "(尾号为" and ")" to form the label.
        holder.content.setText("(尾号为" + BaseTool.getWithOutDotLastStr(list.get(position).getBankNo(), 4) + ")");
        // Universal Image Loader loads the logo asynchronously into the reused ImageView, using
        // display options built from the bank_china mipmap. The call runs on every bind so a
        // recycled row is pointed at the current bean's URL.
        ImageLoader.getInstance().displayImage(list.get(position).getImgUrl(), holder.im, ImageLoaderTool.setImageOptions(R.mipmap.bank_china));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView content;
        ImageView cb;
        ImageView im;
    }

}
