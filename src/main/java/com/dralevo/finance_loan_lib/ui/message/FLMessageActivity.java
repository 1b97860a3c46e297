/*
 * Pages loan messages into a MessageAdapter and keeps an unread count that decides whether the
 * header's read-all menu is visible. getMessages loads a page, replacing the list on page 1 and
 * appending otherwise, and the scroll listener asks for the next page near the end. The loading
 * and hasMore flags gate those requests. The adapter's reduce callback and readAll both lower
 * unRead, and reflushUI redraws the menu and the empty view from that state.
 */
package com.dralevo.finance_loan_lib.ui.message;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.share.com.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.MessageAdapter;
import com.dralevo.finance_loan_lib.bean.MessageBean;
import com.dralevo.finance_loan_lib.impl.ReduceCallback;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.MessageBusinessManager;
import com.dralevo.finance_loan_lib.ui.FLConsts;

import java.util.List;

/**
 * The loan messages, newest first, a page at a time (the next page when the list is scrolled to its end). Opening or
 * expanding a message reads it; "read all" in the header reads them all. The loan home refreshes its unread mark on
 * return.
 */
public class FLMessageActivity extends BaseActivity<ViewDataBinding> {

    private MessageAdapter adapter;
    private ListView lvMessage;
    private View tvEmpty;
    /**
     * Last page that loaded successfully; the next request asks for pageNum + 1.
     */
    private int pageNum = 1;
    private boolean hasMore;
    /**
     * True while a request is out, so the many onScroll calls near the end start only one load.
     */
    private boolean loading;
    /**
     * Unread count from the server, lowered by one for each message the adapter reports read.
     */
    private int unRead;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flmessage_layout, mParentPageBinding.baseContainer);
        lvMessage = findViewById(R.id.lv_message);
        tvEmpty = findViewById(R.id.tv_empty);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_messages);
        mParentPageBinding.commonHeaderContainer.getTv_menu_two().setText(R.string.loan_read_all);
        mParentPageBinding.commonHeaderContainer.getLay_menu_two().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readAll();
            }
        });
        adapter = new MessageAdapter(this);
        adapter.setCallback(new ReduceCallback() {
            @Override
            public void reduce() {
                // Runs when the adapter reports a message read; the count is local, and the
                // server's value replaces it on the next page load.
                unRead--;
                reflushUI();
            }
        });
        lvMessage.setAdapter(adapter);
        lvMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 items loaded, the first visible at 15 and 5 visible, 15 + 5 >=
                // 20, so the next page loads. The totalItemCount > 0 test keeps an empty list (0 +
                // 0 >= 0) from counting as scrolled to its end.
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getMessages(pageNum + 1);
                }
            }
        });
        getMessages(1);
    }

    private void reflushUI() {
        mParentPageBinding.commonHeaderContainer.getLay_menu_two().setVisibility(unRead > 0 ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void getMessages(final int page) {
        loading = true;
        MessageBusinessManager.messageList(this, page, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                // The flag is cleared on failure too, so scrolling again retries; pageNum advances
                // only on success, so the same page is asked for again.
                loading = false;
                if (isSuccess) {
                    MessageBean bean = JSON.parseObject(result, MessageBean.class);
                    List<MessageBean.PageInfoBean.ResultBean> list = bean.getPageInfo().getResult();
                    if (page == 1) {
                        adapter.cleanList();
                    }
                    adapter.addList(list);
                    adapter.notifyDataSetChanged();
                    pageNum = page;
                    // A null page, or one shorter than FLConsts.PAGE_SIZE, ends paging. A full
                    // page leaves paging open, which may cost one extra request that comes back
                    // empty.
                    hasMore = list != null && list.size() == FLConsts.PAGE_SIZE;
                    unRead = bean.getUnRead();
                }
                reflushUI();
            }
        });
    }

    private void readAll() {
        MessageBusinessManager.readAll(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess) {
                    // Only the messages already loaded are marked here, without reloading the
                    // list.
                    for (MessageBean.PageInfoBean.ResultBean message : adapter.getList()) {
                        message.setReaded(1);
                    }
                    adapter.notifyDataSetChanged();
                    unRead = 0;
                    reflushUI();
                }
            }
        });
    }
}
