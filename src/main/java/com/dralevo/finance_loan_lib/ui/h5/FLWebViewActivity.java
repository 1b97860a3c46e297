package com.dralevo.finance_loan_lib.ui.h5;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen of the web page (extras title, url): a skeleton so that the loan home compiles;
 * the screen itself comes with its own job.
 */
public class FLWebViewActivity extends AppCompatActivity {
}
