/*
 * Collects repayment records page by page into one list: addList appends, cleanList empties and
 * getResult hands back the live list. None of these call notifyDataSetChanged, so the caller
 * refreshes the view after changing data. Each row shows the repaid amount, the date and a status
 * label. getStatusString maps known status codes to Chinese text and passes any other code
 * through.
 */
package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.RepayRecordsListBean;

import java.util.ArrayList;
import java.util.List;

public class RepayRecordsAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Package-private and returned as-is by getResult, so changes made through either path alter
     * what the adapter displays.
     */
    List<RepayRecordsListBean.ListBean> result = new ArrayList<>();
    private ViewHolder viewHolder;

    public RepayRecordsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return result.size();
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
        // For recycled views this holder is replaced by the one stored in the view's tag.
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.loan_records_layout, null);
            viewHolder.tv_money = convertView.findViewById(R.id.tv_money);
            viewHolder.tv_status = convertView.findViewById(R.id.tv_status);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_money.setText(StringUtils.getCommaNumber(result.get(position).getRepayAmount()) + "元");
        // Set on every bind, giving every status the same gray colour.
        viewHolder.tv_status.setTextColor(activity.getResources().getColor(R.color.gray_999));
        // Concatenating "" turns the status into a String, so a null status reaches the switch as
        // the text "null" instead of throwing a NullPointerException, and falls to the default
        // case.
        viewHolder.tv_status.setText(getStatusString(result.get(position).getDisplayStatus() + ""));
        // The date is concatenated the same way, so a null date appears as the text "null".
        viewHolder.tv_time.setText(result.get(position).getRepayDate() + "");
        return convertView;
    }

    /**
     * 添加集合
     *
     * @param mList
     */
    public void addList(List<RepayRecordsListBean.ListBean> mList) {
        // A null page is ignored; records are appended as given, with no removal of duplicates.
        if (mList != null) {
            result.addAll(mList);
        }
    }

    /**
     * 清空数据
     */
    public void cleanList() {
        result.clear();
    }

    /**
     * 获取集合
     *
     * @return
     */
    public List<RepayRecordsListBean.ListBean> getResult() {
        // Returns the live list rather than a copy.
        return result;
    }

    /**
     * 返回状态
     *
     * @param status
     * @return
     */
    private String getStatusString(String status) {
        String statusString = "";
        // Example: "overdue" maps to 逾期 and "complete" to 已还清. A code not listed here is shown as
        // its own text through getNotNullStr.
        switch (status) {
            case "approval":
                statusString = "审核中";
                break;
            case "wait_giving_money":
                statusString = "放款中";
                break;
            case "complete":
                statusString = "已还清";
                break;
            case "approval_fail":
                statusString = "审核失败";
                break;
            case "wait_giving_money_fail":
                statusString = "放款失败";
                break;
            case "overdue":
                statusString = "逾期";
                break;
            case "using":
                statusString = "使用中";
                break;
            default:
                statusString = StringUtils.getNotNullStr(status);
                break;
        }
        return statusString;
    }

    class ViewHolder {
        private TextView tv_money, tv_status, tv_time;
        private View view_line;
    }
}
