/*
 * Takes the selected loan ids, the owed sum and a repay type from the intent, pre-fills that sum,
 * then pays the entered amount through the chosen way. The ways list starts with the wallet and
 * gains eligible signed cards when the card list returns; reflushWays rebuilds one row per way,
 * and wayIndex marks the choice. commit validates the amount and asks for the trade password. pay
 * then builds the request bean for the chosen way: a card on the ccbPay path gets its own bean,
 * while the wallet and the other bank share one.
 */
package com.dralevo.finance_loan_lib.ui.repay;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.com.base.BaseActivity;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.zenraren.uilibrary.view.MyTextChangeListener;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.ABCRepayInterestInputBean;
import com.dralevo.finance_loan_lib.bean.BankcardListBean;
import com.dralevo.finance_loan_lib.bean.CCBRepayInterestInputBean;
import com.dralevo.finance_loan_lib.impl.PayCallback;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.BankcardBusinessManager;
import com.dralevo.finance_loan_lib.manager.DialogManager;
import com.dralevo.finance_loan_lib.manager.InputMoneyBusinessManager;
import com.dralevo.finance_loan_lib.manager.PayBusinessManager;
import com.dralevo.finance_loan_lib.ui.h5.FLWebViewActivity;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Paying a repayment of the chosen loans (extras loanRecordIdList, inputMaxMoney = what they owe, repayType: 1
 * principal, 2 interest, 3 overdue fees, the default, as FLRepayOverdueFragment opens it). The amount may be less than
 * what is owed. It is paid from the wallet, or from a signed CCB or ABC card on the bank's page (opened in
 * FLWebViewActivity); either way after the trade password. The page closes with RESULT_OK once paid or handed to the
 * bank.
 */
public class FLRepayAdvanceOverdueActivity extends BaseActivity<ViewDataBinding> {

    /**
     * These are the values of repayType; any other value, such as the default 3, takes the overdue
     * branches.
     */
    private static final int CAPITAL = 1;
    private static final int INTEREST = 2;

