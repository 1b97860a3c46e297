/*
 * Renders the bank cards a user can choose from, one row per BankCardBean, with a name, a limit
 * line, a check icon and a bank logo. An image name of "yinlian" selects a separate path
 * throughout getView: the plain bank name, fixed HTML limit text, a visible link row that opens
 * UnionPayLimitActivity, and a local icon. Other cards show the name with their bank content in
 * brackets, the first BankLimit entry as text, and a logo fetched by URL through ImageLoader.
 * Because rows are recycled, each call resets the views that the other path may have changed.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.bean.BankCardBean;
import com.sytalix.finance.bean.BankLimit;
import com.sytalix.finance.mine.bank.UnionPayLimitActivity;
import com.sytalix.finance.tools.ImageLoaderTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WithDrawBankCardAdapter extends BaseAdapter {
    Context context;
    List<BankCardBean> list;

    public WithDrawBankCardAdapter(Context context, List<BankCardBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count tracks the list, so the list must be changed before notifying the adapter.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.finance_item_select_style, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.cb = (ImageView) convertView.findViewById(R.id.cb);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.content_bottom = (TextView) convertView
                    .findViewById(R.id.content_bottom);
            holder.im = (ImageView) convertView.findViewById(R.id.im);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, a card with bank name B and content 1234 shows "B(1234)", while a "yinlian"
        // card shows only its name.
        if (((BankCardBean) list.get(position)).getImgName().equals("yinlian")) {
            holder.name.setText(((BankCardBean) list.get(position))
                    .getBankName());
        } else {
            holder.name.setText(((BankCardBean) list.get(position))
                    .getBankName()
                    + "("
                    + ((BankCardBean) list.get(position)).getBankContent()
                    + ")");
        }
        // Hiding the bottom line first keeps a recycled row from a "yinlian" card from showing
        // that line on another card.
        holder.content_bottom.setVisibility(View.GONE);
        if (((BankCardBean) list.get(position)).getImgName().equals("yinlian")) {
            holder.content
                    .setText(Html
                            .fromHtml("建行账户支付单笔5千,单日2万,单月5万;<br>建行网银支付单笔5万,单日10万,单月150万;"));
            holder.content_bottom.setVisibility(View.VISIBLE);
            holder.content_bottom
                    .setText(Html
                            .fromHtml("银联限额说明;<font color = '#4d8eec'>限额说明</font>"));
            // The click casts the context to BaseActivity, so this adapter must be built with a
            // BaseActivity or the tap throws ClassCastException.
            holder.content_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).setIntent(
                            UnionPayLimitActivity.class,
                            null);
                }
            });
        } else {
            // Only the content view's listener is cleared; the bottom view keeps its old listener
            // but stays hidden on this path.
            holder.content.setOnClickListener(null);
            // Only the first BankLimit is read; with per-transaction 5000 and daily 20000 the text
            // becomes 单笔限额5000元,单日限额20000元, and an empty list clears the text.
            if (((BankCardBean) list.get(position)).getBankLimit().size() > 0) {
                holder.content.setText("单笔限额"
                        + ((BankLimit) ((BankCardBean) list
                        .get(position)).getBankLimit().get(0))
                        .getPenLimit()
                        + "元,单日限额"
                        + ((BankLimit) ((BankCardBean) list
                        .get(position)).getBankLimit().get(0))
                        .getDayLimit() + "元");
            } else {
                holder.content.setText("");
            }
        }
        // The check icon follows the bean's isCheck flag, so selecting a card means changing the
        // beans and notifying the adapter.
        if (((BankCardBean) list.get(position)).isCheck()) {
            holder.cb.setImageResource(R.mipmap.xuan_2_icon);
        } else {
            holder.cb.setImageResource(R.mipmap.xuan_1_icon);
        }
        if (list.get(position).getImgName().equals("yinlian")) {
            holder.im.setImageResource(R.mipmap.icon_pay_other);
        } else {
            // The logo loads by URL, with options built from the bank_china drawable; it runs on
            // every bind, so a recycled view gets the new card's image.
            ImageLoader.getInstance()
                    .displayImage(
                            list.get(position).getImgUrl(),
                            holder.im,
                            ImageLoaderTool
                                    .setImageOptions(R.mipmap.bank_china));// 加载银行图标

        }
        return convertView;
    }

    static class ViewHolder {
        TextView name, content, content_bottom;
        ImageView cb, im;
    }
}
