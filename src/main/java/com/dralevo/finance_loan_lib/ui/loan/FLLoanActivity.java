/*
 * Drives a chain of dependent choices: credit lines load first, and picking one fetches that
 * product's terms. Picking a term resets the amount hint and asks for the expected plan again,
 * while signed, usable bank cards load on their own. The fields creditIndex, termIndex and
 * cardIndex hold the shared selection, with -1 meaning nothing is chosen, and fillChoices rebuilds
 * each list from scratch on every change. Asynchronous replies first check that the selection they
 * were asked for is still current, so a late answer for an earlier choice is dropped. Submitting
 * first collects the pay password through a dialog, then posts one JSON body built from the
 * current choices.
 */
package com.dralevo.finance_loan_lib.ui.loan;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.zenraren.uilibrary.view.MyListView;
import com.zenraren.uilibrary.view.MyTextChangeListener;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.RepayHistoryItemAdapter;
import com.dralevo.finance_loan_lib.bean.AddLoanRecordInputBean;
import com.dralevo.finance_loan_lib.bean.BankcardListBean;
import com.dralevo.finance_loan_lib.bean.ExpectRepayPlanBean;
import com.dralevo.finance_loan_lib.bean.GetUserInfoBean;
import com.dralevo.finance_loan_lib.bean.KeyValueBean;
import com.dralevo.finance_loan_lib.bean.ListProductCreditBean;
import com.dralevo.finance_loan_lib.bean.ProductDetailListBean;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.BankcardBusinessManager;
import com.dralevo.finance_loan_lib.manager.DialogManager;
import com.dralevo.finance_loan_lib.manager.InputMoneyBusinessManager;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.manager.LoanBusinessManager;
import com.dralevo.finance_loan_lib.manager.UserInformationManager;
import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.ui.message.FLHelpActivity;
import com.dralevo.finance_loan_lib.utils.SharepreUtil;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Borrowing (opened by the loan home once the blacklist check passed): the credit line, its term, the amount (whole
 * yuan, within the term's limits and what is left of the line; the expected repayment plan shows as soon as it is
 * within them), the signed bank card that receives the money and the purpose; the application goes with the trade
 * password and the page closes with RESULT_OK. "Help" in the header opens the help page.
 */
public class FLLoanActivity extends BaseActivity<ViewDataBinding> {

    /**
     * Endpoint returning the terms of one loan product as a ProductDetailListBean array, queried
     * with its loanProductId.
     */
    private final String listProductDetail = FLConsts.FINANCELIB_HOST + "/loan/mobile/loanProduct/listProductDetail";
    /**
     * Endpoint that takes the application as the JSON body built in addLoanRecord.
     */
    private final String addLoanRecord = FLConsts.FINANCELIB_HOST + "/loan/mobile/loanRecord/addLoanRecord";

