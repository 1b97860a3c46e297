/*
 * Shows loans that still owe overdue fees as selectable rows and reports the count, summed amount
 * and loan record ids of the picked rows. The caller supplies the data with setList and a
 * SingleSelectCallback, then calls changeSelect on row taps. That call flips the item's select
 * flag, redraws, and reports a none/all/some status to the callback. changeSelectAll instead sets
 * every item from the stored status. Selection is kept on the bean objects themselves, so it
 * survives redraws and is seen by anyone holding the same list.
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

public class RepayAdvanceOverDueAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Starts empty so getCount returns 0 before setList is called; setList later replaces this
     * reference rather than copying into it.
     */
    private List<AdvanceRepayInterestBean.DetailVoListBean> list = new ArrayList<>();
    /**
     * Holds only the holder of the row bound most recently; each getView call overwrites it.
     */
    private ViewHolder viewHolder;

    private SingleSelectCallback callback;
    // 选择状态 0=全不选，1=全选，2=部分选择
    private int selectStatus = 0;

    public RepayAdvanceOverDueAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(SingleSelectCallback callback) {
        this.callback = callback;
    }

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but for a recycled row it is replaced by the holder
        // tagged on that view when it was first inflated.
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
        // The amount shown is the item's waiting overdue fee total, the same value that
        // getSelectAmount sums.
        viewHolder.tv_money.setText(StringUtils.getCommaNumber(getMoney(position)));
        viewHolder.tv_type.setText("未还逾期");
        viewHolder.tv_product_name.setText(list.get(position).getLoanProductName());
        viewHolder.tv_time.setText(list.get(position).getLendTime() + "借款" + list.get(position).getApplyMoney());
        // getInteger strips ".00" so a value such as 12.00 is shown as 共12期.
        viewHolder.tv_term.setText("共" + getInteger(list.get(position).getMaxPeriod()) + "期");
        // The icon follows the bean's own select flag, so a recycled row always shows the state of
        // the item now bound to it.
        viewHolder.iv_select.setBackground(activity.getResources().getDrawable(list.get(position).isSelect() ? R.drawable.select_circle_all : R.drawable.select_circle_none));
        return convertView;
    }

    /**
     * Neither refreshes the views nor resets selectStatus, so the caller triggers the redraw after
     * swapping data.
     */
    public void setList(List<AdvanceRepayInterestBean.DetailVoListBean> list) {
        this.list = list;
    }

    /**
     * 选择状态改变
     *
     * @param position
     */
    public void changeSelect(int position) {
        // Positions at or beyond the list size are ignored without any change or callback.
        if (position < list.size()) {
            list.get(position).setSelect(!list.get(position).isSelect());
            notifyDataSetChanged();
            // Runs after the toggle so the callback receives the state that includes this tap.
            checkSelectStatus();
        }

    }

    /**
     * 返回选择状态
     */
    private void checkSelectStatus() {
        // Example: with 3 items, 0 selected gives 0, 3 gives 1 and 1 gives 2. For an empty list 0
        // equals the size, but the first branch wins, so the status is 0.
        int selectNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectNum++;
            }
        }
        if (callback != null) {
            if (selectNum == 0) {
                selectStatus = 0;
            } else if (selectNum == list.size()) {
                selectStatus = 1;
            } else {
                selectStatus = 2;
            }
            callback.select(selectStatus);
        }
    }

    /**
     * 全选按钮操作
     */
    public void changeSelectAll() {
        // Decides from the stored status, not a fresh count: status 1 clears every item, while 0
        // or 2 selects every item. The callback is not notified here.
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
     * 获取所选数量
     *
     * @return
     */
    public int getSelectNum() {
        int selectNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectNum++;
            }
        }
        return selectNum;
    }

    /**
     * 获取所选金额
     *
     * @return
     */
    public String getSelectAmount() {
        // BigDecimal adds decimal strings exactly, e.g. "10.50" plus "2.25" gives "12.75". A fee
        // string BigDecimal cannot parse throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal("0");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                bigDecimal = bigDecimal.add(new BigDecimal(StringUtils.getNotNullStr(getMoney(i))));
            }
        }
        // toString keeps the scale of the added values; with nothing selected the result is "0".
        return bigDecimal.toString();
    }

    /**
     * 获取所选借据List
     *
     * @return
     */
    public List<String> getLoanRecordIdList() {
        // Ids come out in list order, one for each selected row.
        List<String> loanIdList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                loanIdList.add(list.get(i).getLoanRecordId());
            }
        }
        return loanIdList;
    }

    /**
     * 获取选择状态，0不选择，1全选，2部分选择
     *
     * @return
     */
    public int getSelectStatus() {
        return selectStatus;
    }

    /**
     * 获取整数
     *
     * @param num
     * @return
     */
    private String getInteger(Object num) {
        // Concatenation turns any value into text, so a null becomes "null". A value such as
        // "12.00" drops its last three characters to "12".
        String numString = num + "";
        if (numString.contains(".00"))
            numString = numString.substring(0, numString.length() - 3);
        return StringUtils.getNotNullStr(numString);
    }

    /**
     * 获取钱
     *
     * @param position
     * @return
     */
    private String getMoney(int position) {
        // Shared by getView and getSelectAmount so the displayed and summed amounts come from one
        // field.
        return list.get(position).getWaitRepayOverdueFeeTotal();
    }

    class ViewHolder {
        private TextView tv_money, tv_type, tv_product_name, tv_time, tv_term;
        private ImageView iv_select;
    }
}
