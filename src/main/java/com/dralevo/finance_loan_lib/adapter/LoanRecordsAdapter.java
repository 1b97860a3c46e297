/*
 * Binds loan application records to list rows, showing the applied amount with comma grouping, a
 * status label and the creation time. Callers fill the backing list with addList, empty it with
 * cleanList and read it with getResult. getCount and getView read that same list, and neither
 * addList nor cleanList calls notifyDataSetChanged, so callers refresh the view after changing the
 * data.
 */
package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.LoanRecordsListBean;

import java.util.ArrayList;
import java.util.List;

public class LoanRecordsAdapter extends BaseAdapter {
    /**
     * Backing rows for every position passed to getView; it is package-visible and returned by
     * getResult, so outside code reads and changes this same list.
     */
    List<LoanRecordsListBean.ResultBean> result = new ArrayList<>();
    private Activity activity;

    public LoanRecordsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than a record, so callers that need the record at a position take it
        // from getResult().
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private ViewHolder viewHolder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This fresh holder is only filled when a row is inflated; for a recycled row it is
        // replaced by the holder stored in the view's tag.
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
        // The amount goes through StringUtils.getCommaNumber, and 元 is appended after it.
        viewHolder.tv_money.setText(StringUtils.getCommaNumber(result.get(position).getApplyMoney()) + "元");
        // Only the status "overdue" turns the label red (R.color.red_ff3); every other status is
        // gray.
        viewHolder.tv_status.setTextColor(activity.getResources().getColor(result.get(position).getLoanStatus().equals("overdue") ? R.color.red_ff3 : R.color.gray_999));
        viewHolder.tv_status.setText(getStatusString(result.get(position).getLoanStatus() + ""));
        viewHolder.tv_time.setText(result.get(position).getGmtCreate() + "");
        return convertView;
    }

    public void addList(List<LoanRecordsListBean.ResultBean> list) {
        // A null list is ignored; otherwise the entries are appended after the existing rows, so
        // paging adds to the end and a refresh needs cleanList first.
        if (list != null) {
            result.addAll(list);
        }
    }

    public void cleanList() {
        result.clear();
    }

    public List<LoanRecordsListBean.ResultBean> getResult() {
        return result;
    }

    /**
     * Maps a status key to its display label, e.g. "overdue" gives 已逾期 and "using" gives 使用中; an
     * unrecognised key is shown unchanged.
     */
    private String getStatusString(String key) {
        switch (key) {
            case "approval":
                return "审核中";
            case "wait_giving_money":
                return "放款中";
            case "complete":
                return "已还清";
            case "approval_fail":
                return "审核失败";
            case "wait_giving_money_fail":
                return "放款失败";
            case "overdue":
                return "已逾期";
            case "using":
                return "使用中";
            default:
                return key;
        }
    }

    class ViewHolder {
        private TextView tv_money;
        private TextView tv_status;
        private TextView tv_time;
        private View view_line;
    }
}
