package com.dralevo.finance_loan_lib.ui.bankcard;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of the bank card list: a skeleton so that the loan home compiles;
 * the screen itself comes with its own job.
 */
public class FLBankcardListActivity extends AppCompatActivity {
}
