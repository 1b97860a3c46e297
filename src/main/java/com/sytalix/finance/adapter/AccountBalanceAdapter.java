/*
 * Binds a list of string-keyed maps to account-balance rows in a ListView, reusing each inflated
 * row through a ViewHolder kept as the view's tag. getView reads fixed keys from the row's map. It
 * shows the inner breakdown panel only on the first row, and an error icon on the second row when
 * that row's content is "-1元". Three tappable areas in each row open other screens, and they cast
 * the context to BaseActivity, so the adapter must be built with a BaseActivity.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.mine.bill.AccountListActivity;
import com.sytalix.finance.mine.bill.FianceBillOneActivity;
import com.sytalix.finance.tools.CloseActivity;

import java.util.List;
import java.util.Map;

/**
 * 账户余额适配器
 */
public class AccountBalanceAdapter extends BaseAdapter {

    /**
     * Used for inflation and resources, and cast to BaseActivity by all three click handlers.
     */
    Context context;
    /**
     * Each map must hold "name", "im" (an Integer drawable resource id), "zhye", "frozen",
     * "walletFinanceMoney", "withdrawIng", "line", "arrow" and "content"; the CharSequence and
     * Integer casts in getView need those value types.
     */
    List<Map<String, Object>> list;

    public AccountBalanceAdapter(Context context, List<Map<String, Object>> list) {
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
     * Holds the row's child views, looked up once when the row is inflated so that recycled rows
     * skip findViewById.
     */
    static class ViewHolder {
        TextView name, content, inner_account_banlance
                , inner_dj_zc// 冻结资产
                , inner_lczc // 理财专户
                , inner_txz;// 提现中；
        ImageView im, arrow;
        View line;
        LinearLayout ly_inner;// 内部显示
        RelativeLayout cylczc_ry, zhye_ry, lczc_ry;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.finance_item_account_balance, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.im = (ImageView) view.findViewById(R.id.im);
            holder.line = view.findViewById(R.id.line);
            holder.arrow = (ImageView) view.findViewById(R.id.arrow);
            holder.inner_account_banlance = view.findViewById(R.id.inner_account_banlance);
            holder.inner_dj_zc = view.findViewById(R.id.inner_dj_zc);
            holder.ly_inner = (LinearLayout) view.findViewById(R.id.ly_inner);
            holder.cylczc_ry = (RelativeLayout) view.findViewById(R.id.cylczc_ry);

            holder.zhye_ry = (RelativeLayout) view.findViewById(R.id.zhye_ry);
            holder.lczc_ry = (RelativeLayout) view.findViewById(R.id.lczc_ry);
            holder.inner_lczc = view.findViewById(R.id.inner_lczc);
            holder.inner_txz = view.findViewById(R.id.inner_txz);

            // The holder is stored on the row so the else branch can recover it when the ListView
            // hands the view back for reuse.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every field is rewritten on each call because a recycled view still shows the previous
        // row's values.
        holder.name.setText((CharSequence) list.get(position).get("name"));
        holder.im.setImageResource((Integer) list.get(position).get("im"));
        holder.inner_account_banlance.setText((CharSequence) list.get(position).get("zhye"));
        holder.inner_dj_zc.setText((CharSequence) list.get(position).get("frozen"));
        holder.inner_lczc.setText((CharSequence) list.get(position).get("walletFinanceMoney"));
        holder.inner_txz.setText((CharSequence) list.get(position).get("withdrawIng"));
        // "line" and "arrow" are compared by calling equals on the map value, so both keys must be
        // present. "1" shows the view and anything else hides it: the arrow keeps its space with
        // INVISIBLE, while the divider collapses with GONE.
        if (list.get(position).get("line").equals("1")) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        if (list.get(position).get("arrow").equals("1")) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind, but none of them reads position, so every row
        // opens the same screens.
        holder.cylczc_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty bundle is passed to BaseActivity.setIntent along with the target
                // activity class.
                Bundle bundle = new Bundle();
                ((BaseActivity) context).setIntent(FianceBillOneActivity.class, bundle);
            }
        });

        holder.zhye_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                ((BaseActivity) context).setIntent(AccountListActivity.class, bundle);
            }
        });
        holder.lczc_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current activity is registered with CloseActivity before another screen is
                // started by its class name with the extra "source" set to true. After that, the
                // activity returned by app_2.getBa() is finished.
                CloseActivity.setActivity((BaseActivity) context);
                Intent intent = new Intent();
                intent.setClassName(context, "com.example.employee.purse.MyManageMoneyActivity");
                intent.putExtra("source", true);
                context.startActivity(intent);

                ((BaseActivity) context).app_2.getBa().finish();

            }
        });

        // Only row 0 shows the inner panel with the balance, frozen, finance and withdrawing
        // amounts; on other rows those texts are set but stay hidden.
        if (position == 0) {
            holder.ly_inner.setVisibility(View.VISIBLE);
        } else {
            holder.ly_inner.setVisibility(View.GONE);

        }
        // Row 1 with content "-1元" gets yichang_icon at its intrinsic size and a fixed error text
        // instead of the amount. For example, row 1 with "20元" falls to the else branch and shows
        // "20元".
        if (position == 1 && "-1元".equals(list.get(position).get("content"))) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.yichang_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.content.setCompoundDrawables(drawable, null, null, null);
            holder.content.setText("系统异常");
        } else {
            // Clearing the compound drawable stops a recycled row that once showed the error from
            // keeping its icon.
            holder.content.setCompoundDrawables(null, null, null, null);
            holder.content.setText((CharSequence) list.get(position).get("content"));
        }
        return view;
    }


}