    private String inputMaxMoney = "0";
    private List<String> loanRecordIdList = new ArrayList<>();
    private int repayType = 3;
    /** The ways to pay: null = the wallet, else a signed bank card. */
    private final List<BankcardListBean> ways = new ArrayList<>();
    /**
     * Index of the chosen way in ways. It stays valid because ways only grows, and 0, the wallet,
     * is chosen first.
     */
    private int wayIndex = 0;
    private EditText etMoney;
    private LinearLayout layWays;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flrepay_advance_overdue_layout, mParentPageBinding.baseContainer);
        inputMaxMoney = StringUtils.getNotEmptyNumberString(getIntent().getStringExtra("inputMaxMoney"));
        // Without the extra the empty list is kept, so requests still carry a non-null id list.
        if (getIntent().getSerializableExtra("loanRecordIdList") != null) {
            loanRecordIdList = (List<String>) getIntent().getSerializableExtra("loanRecordIdList");
        }
        repayType = getIntent().getIntExtra("repayType", 3);
        etMoney = findViewById(R.id.et_money);
        layWays = findViewById(R.id.lay_ways);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_pay_title);
        ((TextView) findViewById(R.id.tv_type)).setText(repayType == CAPITAL ? R.string.loan_repay_capital
                : repayType == INTEREST ? R.string.loan_repay_interest : R.string.loan_repay_overdue);
        ((TextView) findViewById(R.id.tv_max)).setText(getString(R.string.loan_pay_max, StringUtils.getCommaNumber(inputMaxMoney)));
        // The owed sum is shown rounded half up to cents: 1234.565 becomes 1234.57.
        etMoney.setText(new BigDecimal(inputMaxMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        etMoney.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                InputMoneyBusinessManager.checkInputMoney(s, etMoney, inputMaxMoney, FLRepayAdvanceOverdueActivity.this);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // The wallet entry is added and drawn before the card request, so paying from the wallet
        // works even if the card list fails or is slow.
        ways.add(null);
        reflushWays();
        BankcardBusinessManager.getBankcardList(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                // A failed or empty reply leaves only the wallet; the list is still redrawn.
                if (isSuccess && StringUtils.isNotEmptyString(result)) {
                    for (BankcardListBean card : JSON.parseArray(result, BankcardListBean.class)) {
                        // Only cards that are signed (status 1), usable (1) and of one of the two
                        // accepted bank ids become ways.
                        if (card.getSignStatus() == 1 && card.getCanUse() == 1
                                && ("CCB".equals(card.getBankId()) || "ABC".equals(card.getBankId()))) {
                            ways.add(card);
                        }
                    }
                }
                reflushWays();
            }
        });
    }

    private void reflushWays() {
        // Rows are rebuilt from scratch each time, so the selection colours follow wayIndex
        // without tracking the old rows.
        layWays.removeAllViews();
        for (int i = 0; i < ways.size(); i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.loan_choice_item_layout, layWays, false);
            BankcardListBean card = ways.get(i);
            String number = card == null ? "" : StringUtils.getNotNullStr(card.getCardNumber());
            // Shows the bank name and the last four card digits: "12345678" gives "5678". A number
            // of four or fewer digits is shown whole, and a null one as empty.
            row.setText(card == null ? getString(R.string.loan_pay_wallet)
                    : getString(R.string.loan_card_choice, card.getIssueBankName(), number.substring(Math.max(0, number.length() - 4))));
            row.setSelected(i == wayIndex);
            row.setTextColor(getResources().getColor(i == wayIndex ? R.color.loan_blue : R.color.gray_333));
            // Copied into a final local so each row's listener selects its own index.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wayIndex = position;
                    reflushWays();
                }
            });
            layWays.addView(row);
        }
    }

    private void commit() {
        String money = StringUtils.getNotEmptyNumberString(etMoney.getText().toString());
        // The amount must be above zero and at most the owed sum. compareTo ignores scale, so with
        // a maximum of 500, 500.00 passes, while 0 and 500.01 are refused.
        if (new BigDecimal(money).signum() <= 0 || new BigDecimal(money).compareTo(new BigDecimal(inputMaxMoney)) > 0) {
            ToastUtil.show(this, getString(R.string.loan_pay_amount_hint));
            return;
        }
        DialogManager.getInstance().checkedPayPassword(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String payPwd) {
                // pay runs with whatever string the password dialog hands back.
                pay(payPwd);
            }
        });
    }

    private void pay(String payPwd) {
        // The amount is read from the field again here, not carried over from commit.
        final String money = StringUtils.getNotEmptyNumberString(etMoney.getText().toString());
        final BankcardListBean card = ways.get(wayIndex);
        // This branch builds its own bean and returns, so the code below serves only the wallet
        // and the other bank.
        if (card != null && "CCB".equals(card.getBankId())) {
            CCBRepayInterestInputBean input = new CCBRepayInterestInputBean();
            input.setBankCardNumber(card.getCardNumber());
            input.setPayPwd(payPwd);
            input.setPayType("CCB");
            input.setRechargeMoney(money);
            input.setRepayType(repayType);
            // Principal sends the amount as both capital and total in the capital part. Interest
            // and overdue use the info part, where the interest field gets the amount only for
            // interest and stays null for overdue.
            if (repayType == CAPITAL) {
                CCBRepayInterestInputBean.RepayCapitalDtoBean capital = new CCBRepayInterestInputBean.RepayCapitalDtoBean();
                capital.setRepayCapital(money);
                capital.setRepayTotal(money);
                capital.setCardNumber(card.getCardNumber());
                capital.setLoanRecordIdList(loanRecordIdList);
                input.setRepayCapitalDto(capital);
            } else {
                CCBRepayInterestInputBean.RepayInfoDtoBean info = new CCBRepayInterestInputBean.RepayInfoDtoBean();
                info.setRepayAmount(money);
                info.setRepayInterest(repayType == INTEREST ? money : null);
                info.setCardNumber(card.getCardNumber());
                info.setLoanRecordIdList(loanRecordIdList);
                input.setRepayInfoDto(info);
            }
            PayBusinessManager.ccbPay(this, input, new PayCallback() {
                @Override
                public void success(String url, String params) {
                    // The pay call answers with a base address and a query, which are joined with
                    // "?" to open the bank page; a failure does nothing.
                    openBankPage(card, url + "?" + params);
                }

                @Override
                public void failed() {
                }
            });
            return;
        }
        ABCRepayInterestInputBean input = new ABCRepayInterestInputBean();
        input.setPayPwd(payPwd);
        // The pay type is "wallet" without a card and the bank's code with one; only card payments
        // carry a card number.
        input.setPayType(card == null ? "wallet" : "ABC");
        input.setRechargeMoney(money);
        input.setRepayType(repayType);
        if (card != null) {
            input.setBankCardNumber(card.getCardNumber());
        }
        // Same split as in the branch above, but without card numbers inside the parts.
        if (repayType == CAPITAL) {
            ABCRepayInterestInputBean.RepayCapitalDtoBean capital = new ABCRepayInterestInputBean.RepayCapitalDtoBean();
            capital.setRepayCapital(money);
            capital.setRepayTotal(money);
            capital.setLoanRecordIdList(loanRecordIdList);
            input.setRepayCapitalDto(capital);
        } else {
            ABCRepayInterestInputBean.RepayInfoDtoBean info = new ABCRepayInterestInputBean.RepayInfoDtoBean();
            info.setRepayAmount(money);
            info.setRepayInterest(repayType == INTEREST ? money : null);
            info.setLoanRecordIdList(loanRecordIdList);
            input.setRepayInfoDto(info);
        }
        if (card == null) {
            PayBusinessManager.WalletPaye(this, input, new ResultsCallback() {
                @Override
                public void callback(boolean isSuccess, String result) {
                    // Only a wallet payment finishes here; on failure the page stays open so the
                    // user can try again.
                    if (isSuccess) {
                        ToastUtil.show(FLRepayAdvanceOverdueActivity.this, getString(R.string.loan_pay_done));
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        } else {
            PayBusinessManager.abcPaye(this, input, new ResultsCallback() {
                @Override
                public void callback(boolean isSuccess, String url) {
                    // For a card, the reply is the bank page address; an empty one leaves this
                    // page open.
                    if (isSuccess && StringUtils.isNotEmptyString(url)) {
                        openBankPage(card, url);
                    }
                }
            });
        }
    }

    /** The bank's payment page; what is owed changes once the user pays there. */
    private void openBankPage(BankcardListBean card, String url) {
        Intent intent = new Intent(this, FLWebViewActivity.class);
        intent.putExtra("title", StringUtils.getNotNullStr(card.getIssueBankName()));
        intent.putExtra("url", url);
        startActivity(intent);
        // Finishing right after starting the bank page leaves that page in front, and leaving it
        // returns the user to the caller, not to this form.
        setResult(RESULT_OK);
        finish();
    }
}
