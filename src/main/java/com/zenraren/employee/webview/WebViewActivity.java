/*
 * Shows the page named by the "url" extra in an X5WebView, sliding in from the bottom and out
 * downward. The activity registers itself as the JavaScript object "JSBridge", so the page can
 * call setTitle, downloadApk and readFile. The title bar follows the page title when a page starts
 * and when it finishes. Back, from the hardware key or the title bar, first walks the web history
 * and only then closes; the right-hand close button always closes. Pause and resume are passed to
 * the web view, and destroy tears the view down and then posts a ModuleEvent on the default
 * EventBus.
 */
package com.zenraren.employee.webview;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActWebviewBinding;
import com.zenraren.employee.event.ModuleEvent;
import com.zenraren.employee.ui.activity.TbsReaderActivity;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends CommonBaseActivity<ActWebviewBinding> {

    private final String TAG = "WebViewActivity";
    /**
     * Intent extra key under which callers such as the banner click put the address to open.
     */
    public static String URL = "url";
    //进入webview时传进来的地址
    private String webUrl;
    private View rightView;
    private String homeTitle = "员工平台";
    private String urlPlaceholder="$1";

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // The entry animation is set here so that it replaces the default transition for this
        // launch.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webUrl = getIntent().getStringExtra(URL);
        // The interface is added before loadUrl because an injected object is only visible to
        // pages loaded after it is added.
        mPageBinding.webView.addJavascriptInterface(this, "JSBridge");
        mPageBinding.webView.loadUrl(webUrl);
        rightView = View.inflate(mContext, R.layout.close_button_layout, null);
        // The close button is inflated into the title bar's end-side container. The click listener
        // is on the container, so a tap anywhere in it closes the activity.
        LinearLayout rightLinearLayout = titleBarView.getLinearLayout(Gravity.END);
        rightLinearLayout.setPadding(0, 0, 0, 0);
        rightLinearLayout.addView(rightView);
        rightLinearLayout.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
                // Called after finish so that the downward slide replaces the default exit
                // animation.
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The title is set both when a page starts, when the previous title may still be reported,
        // and again when it finishes.
        mPageBinding.webView.setOnWebViewListener(new X5WebView.OnWebViewListener() {
            @Override
            public void onPageStarted(WebView webView) {
                setTitle(webView.getTitle());
            }

            @Override
            public void onPageFinish(WebView webView) {
                setTitle(webView.getTitle());
            }

            @Override
            public void onProgressChange(WebView view, int progress) {
            }
        });

        // The title bar's left button behaves like the hardware back key below.
        setLeftOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                if (mPageBinding.webView.canGoBack()) {
                    mPageBinding.webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mPageBinding.webView.canGoBack()) {
            mPageBinding.webView.goBack();
        } else {
            // Only reached with no web history left. The exit animation is overridden after
            // finishing.
            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
        }
    }

    /**
     * 改变标题，前端webview页面改变title之后，调用一次该方法
     */
    @Override
    @JavascriptInterface
    public void setTitle(final String title) {
        // JavaScript calls can arrive off the UI thread, so the title bar update goes through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBarView.setTitleMainText(title);
            }
        });
    }

    //下载apk 启动浏览器
    @JavascriptInterface
    public void downloadApk(final String apkUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The URL is handed to any browsable activity through ACTION_VIEW rather than
                // loaded in this web view.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(apkUrl));
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void readFile(String pdfUrl) {
        // Opens TbsReaderActivity with the address under the "pdfUrl" key, using the inherited
        // startActivity(Class, Bundle) helper.
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", pdfUrl);
        startActivity(TbsReaderActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls made before the binding or web view exists.
        if (mPageBinding != null && mPageBinding.webView != null) {
            mPageBinding.webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPageBinding != null && mPageBinding.webView != null) {
            mPageBinding.webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //退出时候销毁
        if (mPageBinding != null && mPageBinding.webView != null) {
            // The view is detached from its parent before it is stopped, cleared and destroyed.
            // removeAllViews also drops the progress bar that X5WebView added as a child.
            ViewParent parent = mPageBinding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mPageBinding.webView);
            }
            mPageBinding.webView.stopLoading();
            mPageBinding.webView.getSettings().setJavaScriptEnabled(false);
            mPageBinding.webView.clearHistory();
            mPageBinding.webView.clearView();
            mPageBinding.webView.removeAllViews();
            mPageBinding.webView.destroy();
        }
        // Posted on every destroy, whether or not a web view was torn down.
        EventBus.getDefault().post(new ModuleEvent());
    }
}
