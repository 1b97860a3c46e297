/*
 * One list view switches between two adapters, loan records and repayment records. The
 * selectLoanRecords field decides which adapter, endpoint and detail page apply. Both tabs share
 * the paging state in pageNum, hasMore and loading. Switching tabs loads page 1, and scrolling to
 * the end loads the next page when none is in flight. Each reply remembers the tab it was
 * requested for and is dropped if the tab has changed since.
 */
package com.dralevo.finance_loan_lib.ui.loan;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.LoanRecordsAdapter;
import com.dralevo.finance_loan_lib.adapter.RepayRecordsAdapter;
import com.dralevo.finance_loan_lib.bean.LoanRecordsListBean;
import com.dralevo.finance_loan_lib.bean.RepayRecordsListBean;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayHistoryDetailActivity;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Records, in two tabs: the loans (a tap opens the loan's detail) and the repayments (a tap opens the repayment's
 * detail), newest first, a page at a time. Extra selectLoanRecords (default true) picks the tab shown first.
 */
public class FLLoanRecordsActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    /**
     * Paged endpoints for the two tabs, both queried with pageSize and pageNum.
     */
    private final String listLoanRecord = FLConsts.FINANCELIB_HOST + "/loan/mobile/loanRecord/listLoanRecord";
    private final String listRepayRecord = FLConsts.FINANCELIB_HOST + "/loan/mobile/repayDetail/listRepayRecord";

    /**
     * Each adapter keeps its own rows across tab switches; only a page-1 reply for that tab clears
     * them.
     */
    private LoanRecordsAdapter loanAdapter;
    private RepayRecordsAdapter repayAdapter;
    private ListView lvRecords;
    private TextView tvTabLoan, tvTabRepay;
    private View tvEmpty;
    /**
     * The tab shown; the item click, the scroll handler and getRecords all read it.
     */
    private boolean selectLoanRecords;
    /**
     * Last page successfully loaded into the current tab; it starts at 1.
     */
    private int pageNum = 1;
    /**
     * True only after a full page arrives. A tab switch clears it, so no next page is requested
     * before page 1 answers.
     */
    private boolean hasMore;
    /**
     * Set while a request is in flight, so scrolling does not fire duplicate page requests.
     */
    private boolean loading;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flloan_records_layout, mParentPageBinding.baseContainer);
        lvRecords = findViewById(R.id.lv_records);
        tvTabLoan = findViewById(R.id.tv_tab_loan);
        tvTabRepay = findViewById(R.id.tv_tab_repay);
        tvEmpty = findViewById(R.id.tv_empty);
        mParentPageBinding.commonHeaderContainer.back(this);
        loanAdapter = new LoanRecordsAdapter(this);
        repayAdapter = new RepayRecordsAdapter(this);
        tvTabLoan.setOnClickListener(this);
        tvTabRepay.setOnClickListener(this);
        lvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // The position indexes the result list of the current tab's adapter; the loan's
                // status is passed along with its id.
                if (selectLoanRecords) {
                    LoanRecordsListBean.ResultBean record = loanAdapter.getResult().get(position);
                    intent = new Intent(FLLoanRecordsActivity.this, FLLoanDetailActivity.class);
                    intent.putExtra("loanStatus", record.getLoanStatus());
                    intent.putExtra("id", record.getId());
                } else {
                    intent = new Intent(FLLoanRecordsActivity.this, FLRepayHistoryDetailActivity.class);
                    intent.putExtra("id", repayAdapter.getResult().get(position).getId());
                }
                startActivity(intent);
            }
        });
        lvRecords.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row comes into view. With 20 rows, first visible 15 and 5
                // visible, 15 + 5 reaches 20 and the next page is requested. The totalItemCount >
                // 0 check skips an empty list.
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getRecords(pageNum + 1);
                }
            }
        });
        selectTab(getIntent().getBooleanExtra("selectLoanRecords", true));
    }

    @Override
    public void onClick(View v) {
        // A tap on the tab already shown does nothing, so its list is not reloaded.
        if (v == tvTabLoan && !selectLoanRecords) {
            selectTab(true);
        }
        if (v == tvTabRepay && selectLoanRecords) {
            selectTab(false);
        }
    }

    private void selectTab(boolean loanRecords) {
        selectLoanRecords = loanRecords;
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(loanRecords ? R.string.loan_records : R.string.loan_repay_records);
        tvTabLoan.setTextColor(getResources().getColor(loanRecords ? R.color.loan_blue : R.color.gray_333));
        tvTabRepay.setTextColor(getResources().getColor(loanRecords ? R.color.gray_333 : R.color.loan_blue));
        findViewById(R.id.view_tab_loan).setVisibility(loanRecords ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.view_tab_repay).setVisibility(loanRecords ? View.INVISIBLE : View.VISIBLE);
        // Swapping the adapter shows the tab's kept rows at once, until the page-1 reply replaces
        // them.
        lvRecords.setAdapter(loanRecords ? loanAdapter : repayAdapter);
        hasMore = false;
        getRecords(1);
    }

    /**
     * A page of the tab's records; page 1 replaces what is shown. A page shorter than FLConsts.PAGE_SIZE is the last.
     */
    private void getRecords(final int page) {
        // The tab is captured at request time so the reply can be matched against the tab now
        // shown.
        final boolean loanRecords = selectLoanRecords;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageSize", FLConsts.PAGE_SIZE);
        params.put("pageNum", page);
        // The loading flag is set before the request and cleared in each of the three callbacks.
        loading = true;
        LoadingDialogManager.getInstance().showDialog(this, getString(R.string.loan_loading));
        HttpManager.getInstance().doRestFulGet(this, loanRecords ? listLoanRecord : listRepayRecord, params, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                loading = false;
                // A reply for a tab the user has left is dropped; loading was already cleared
                // above, so the current tab can keep paging.
                if (loanRecords != selectLoanRecords) {
                    return;
                }
                int size;
                if (loanRecords) {
                    List<LoanRecordsListBean.ResultBean> list = JSON.parseObject(response, LoanRecordsListBean.class).getResult();
                    if (page == 1) {
                        loanAdapter.cleanList();
                    }
                    loanAdapter.addList(list);
                    loanAdapter.notifyDataSetChanged();
                    // A null list counts as 0 rows, which ends paging.
                    size = list == null ? 0 : list.size();
                } else {
                    List<RepayRecordsListBean.ListBean> list = JSON.parseObject(response, RepayRecordsListBean.class).getList();
                    if (page == 1) {
                        repayAdapter.cleanList();
                    }
                    repayAdapter.addList(list);
                    repayAdapter.notifyDataSetChanged();
                    size = list == null ? 0 : list.size();
                }
                // pageNum advances only on success, so after a failed page the next scroll asks
                // for the same page again.
                pageNum = page;
                // A full page keeps paging on; a shorter page, including an empty one, ends it.
                hasMore = size == FLConsts.PAGE_SIZE;
                // The empty hint follows the adapter now on the list, checked after its rows were
                // added.
                tvEmpty.setVisibility(lvRecords.getAdapter().getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On error, pageNum and hasMore stay as they were.
                LoadingDialogManager.getInstance().hideDialog();
                loading = false;
                ToastUtil.show(FLLoanRecordsActivity.this, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                loading = false;
                ToastUtil.show(FLLoanRecordsActivity.this, message);
            }
        });
    }
}
