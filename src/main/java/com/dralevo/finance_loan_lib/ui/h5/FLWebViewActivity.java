package com.dralevo.finance_loan_lib.ui.h5;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.share.com.base.BaseActivity;
import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.R;

/**
 * A web page of the loan pages (banner and advert targets, the bank payment pages): extras title and url. Links open
 * inside the page; back goes back in the page's history first.
 */
public class FLWebViewActivity extends BaseActivity<ViewDataBinding> {

    private WebView webView;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flweb_view_layout, mParentPageBinding.baseContainer);
        webView = findViewById(R.id.web_view);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(StringUtils.getNotNullStr(getIntent().getStringExtra("title")));
        mParentPageBinding.commonHeaderContainer.getLay_back_one().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(StringUtils.getNotNullStr(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
