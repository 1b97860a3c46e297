package com.dralevo.finance_loan_lib.ui.loan;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of the loan records: a skeleton so that the loan home compiles;
 * the screen itself comes with its own job.
 */
public class FLLoanRecordsActivity extends AppCompatActivity {
}
