/*
 * A WebView subclass that lays a thin horizontal progress bar over the top of the content and
 * applies one fixed set of settings in each constructor. WvClient reloads navigations that have no
 * hit-test result in place, cancels on SSL errors, hides the bar on finish and reports page start
 * and finish. WvChromeClient drives the bar from load progress. Events go to an optional
 * OnWebViewListener; every call checks for null, so events that happen before a listener is set
 * are simply not delivered.
 */
package com.zenraren.employee.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.zenraren.employee.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    private OnWebViewListener mListener;
    private ProgressBar progressbar;
    //进度条高度
    private int progressHeight = 5;
    //UA
    private final String APP_NAME_UA = "JalmeTor";

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initView(context);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public X5WebView(Context context) {
        super(context);
        initView(context);
    }

    private void initView (Context context) {
        //进度条
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params at x 0, y 0 with full width and progressHeight tall pin the bar to
        // the top-left of the page.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                progressHeight, 0, 0));
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
        //进行一下配置
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件
        settings.setDisplayZoomControls(false);//不显示缩放控件
        settings.setUseWideViewPort(true); // 扩大比例的缩放
        settings.setLoadWithOverviewMode(true);// 自适应屏幕
        //自定义请求UA
        settings.setUserAgentString(getSettings().getUserAgentString() + APP_NAME_UA);
        settings.setSupportMultipleWindows(true); // 新窗口
        settings.setAppCacheEnabled(true); //此应用是否应使用HTML5应用程序缓存API
        settings.setDomStorageEnabled(true); //设置是否启用DOM存储API
        settings.setGeolocationEnabled(true); //启用或禁用定位API
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//设置应用缓存大小上限
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND); //设置第一次加载网页时插件的可用性状态
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 设置渲染的优先级
        // Loads from the network each time, whatever the app-cache flags above say.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // From API 21 mixed content is never allowed and a hardware layer is used. API 19 and 20
        // only get the hardware layer, and anything older renders with a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 从不允许混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The clients are installed last, after all settings are in place.
        setWebChromeClient(new WvChromeClient());
        setWebViewClient(new WvClient());

    }

    public void setOnWebViewListener(OnWebViewListener mListener) {
        this.mListener = mListener;
    }

    private class WvClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebView.HitTestResult result = webView.getHitTestResult();
            // With a non-empty URL and no hit-test result, the URL is loaded into this same view
            // and true is returned. Every other case falls back to the default handling.
            if (!TextUtils.isEmpty(url) && result == null) {//-----这里是javascript 触发
                webView.loadUrl(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        //证书错误时中止连接
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load. There is no path that proceeds.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mListener != null) {
                mListener.onPageStarted(view);
            }
        }

        //整个页面完成之后调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hidden here as well as at progress 100, so the bar is gone even if progress never
            // reports 100.
            progressbar.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onPageFinish(view);
            }
        }
    }

    private class WvChromeClient extends WebChromeClient {
        //进度条
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Below that it is made visible again if hidden, so progress
            // 40 shows the bar at 40, and a new page at 10 reappears after the previous page's 100
            // had hidden it.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE) {
                    progressbar.setVisibility(VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            if (mListener != null) {
                mListener.onProgressChange(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Receives page start, page finish and every progress value. The host activity uses it to keep
     * its title in step with the page.
     */
    public interface OnWebViewListener {
        void onPageStarted(WebView webView);

        void onPageFinish(WebView webView);

        void onProgressChange(WebView webView, int newProgress);
    }
}
