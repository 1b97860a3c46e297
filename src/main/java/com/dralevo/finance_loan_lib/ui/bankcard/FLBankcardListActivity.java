/*
 * Lists the user's bank cards as inflated rows and drives the signing panel from them.
 * getBankcardList rebuilds every row on each server reply. A row's sign button calls showSign,
 * which stores the card in signCard and opens the panel. The panel's code button and commit button
 * both read signCard, so showSign must run before either. After a successful sign, the panel
 * closes, a toast appears and the list reloads.
 */
package com.dralevo.finance_loan_lib.ui.bankcard;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.com.base.BaseActivity;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.zenraren.uilibrary.impl.OnClickEvent;
import com.zenraren.uilibrary.view.MyTextChangeListener;
import com.zenraren.uilibrary.view.VerificationCodeInputView;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.BankcardListBean;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.BankcardBusinessManager;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.List;

/**
 * The user's bank cards. A card not yet signed has "Sign": the panel below sends an SMS code to the card's mobile and
 * signs the card with it; the list then shows it signed (only signed cards receive loans and pay repayments).
 */
public class FLBankcardListActivity extends BaseActivity<ViewDataBinding> {

    /** The node of the SMS sent for signing a card. */
    private static final String SIGN_NODE = "bankCardSign";

    /**
     * Container of the card rows, emptied and refilled on each list reply.
     */
    private LinearLayout layCards;
    private View laySign, tvSignCommit;
    private VerificationCodeInputView verificationCodeInput;
    /**
     * The card the sign panel acts on. showSign sets it, and both the SMS request and sign read
     * it.
     */
    private BankcardListBean signCard;

    @Override
    protected int setViewId() {
        // No layout id is returned here; initView inflates the content into the base container by
        // hand instead.
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The findViewById calls below need this inflate to happen first.
        View.inflate(this, R.layout.activity_flbankcard_list_layout, mParentPageBinding.baseContainer);
        layCards = findViewById(R.id.lay_cards);
        laySign = findViewById(R.id.lay_sign);
        tvSignCommit = findViewById(R.id.tv_sign_commit);
        verificationCodeInput = findViewById(R.id.verification_code_input);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_bankcard);
        verificationCodeInput.setHasInputCorrectPhone(true);
        verificationCodeInput.getTv_vertifycode().setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // The code goes to the phone number stored on the card being signed, not to a
                // number the user types.
                BankcardBusinessManager.sendAuthCode(FLBankcardListActivity.this, signCard.getPhoneNum(), SIGN_NODE, new ResultsCallback() {
                    @Override
                    public void callback(boolean isSuccess, String result) {
                        if (isSuccess) {
                            // The countdown starts only when the request succeeds; a failed
                            // request starts none.
                            verificationCodeInput.startCountdownTime();
                        }
                    }
                });
            }
        });
        verificationCodeInput.getEt_input().addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example: with 5 characters typed, the button stays gray and disabled. The sixth
                // character turns it blue and enables it, and deleting one reverts both.
                tvSignCommit.setBackgroundResource(s.length() == 6 ? R.drawable.button_blue108 : R.drawable.button_grayccc);
                tvSignCommit.setEnabled(s.length() == 6);
            }
        });
        // Starts disabled because the code field is empty until the user types.
        tvSignCommit.setEnabled(false);
        tvSignCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
        findViewById(R.id.tv_sign_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the panel keeps signCard and the typed code; showSign clears the code
                // when the panel opens again.
                laySign.setVisibility(View.GONE);
            }
        });
        getBankcardList();
    }

    private void getBankcardList() {
        BankcardBusinessManager.getBankcardList(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                // Clearing runs before parsing, so a failed or empty reply leaves no rows rather
                // than the previous ones.
                layCards.removeAllViews();
                if (isSuccess && StringUtils.isNotEmptyString(result)) {
                    // The reply is a JSON array of cards; each element becomes one row, in the
                    // order the server sent them.
                    List<BankcardListBean> cards = JSON.parseArray(result, BankcardListBean.class);
                    for (BankcardListBean card : cards) {
                        layCards.addView(cardView(card));
                    }
                }
                // The empty text shows whenever no row was added, including after a failed
                // request.
                findViewById(R.id.tv_empty).setVisibility(layCards.getChildCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private View cardView(final BankcardListBean card) {
        View view = getLayoutInflater().inflate(R.layout.loan_bankcard_item_layout, layCards, false);
        // The card number only feeds the last-four mask on the number text.
        String number = StringUtils.getNotNullStr(card.getCardNumber());
        ((TextView) view.findViewById(R.id.tv_bank_name)).setText(card.getIssueBankName());
        ((TextView) view.findViewById(R.id.tv_card_type)).setText(StringUtils.getNotNullStr(card.getCreditTypeStr()));
        ((TextView) view.findViewById(R.id.tv_card_number)).setText("**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
        // The same view shows the state of a signed card and the sign button of an unsigned one.
        TextView tvSign = view.findViewById(R.id.tv_sign);
        // Only status 1 counts as signed; any other value offers signing.
        boolean signed = card.getSignStatus() == 1;
        tvSign.setText(signed ? R.string.loan_card_signed : R.string.loan_card_sign);
        // A resource id of 0 removes the button background on signed rows.
        tvSign.setBackgroundResource(signed ? 0 : R.drawable.button_blue108);
        // Signed rows get no listener, so only unsigned cards can open the panel.
        tvSign.setOnClickListener(signed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSign(card);
            }
        });
        return view;
    }

    private void showSign(BankcardListBean card) {
        // Set before the panel opens, because the code and commit buttons both read it.
        signCard = card;
        // Masked like the list rows: only the last four digits, or the whole number if it is
        // shorter than four.
        String number = StringUtils.getNotNullStr(card.getCardNumber());
        ((TextView) findViewById(R.id.tv_sign_card)).setText(getString(R.string.loan_card_choice, card.getIssueBankName(),
                number.substring(Math.max(0, number.length() - 4))));
        ((TextView) findViewById(R.id.tv_sign_phone)).setText(getString(R.string.loan_code_sent_to) + " "
                + StringUtils.getPhoneFormatString(card.getPhoneNum()));
        // Clearing the field fires the text listener, which disables the commit button again for
        // the new card.
        verificationCodeInput.getEt_input().setText("");
        // The panel opens only after its texts and code field are filled for this card.
        laySign.setVisibility(View.VISIBLE);
    }

    private void sign() {
        // Sends the id and phone number of signCard together with the code typed in the panel.
        BankcardBusinessManager.signCard(this, signCard.getId(), signCard.getPhoneNum(), verificationCodeInput.getVertifyCode(),
                new ResultsCallback() {
                    @Override
                    public void callback(boolean isSuccess, String result) {
                        // On failure, the panel stays open with the code still entered, so the
                        // user can retry.
                        if (!isSuccess) {
                            return;
                        }
                        laySign.setVisibility(View.GONE);
                        ToastUtil.show(FLBankcardListActivity.this, getString(R.string.loan_card_sign_done));
                        // Reloads the list so the newly signed card shows its signed state.
                        getBankcardList();
                    }
                });
    }
}
