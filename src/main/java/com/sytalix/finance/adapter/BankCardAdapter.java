/*
 * Binds a list of BankCaraBean bank cards to card rows through a tagged ViewHolder. The card type
 * picks the background and logos, the salary and activation flags pick the activation text, and
 * bankId with signStatus picks the signing text and buttons. Taps go three ways: activation starts
 * BankCardActiveActivity through BaseActivity, unbinding calls sendUnbindHttp on the context cast
 * to BankCardActivity, and the sign-check and un-sign buttons call back through the two listener
 * interfaces. The host must therefore be a BankCardActivity that is also a BaseActivity for every
 * button to work, and it should register the listeners before rows are tapped.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.bean.BankCaraBean;
import com.sytalix.finance.mine.bank.BankCardActiveActivity;
import com.sytalix.finance.mine.bank.BankCardActivity;
import com.sytalix.finance.tools.BaseTool;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    Context context;
    List<BankCaraBean> list;
    /**
     * Optional; while it is null, tapping the un-sign button does nothing.
     */
    private onClickUnSign onClickUnSign;
    /**
     * Optional; while it is null, tapping the sign-check button does nothing.
     */
    private onClickCheckAbc onClickCheckAbc;

    public void setOnClickUnSign(onClickUnSign onClickUnSign) {
        this.onClickUnSign = onClickUnSign;
    }

    public void setOnClickCheckAbcSignHttp(onClickCheckAbc onClickCheckAbc) {
        this.onClickCheckAbc = onClickCheckAbc;
    }

    public BankCardAdapter(Context context, List<BankCaraBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * View references found once per inflated row and stored as its tag for reuse.
     */
    static class ViewHolder {
        ImageView im_bank, im_ask, im_style;
        TextView bank_name, bank_style, bank_num, qianyue;
        TextView active, bind, set_bind;

        RelativeLayout ry_bk;
        TextView txt_un_sign;
        TextView mCheckAbcSign;

        View line;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.finance_item_bank_card, null);
            holder.ry_bk = (RelativeLayout) view.findViewById(R.id.ry_bk);
            holder.im_ask = (ImageView) view.findViewById(R.id.im_ask);
            holder.im_bank = (ImageView) view.findViewById(R.id.im_bank);
            holder.im_style = (ImageView) view.findViewById(R.id.im_style);
            holder.active = (TextView) view.findViewById(R.id.active);
            holder.bank_name = (TextView) view.findViewById(R.id.bank_name);
            holder.qianyue = (TextView) view.findViewById(R.id.qianyue);
            holder.bank_style = (TextView) view.findViewById(R.id.bank_style);
            holder.bank_num = (TextView) view.findViewById(R.id.bank_num);
            holder.bind = (TextView) view.findViewById(R.id.bind);
            holder.set_bind = (TextView) view.findViewById(R.id.set_bind);
            holder.line = view.findViewById(R.id.line);
            holder.txt_un_sign = view.findViewById(R.id.txt_un_sign);
            holder.mCheckAbcSign = view.findViewById(R.id.check_sign);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bank_name.setText(list.get(position).getBankName());
        holder.bank_style.setText("储蓄卡");
        // Only the tail of the card number is shown after a fixed mask; the tail comes from
        // BaseTool.getLastStr with length 4.
        holder.bank_num.setText("**** **** " + BaseTool.getLastStr(list.get(position).getBankNo(), 4));

        holder.mCheckAbcSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCheckAbc != null) {
                    // The card id is turned into a String by concatenating it with "" before it is
                    // passed to the callback.
                    onClickCheckAbc.onClickCheckAbcSign(list.get(position).getBankNo(), list.get(position).getId() + "", list.get(position).getPhoneNum());
                }
            }
        });

        // The unbind button is made visible first, because the last branch below hides it and a
        // recycled row would otherwise stay hidden.
        holder.bind.setVisibility(View.VISIBLE);
        // Types "0" and "1" pick a matching background, card image and logo. Any other value, null
        // included, uses the third style and hides both the card image and the unbind button.
        if ("0".equals(list.get(position).getType())) {
            holder.ry_bk.setBackgroundResource(R.drawable.bank_bk_two);
            holder.im_style.setVisibility(View.VISIBLE);
            holder.im_style.setImageResource(R.mipmap.card_02);
            holder.im_bank.setImageResource(R.mipmap.bank_logo_2_icon);
        } else if ("1".equals(list.get(position).getType())) {
            holder.ry_bk.setBackgroundResource(R.drawable.bank_bk_one);
            holder.im_style.setVisibility(View.VISIBLE);
            holder.im_style.setImageResource(R.mipmap.card_01);
            holder.im_bank.setImageResource(R.mipmap.bank_logo_1_icon);
        } else {
            holder.ry_bk.setBackgroundResource(R.drawable.bank_bk_three);
            holder.im_bank.setImageResource(R.mipmap.bank_logo_3_icon);
            holder.im_style.setVisibility(View.GONE);
            holder.bind.setVisibility(View.GONE);
        }
        //激活状态
        if ("1".equals(list.get(position).getIsSalary())) {
            // Only salary cards ("1") show activation. An unactivated one gets a listener that
            // passes id, phone, bank name, card number and type in a Bundle to
            // BankCardActiveActivity. In every other case the listener is set to null, so a
            // recycled row can't start activation for an activated or non-salary card.
            if ("1".equals(list.get(position).getActivateStatus())) {
                holder.active.setText("已激活");
                holder.active.setOnClickListener(null);
            } else {
                holder.active.setText("立即激活");
                holder.active.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId() + "");
                        bundle.putString("phone", list.get(position).getPhoneNum());
                        bundle.putString("name", list.get(position).getBankName());
                        bundle.putString("num", list.get(position).getBankNo());
                        bundle.putString("type", list.get(position).getType());
                        ((BaseActivity) context).setIntent(BankCardActiveActivity.class, bundle);
                    }
                });
            }
        } else {
            holder.active.setText("");
            holder.active.setOnClickListener(null);
        }
        // Both sign buttons start each bind hidden and are shown again only by the bankId check
        // below.
        holder.txt_un_sign.setVisibility(View.GONE);
        holder.mCheckAbcSign.setVisibility(View.GONE);
        //签约
        if (list.get(position).getBankId() == 1) {
            // For bankId 1 the sign status text is shown together with the check button; the
            // un-sign button appears only at status "3".
            holder.qianyue.setText(getStatus(list.get(position).getSignStatus()));
            holder.mCheckAbcSign.setVisibility(View.VISIBLE);
            if ("3".equals(list.get(position).getSignStatus())) {
                holder.txt_un_sign.setVisibility(View.VISIBLE);
            }
        } else {
            holder.qianyue.setText("");

        }
        // The divider shows only when both texts are non-empty. For example, an activated salary
        // card on bankId 1 with signStatus "0" shows "已激活" and "未签约" with the divider, while any
        // non-salary card has an empty activation text and hides it.
        if (TextUtils.isEmpty(holder.active.getText().toString()) || TextUtils.isEmpty(holder.qianyue.getText().toString())) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.txt_un_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickUnSign != null) {
                    onClickUnSign.onClickUnSign(list.get(position).getBankNo(),
                            list.get(position).getPhoneNum());
                }
            }
        });
        //解绑
        holder.bind.setOnClickListener(new View.OnClickListener() {
            // Passes the card's bankId, not its id, as the unbind argument.
            @Override
            public void onClick(View view) {
                ((BankCardActivity) context).sendUnbindHttp(list.get(position).getBankId() + "");
            }
        });
        return view;
    }


    /**
     * Maps signStatus "0" through "3" to their labels. Null or "" gives "", and any other
     * non-empty value, for example "4", gives "已解约".
     */
    private String getStatus(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else if ("0".equals(s)) {
            return "未签约";
        } else if ("1".equals(s)) {
            return "签约中";
        } else if ("2".equals(s)) {
            return "申请解约";
        } else if ("3".equals(s)) {
            return "已签约";
        } else {
            return "已解约";
        }
    }


    /**
     * Implemented by the host to handle an un-sign tap with the card number and phone.
     */
    public interface onClickUnSign {
        void onClickUnSign(String cardNo, String phone);
    }

    /**
     * Implemented by the host to handle a sign-check tap with the card number, the card id as
     * text, and the phone.
     */
    public interface onClickCheckAbc {
        void onClickCheckAbcSign(String cardNo, String id, String phone);
    }
}
