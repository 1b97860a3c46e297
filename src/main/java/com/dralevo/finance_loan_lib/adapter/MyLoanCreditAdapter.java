/*
 * Renders one credit line per row with its remaining, total and used credit and its product and
 * company names, and chooses which action control and which layout variant each row shows.
 * showType picks between the share-amount text, the image, or neither, based on the global
 * FLConsts.USERTYPE and on the product. A total credit of -1 switches the row to an alternate
 * layout. Taps on the share-amount text and on the image go to one OnMyItemClickListener with the
 * row position, while phone taps dial directly; the data is supplied whole through setList.
 */
package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.com.event.OnClickEvent;
import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.ListProductCreditBean;
import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.utils.PhoneFunctionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyLoanCreditAdapter extends BaseAdapter {
    private List<ListProductCreditBean.ResultListBean> list = new ArrayList<>();
    private Activity activity;
    /**
     * Optional; while it is null, taps on the image and the share-amount text do nothing.
     */
    private OnMyItemClickListener listener;

    public MyLoanCreditAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers read the data through getList().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ViewHolder viewHolder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.myloan_credit_item_layout, null);
            viewHolder.tv_can_borrow = convertView.findViewById(R.id.tv_can_borrow);
            viewHolder.tv_all_money = convertView.findViewById(R.id.tv_all_money);
            viewHolder.tv_has_borrow = convertView.findViewById(R.id.tv_has_borrow);
            viewHolder.tv_product_name = convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_company = convertView.findViewById(R.id.tv_company);
            viewHolder.tv_share_amount = convertView.findViewById(R.id.tv_share_amount);
            viewHolder.tv_phone =  convertView.findViewById(R.id.tv_phone);
            viewHolder.tv_has_borrow_str =  convertView.findViewById(R.id.tv_has_borrow_str);
            viewHolder.lay_item =  convertView.findViewById(R.id.lay_item);
            viewHolder.lay_type1 =  convertView.findViewById(R.id.lay_type1);
            viewHolder.lay_normal =  convertView.findViewById(R.id.lay_normal);
            viewHolder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Credit figures come from the bean and are passed through StringUtils.getCommaNumber for
        // grouping.
        viewHolder.tv_can_borrow.setText(StringUtils.getCommaNumber(list.get(position).getCreditResidue()));
        viewHolder.tv_all_money.setText(StringUtils.getCommaNumber(list.get(position).getCreditTotal()));
        viewHolder.tv_has_borrow.setText(StringUtils.getCommaNumber(list.get(position).getCreditUsed()));
        String productName = StringUtils.getNotNullStr(list.get(position).getProductName());
        viewHolder.tv_product_name.setText(productName);
        viewHolder.tv_company.setText(StringUtils.getNotNullStr(list.get(position).getRelatedCompanyName()));
        // Listeners are attached again on every bind, so a recycled row reports its current
        // position, not the one it was first inflated for.
        viewHolder.iv_img.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (listener != null) {
                    listener.myClick(v, position);
                }
            }
        });
        viewHolder.tv_share_amount.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (listener != null) {
                    listener.myClick(v, position);
                }
            }
        });
        // Phone taps skip the item listener and go straight to PhoneFunctionUtils.callPhone with
        // the phone text.
        viewHolder.tv_phone.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                PhoneFunctionUtils.callPhone(activity, viewHolder.tv_phone.getText().toString());
            }
        });

        // showType 0 shows only the share-amount text, 1 only the image, and 2 neither.
        viewHolder.tv_share_amount.setVisibility(showType(list.get(position)) == 0 ? View.VISIBLE : View.GONE);
        viewHolder.iv_img.setVisibility(showType(list.get(position)) == 1 ? View.VISIBLE : View.GONE);
        boolean type1 = false;
        // The total is compared as a string, so both "-1" and "-1.00" count; e.g. "-1.00" hides
        // lay_normal, shows lay_type1 and sets the shorter 已借 caption.
        if ("-1".equals(list.get(position).getCreditTotal()) || "-1.00".equals(list.get(position).getCreditTotal())) {
            type1 = true;
        }
        viewHolder.lay_normal.setVisibility(type1 ? View.GONE : View.VISIBLE);
        viewHolder.lay_type1.setVisibility(type1 ? View.VISIBLE : View.GONE);
        viewHolder.tv_has_borrow_str.setText(type1 ? "已借" : "已借额度");
        return convertView;
    }

    /**
     * Receives the tapped view and the row position; the view lets an implementer tell an image
     * tap from a share-amount tap.
     */
    public interface OnMyItemClickListener {
        void myClick(View v, int position);
    }

    public List<ListProductCreditBean.ResultListBean> getList() {
        return list;
    }

    /**
     * Keeps the given list object as backing data and does not notify, so callers call
     * notifyDataSetChanged afterwards.
     */
    public void setList(List<ListProductCreditBean.ResultListBean> list) {
        this.list = list;
    }

    /**
     * USERTYPE 0 returns 1 for every bean before the product is looked at. Otherwise productType 0
     * returns 0, a product named 设备贷, 五金贷 or 工程贷 returns 1, and anything else returns 2; e.g.
     * USERTYPE 1, productType 2 and name 五金贷 give 1.
     */
    private int showType(ListProductCreditBean.ResultListBean bean) {
        if (FLConsts.USERTYPE == 0) {
            return 1;
        }
        String[] type1 = {"设备贷", "五金贷", "工程贷"};
        if (bean.getProductType() == 0) {
            return 0;
        } else if (Arrays.asList(type1).contains(bean.getProductName())) {
            return 1;
        }
        return 2;
    }

    class ViewHolder {
        TextView tv_can_borrow;
        TextView tv_all_money;
        TextView tv_has_borrow;
        TextView tv_product_name;
        TextView tv_company;
        TextView tv_share_amount;
        TextView tv_phone;
        TextView tv_has_borrow_str;
        LinearLayout lay_item;
        LinearLayout lay_type1;
        LinearLayout lay_normal;
        ImageView iv_img;
    }
}
