/*
 * Lists loans that can be repaid early, each row showing either the unpaid principal or the unpaid
 * interest, as fixed at construction by repayPrinciple, plus a selection circle. Selection is kept
 * in each bean's select flag; changeSelect, changeSelectAll and removeAll change these flags, and
 * selectStatus sums them up as none, all or some. Callers then read the selected count, the
 * BigDecimal total of the shown amounts, and the selected loan record ids.
 */
package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.AdvanceRepayInterestBean;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RepayAdvanceAdapter extends BaseAdapter {
    private List<AdvanceRepayInterestBean.DetailVoListBean> list = new ArrayList<>();
    private Activity activity;

    public RepayAdvanceAdapter(Activity activity, boolean repayPrinciple) {
        this.activity = activity;
        // Field initializers run before the constructor body, so this argument always replaces the
        // field's default of true.
        this.repayPrinciple = repayPrinciple;
    }
    private boolean repayPrinciple = true; // 还本金
    /**
     * Receives the new selectStatus from checkSelectStatus; while it is null, checkSelectStatus
     * leaves selectStatus unchanged.
     */
    private SingleSelectCallback callback;
    public void setCallback(SingleSelectCallback callback) {
        this.callback = callback;
    }
    private int selectStatus = 0; //0     1      2
//                              none   all  有一个有勾

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.repay_advance_layout, null);
            viewHolder.tv_money = convertView.findViewById(R.id.tv_money);
            viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
            viewHolder.tv_product_name = convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_term = convertView.findViewById(R.id.tv_term);
            viewHolder.iv_select = convertView.findViewById(R.id.iv_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_money.setText(StringUtils.getCommaNumber(getMoney(position)));
        viewHolder.tv_type.setText(repayPrinciple ? "未还本金" : "未还利息");
        viewHolder.tv_product_name.setText(list.get(position).getLoanProductName());
        // Shows the lend time, then 借款, then the applied amount as given, with no comma grouping.
        viewHolder.tv_time.setText(list.get(position).getLendTime() + "借款" + list.get(position).getApplyMoney());
        viewHolder.tv_term.setText("共" + getInteger(list.get(position).getMaxPeriod()) + "期");
        // The circle follows the bean's select flag, so flags changed elsewhere appear after
        // notifyDataSetChanged.
        viewHolder.iv_select.setBackground(activity.getResources().getDrawable(list.get(position).isSelect() ? R.drawable.select_circle_all : R.drawable.select_circle_none));
        return convertView;
    }

    public void setList(List<AdvanceRepayInterestBean.DetailVoListBean> list) {
        this.list = list;
    }

    /**
     * Positions at or past the end are ignored; otherwise the flag flips, the list redraws and the
     * new summary is reported to the callback.
     */
    public void changeSelect(int position) {
        if (position < list.size()) {
            list.get(position).setSelect(!list.get(position).isSelect());
            notifyDataSetChanged();
            checkSelectStatus();
        }
    }

    /**
     * Counts selected rows and maps the count to a status: with 3 rows, 0 selected gives 0, 3
     * gives 1, and 1 or 2 give 2. An empty list has 0 selected, which gives 0.
     */
    private void checkSelectStatus() {
        int select = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                select ++;
            }
        }
        if (callback != null) {
            if (select == 0) {
                selectStatus = 0;
            } else if (select == list.size()) {
                selectStatus = 1;
            }else {
                selectStatus = 2;
            }
            callback.select(selectStatus);
        }
    }

    /**
     * Toggles from the stored selectStatus: from all (1) it clears every row, and from none or
     * some it selects every row. The callback is not notified here, unlike in changeSelect.
     */
    public void changeSelectAll() {
        if (selectStatus == 1) {
            selectStatus = 0;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
        } else {
            selectStatus = 1;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every select flag, resets selectStatus to 0 and informs the callback.
     */
    public void removeAll() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        selectStatus = 0;
        notifyDataSetChanged();
        checkSelectStatus();
    }

    public int getSelectNum() {
        int select = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                select ++;
            }
        }
        return select;
    }

    /**
     * Sums the amount each selected row shows, principal or interest as set by repayPrinciple,
     * with BigDecimal so decimals add exactly; e.g. "100.50" and "20" give "120.50", and no
     * selection gives "0".
     */
    public String getSelectAmount() {
        BigDecimal temp = new BigDecimal("0");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                temp = temp.add(new BigDecimal(StringUtils.getNotNullStr(getMoney(i))));
            }
        }
        return temp.toString();
    }

    /**
     * Returns the ids of the selected rows in list order, the same rows whose amounts
     * getSelectAmount sums.
     */
    public List<String> getLoanRecordIdList() {
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                temp.add(list.get(i).getLoanRecordId());
            }
        }
        return temp;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    /**
     * 去掉末尾的.00，转换为整数
     */
    private String getInteger(Object data){
        // E.g. "12.00" becomes "12", while "12.5" has no ".00" and stays as it is.
        String resultData = data + "";
        if (resultData.contains(".00")){
            resultData = resultData.substring(0,resultData.length() - 3);
        }
        return StringUtils.getNotNullStr(resultData);
    }

    /**
     * getView and getSelectAmount both go through this method, so the shown figures and the summed
     * figures come from the same column.
     */
    private String getMoney(int position) {
        return repayPrinciple ? list.get(position).getWaitRepayMoney() : list.get(position).getWaitRepayInterest();
    }

    class ViewHolder {
        private TextView tv_money;
        private TextView tv_type;
        private TextView tv_product_name;
        private TextView tv_time;
        private TextView tv_term;
        private ImageView iv_select;
    }
}
