package com.dralevo.finance_loan_lib.ui.message;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of help: a skeleton so that the loan home compiles;
 * the screen itself comes with its own job.
 */
public class FLHelpActivity extends AppCompatActivity {
}