    /**
     * Backing lists that the index fields point into; they start empty so the row builders and the
     * isEmpty checks work before any reply arrives.
     */
    private List<ListProductCreditBean.ResultListBean> credits = new ArrayList<>();
    private List<ProductDetailListBean> terms = new ArrayList<>();
    private List<BankcardListBean> cards = new ArrayList<>();
    /**
     * Selected positions in credits, terms and cards; -1 means none, and getMinMoney, getMaxMoney,
     * isMoneyInRange and commit test for it before calling get.
     */
    private int creditIndex = -1, termIndex = -1, cardIndex = -1;
    private EditText etMoney, etExplain;
    private LinearLayout layCredits, layTerms, layCards;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The page's own layout is inflated into the base container here, since setViewId returns
        // 0.
        View.inflate(this, R.layout.activity_flloan_layout, mParentPageBinding.baseContainer);
        etMoney = findViewById(R.id.et_money);
        etExplain = findViewById(R.id.et_explain);
        layCredits = findViewById(R.id.lay_credits);
        layTerms = findViewById(R.id.lay_terms);
        layCards = findViewById(R.id.lay_cards);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_borrow);
        mParentPageBinding.commonHeaderContainer.getTv_menu_two().setText(R.string.loan_help);
        mParentPageBinding.commonHeaderContainer.getLay_menu_two().setVisibility(View.VISIBLE);
        mParentPageBinding.commonHeaderContainer.getLay_menu_two().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FLLoanActivity.this, FLHelpActivity.class));
            }
        });
        // Every edit is checked against the maximum that getMaxMoney returns at that moment, and a
        // new plan is requested only when checkLoanMoney returns true.
        etMoney.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (InputMoneyBusinessManager.checkLoanMoney(s, etMoney, getMaxMoney(), FLLoanActivity.this)) {
                    expectRepayPlan();
                }
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Credit lines load once, when the page opens. A null result list keeps the empty list,
        // and the first line is chosen automatically, which in turn loads its terms. A failed load
        // leaves creditIndex at -1, so commit refuses.
        UserInformationManager.listProductCredit(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess) {
                    ListProductCreditBean bean = JSON.parseObject(result, ListProductCreditBean.class);
                    credits = bean.getResultList() == null ? credits : bean.getResultList();
                    selectCredit(credits.isEmpty() ? -1 : 0);
                }
            }
        });
        // Only cards with signStatus 1 and canUse 1 are offered. cardIndex is reset and the rows
        // are redrawn even when the request failed or returned nothing, so the no-card hint shows
        // in that case.
        BankcardBusinessManager.getBankcardList(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess && StringUtils.isNotEmptyString(result)) {
                    for (BankcardListBean card : JSON.parseArray(result, BankcardListBean.class)) {
                        if (card.getSignStatus() == 1 && card.getCanUse() == 1) {
                            cards.add(card);
                        }
                    }
                }
                cardIndex = cards.isEmpty() ? -1 : 0;
                reflushCards();
            }
        });
    }

    /** The credit line at index (-1: none); its terms are loaded and the first one chosen. */
    private void selectCredit(int index) {
        creditIndex = index;
        List<String> texts = new ArrayList<>();
        for (ListProductCreditBean.ResultListBean credit : credits) {
            texts.add(getString(R.string.loan_credit_choice, credit.getProductName(), StringUtils.getCommaNumber(credit.getCreditResidue())));
        }
        // The rows are rebuilt so the marked one follows creditIndex; tapping a row calls
        // selectCredit again with that row's position, which also reloads its terms.
        fillChoices(layCredits, texts, creditIndex, new ChoiceListener() {
            @Override
            public void choose(int position) {
                selectCredit(position);
            }
        });
        // The old line's terms are dropped before the request, and selectTerm(-1) clears the hint
        // and hides the plan, so nothing from the previous line stays usable while the new terms
        // load.
        terms = new ArrayList<>();
        selectTerm(-1);
        if (index < 0) {
            return;
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("loanProductId", credits.get(index).getLoanProductId());
        final int requestedCredit = index;
        HttpManager.getInstance().doRestFulGet(this, listProductDetail, params, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                if (requestedCredit != creditIndex) {
                    return;
                }
                // An empty response keeps the empty list set above, so selectTerm receives -1.
                if (StringUtils.isNotEmptyString(response)) {
                    terms = JSON.parseArray(response, ProductDetailListBean.class);
                }
                selectTerm(terms.isEmpty() ? -1 : 0);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                ToastUtil.show(FLLoanActivity.this, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtil.show(FLLoanActivity.this, message);
            }
        });
    }

    private void selectTerm(int index) {
        // Each term change sets the hint to the new min–max range and re-checks the plan, because
        // the amount already typed may no longer fit the new limits.
        termIndex = index;
        List<String> texts = new ArrayList<>();
        for (ProductDetailListBean term : terms) {
            texts.add(getString(R.string.loan_term_months, term.getLoanLengthRecord()));
        }
        fillChoices(layTerms, texts, termIndex, new ChoiceListener() {
            @Override
            public void choose(int position) {
                selectTerm(position);
            }
        });
        etMoney.setHint(termIndex < 0 ? "" : getString(R.string.loan_apply_money_hint, StringUtils.getCommaNumber(getMinMoney()),
                StringUtils.getCommaNumber(getMaxMoney())));
        expectRepayPlan();
    }

    /**
     * Redraws the card rows. A tap only moves cardIndex and redraws; no request is made.
     */
    private void reflushCards() {
        List<String> texts = new ArrayList<>();
        for (BankcardListBean card : cards) {
            texts.add(getString(R.string.loan_card_choice, card.getIssueBankName(), last4(card.getCardNumber())));
        }
        fillChoices(layCards, texts, cardIndex, new ChoiceListener() {
            @Override
            public void choose(int position) {
                cardIndex = position;
                reflushCards();
            }
        });
        findViewById(R.id.tv_no_card).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The lowest amount of the chosen term, "0" when none is chosen. */
    private String getMinMoney() {
        // Passing through BigDecimal lets toPlainString print the limit without exponent notation,
        // in the same form isMoneyInRange parses.
        return termIndex < 0 ? "0" : new BigDecimal(terms.get(termIndex).getMinApplyMoney()).toPlainString();
    }

    /** The most that can be borrowed: the chosen term's limit, at most what is left of the line; "0" when none is chosen. */
    private String getMaxMoney() {
        if (termIndex < 0 || creditIndex < 0) {
            return "0";
        }
        // Worked example: a term maximum of 50000 with 12000 left on the line gives 12000, and
        // with 80000 left it gives 50000.
        BigDecimal max = new BigDecimal(terms.get(termIndex).getMaxApplyMoney());
        BigDecimal residue = new BigDecimal(StringUtils.getNotExceptionBigDecimal(credits.get(creditIndex).getCreditResidue()));
        return max.min(residue).toPlainString();
    }

    /**
     * Both ends are inclusive. With min 1000 and max 12000, amounts of 1000 and 12000 pass and
     * 12001 fails. With no term chosen the result is false, whatever the text.
     */
    private boolean isMoneyInRange() {
        String money = etMoney.getText().toString();
        if (termIndex < 0 || StringUtils.isEmptyString(money)) {
            return false;
        }
        BigDecimal value = new BigDecimal(money);
        return value.compareTo(new BigDecimal(getMinMoney())) >= 0 && value.compareTo(new BigDecimal(getMaxMoney())) <= 0;
    }

    /** The expected plan of the amount on the chosen term, once the amount is within its limits; else none is shown. */
    private void expectRepayPlan() {
        // The plan is hidden first, so an out-of-range amount or a missing term never leaves an
        // earlier plan on screen.
        findViewById(R.id.lay_plan).setVisibility(View.GONE);
        if (!isMoneyInRange()) {
            return;
        }
        // The amount text and the term object are captured so the reply can be matched against the
        // current state.
        final String money = etMoney.getText().toString();
        final ProductDetailListBean requestedTerm = terms.get(termIndex);
        LoanBusinessManager.expectRepayPlan(this, money, requestedTerm.getId(), credits.get(creditIndex).getLoanProductId(), false,
                new ResultsCallback() {
                    @Override
                    public void callback(boolean isSuccess, String result) {
                        // The reply is shown only if the field still reads the requested amount
                        // and the chosen term is the same object. Typing 5000 and then 6000 sends
                        // two requests; the reply for 5000 is dropped because the field now reads
                        // 6000. After terms are reloaded the objects differ, so older replies are
                        // dropped as well.
                        if (!isSuccess || !money.equals(etMoney.getText().toString())
                                || termIndex < 0 || terms.get(termIndex) != requestedTerm) {
                            return;
                        }
                        ExpectRepayPlanBean plan = JSON.parseObject(result, ExpectRepayPlanBean.class);
                        ((TextView) findViewById(R.id.tv_plan_total)).setText(getString(R.string.loan_plan_total,
                                StringUtils.getCommaNumber(plan.getRepayTotal()), StringUtils.getCommaNumber(plan.getRepayInterest())));
                        List<KeyValueBean> rows = new ArrayList<>();
                        for (int i = 0; i < plan.getPlanVoList().size(); i++) {
                            ExpectRepayPlanBean.PlanVoListBean period = plan.getPlanVoList().get(i);
                            // Periods are numbered from 1 by list position; the third entry, for
                            // example, reads as period 3 with its repay day.
                            rows.add(new KeyValueBean(getString(R.string.loan_plan_period, i + 1, period.getCurRepayDay()),
                                    getString(R.string.loan_yuan, StringUtils.getCommaNumber(period.getCurRepayTotal()))));
                        }
                        ((MyListView) findViewById(R.id.mlv_plan)).setAdapter(new RepayHistoryItemAdapter(FLLoanActivity.this, rows));
                        findViewById(R.id.lay_plan).setVisibility(View.VISIBLE);
                    }
                });
    }

    private void commit() {
        // All three choices and an in-range amount are required; the purpose text may be empty.
        if (creditIndex < 0 || termIndex < 0 || cardIndex < 0 || !isMoneyInRange()) {
            ToastUtil.show(this, getString(R.string.loan_fill_all));
            return;
        }
        // A dialog gathers the pay password, and the string passed to its callback goes straight
        // to addLoanRecord as the password.
        DialogManager.getInstance().checkedPayPassword(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String payPwd) {
                addLoanRecord(payPwd);
            }
        });
    }

    private void addLoanRecord(String payPwd) {
        // Every field is read from the choices at submit time. The limit sent is the line's
        // remaining credit, not the amount applied for.
        GetUserInfoBean user = SharepreUtil.getLoginUserInfo(this);
        ListProductCreditBean.ResultListBean credit = credits.get(creditIndex);
        ProductDetailListBean term = terms.get(termIndex);
        AddLoanRecordInputBean input = new AddLoanRecordInputBean();
        input.setPhone(user.getPhone());
        input.setCreditId(credit.getCreditId());
        input.setLoanableLimit(credit.getCreditResidue());
        input.setApplyMoney(etMoney.getText().toString());
        input.setLoanProductId(credit.getLoanProductId());
        input.setBankCardId(cards.get(cardIndex).getId());
        input.setRepayType(term.getRepayType());
        input.setLoanPeriodId(term.getId());
        input.setApplyLocation(FLConsts.LOCATION);
        input.setPaypwd(payPwd);
        input.setLoanExplain(etExplain.getText().toString().trim());
        // The loading dialog is hidden again in each of the three callbacks, on success or on
        // either error.
        LoadingDialogManager.getInstance().showDialog(this, getString(R.string.loan_loading));
        HttpManager.getInstance().doPost(this, addLoanRecord, JSON.toJSONString(input), new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLLoanActivity.this, getString(R.string.loan_submit_done));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLLoanActivity.this, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLLoanActivity.this, message);
            }
        });
    }

    /**
     * Called by fillChoices with the zero-based index of the tapped row.
     */
    private interface ChoiceListener {
        void choose(int position);
    }

    /** One row per text in the container, the one at selected marked; a tap on another row calls the listener. */
    private void fillChoices(LinearLayout container, List<String> texts, int selected, final ChoiceListener listener) {
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it.
        container.removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.loan_choice_item_layout, container, false);
            row.setText(texts.get(i));
            // Both the selected state and the colour mark the chosen row; with selected at -1, no
            // row is marked.
            row.setSelected(i == selected);
            row.setTextColor(getResources().getColor(i == selected ? R.color.loan_blue : R.color.gray_333));
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.choose(position);
                }
            });
            container.addView(row);
        }
    }

    /**
     * Keeps only the last four characters, so a number ending in 1234 shows as 1234; strings of
     * four or fewer characters are returned whole.
     */
    private static String last4(String number) {
        String n = StringUtils.getNotNullStr(number);
        return n.length() > 4 ? n.substring(n.length() - 4) : n;
    }
}
