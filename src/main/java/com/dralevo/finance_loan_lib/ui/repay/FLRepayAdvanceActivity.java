package com.dralevo.finance_loan_lib.ui.repay;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of repaying in advance: a skeleton so that the loan home compiles;
 * the screen itself comes with its own job.
 */
public class FLRepayAdvanceActivity extends AppCompatActivity {
}
