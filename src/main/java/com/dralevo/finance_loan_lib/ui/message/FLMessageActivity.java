package com.dralevo.finance_loan_lib.ui.message;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of the messages: a skeleton so that the loan home compiles;
 * the screen itself comes with its own job.
 */
public class FLMessageActivity extends AppCompatActivity {
}
