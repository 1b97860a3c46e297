package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.MessageBean;
import com.dralevo.finance_loan_lib.impl.ReduceCallback;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.MessageBusinessManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for messages with unread marks and text that can be collapsed or expanded. Whether a
 * message needs the expand menu is measured after layout and stored on the bean in
 * canDisplayAllWithTwoLines.
 */
public class MessageAdapter extends BaseAdapter {
    private List<MessageBean.PageInfoBean.ResultBean> list = new ArrayList<>();
    private Activity activity;
    private ReduceCallback callback;

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public void cleanList(){
        list.clear();
    }

    /**
     * Appends only when StringUtils.isNotEmptyString accepts the list. Entries are added to the
     * existing rows, so call cleanList first to replace them.
     */
    public void addList(List<MessageBean.PageInfoBean.ResultBean> list){
        if (StringUtils.isNotEmptyString(list)) {
            this.list.addAll(list);
        }
    }

    public void setCallback(ReduceCallback callback) {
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

    private ViewHolder viewHolder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.message_layout, null);
            viewHolder.tv_text = convertView.findViewById(R.id.tv_text);
            viewHolder.lay_item = convertView.findViewById(R.id.lay_item);
            viewHolder.iv_triangle = convertView.findViewById(R.id.iv_triangle);
            viewHolder.lay_menu = convertView.findViewById(R.id.lay_menu);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_menu = convertView.findViewById(R.id.tv_menu);
            viewHolder.view_red_point = convertView.findViewById(R.id.view_red_point);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A readed value of 0 means unread and shows the red point. readOne sets it to 1.
        viewHolder.view_red_point.setVisibility(this.list.get(position).getReaded() == 0 ? View.VISIBLE : View.GONE);
        viewHolder.tv_title.setText(this.list.get(position).getName());
        viewHolder.tv_text.setText(this.list.get(position).getContent());
        viewHolder.tv_time.setText(this.list.get(position).getGmtCreate());
        viewHolder.tv_menu.setText(this.list.get(position).isDisplayAll() ? "收起" : "展开");
        // Collapsed text is limited to two lines. reflush measures that limit to decide whether
        // the menu is needed.
        viewHolder.tv_text.setMaxLines(this.list.get(position).isDisplayAll() ? Integer.MAX_VALUE : 2);
        viewHolder.iv_triangle.setImageResource(this.list.get(position).isDisplayAll() ? R.drawable.triangle_gray_up : R.drawable.triangle_down);
        // canDisplayAllWithTwoLines: -1 means not yet measured, 0 means the text overflows two
        // lines so the expand menu is shown, and 1 means it fits. Only reflush sets it.
        viewHolder.lay_menu.setVisibility(this.list.get(position).getCanDisplayAllWithTwoLines() == 0 ? View.VISIBLE : View.GONE);
        // Expanding or collapsing also counts as reading the message. It then flips the expanded
        // flag and redraws.
        viewHolder.lay_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readOne(position);
                list.get(position).setDisplayAll(!list.get(position).isDisplayAll());
                notifyDataSetChanged();
            }
        });
        viewHolder.lay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readOne(position);
            }
        });
        // Layout and scroll passes both call reflush, so the overflow is measured once the
        // TextView actually has a Layout.
        final TextView tvText = viewHolder.tv_text;
        viewHolder.tv_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                reflush(position, tvText);
            }
        });
        viewHolder.tv_text.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                reflush(position, tvText);
            }
        });
        return convertView;
    }

    /**
     * A request is sent only for unread messages. On success the row is marked read locally and
     * redrawn. The callback's reduce lets the owner lower its unread counter; nothing changes on
     * failure.
     */
    private void readOne(final int position) {
        if (this.list.get(position).getReaded() == 0) {
            MessageBusinessManager.readOne(activity, this.list.get(position).getId(), new ResultsCallback() {
                @Override
                public void callback(boolean success, String message) {
                    if (success) {
                        list.get(position).setReaded(1);
                        notifyDataSetChanged();
                        if (callback != null) {
                            callback.reduce();
                        }
                    }
                }
            });
        }
    }

    public List<MessageBean.PageInfoBean.ResultBean> getList() {
        return list;
    }

    /**
     * Measures only while the state is still -1, and writes 0 or 1 once. notifyDataSetChanged runs
     * only when the value actually changes, which keeps layout callbacks from redrawing endlessly.
     * The size check skips positions that cleanList has already removed.
     */
    private void reflush(final int position, TextView tvText){
        if (position < this.list.size()) {
            Layout layout = tvText.getLayout();
            if(layout != null) {
                if (this.list.get(position).getCanDisplayAllWithTwoLines() == -1) {
                    int lines = layout.getLineCount();
                    // A nonzero ellipsis count on the last laid-out line means the two-line limit
                    // cut text off.
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        if (this.list.get(position).getCanDisplayAllWithTwoLines() != 0) {
                            this.list.get(position).setCanDisplayAllWithTwoLines(0);
                            notifyDataSetChanged();
                        }
                    }else{
                        if (this.list.get(position).getCanDisplayAllWithTwoLines() != 1) {
                            this.list.get(position).setCanDisplayAllWithTwoLines(1);
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    class ViewHolder {
        private TextView tv_text;
        private LinearLayout lay_item;
        private TextView tv_menu;
        private ImageView iv_triangle;
        private LinearLayout lay_menu;
        private TextView tv_title;
        private TextView tv_time;
        private View view_red_point;
    }
}
