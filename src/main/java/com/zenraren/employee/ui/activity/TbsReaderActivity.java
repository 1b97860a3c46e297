/*
 * Previews a remote file. It reads the URL from the "pdfUrl" extra and downloads it through
 * DownloadUtils once lazyLoad runs. Image files are shown with Glide in an ImageView; other types
 * are handed to a TbsReaderView from the Tencent TBS SDK. A loading dialog covers the download,
 * and each completion, failure or cancel callback dismisses it. onDestroy cancels the download and
 * stops the reader.
 */
package com.zenraren.employee.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.appupdate.news.interf.OnDownLoadStateListener;
import com.example.appupdate.news.utils.DownloadUtils;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActTbsReaderBinding;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * @Description: 文件预览
 */
public class TbsReaderActivity extends CommonBaseActivity<ActTbsReaderBinding> implements TbsReaderView.ReaderCallback {

    /**
     * Stays null when the intent carries no extras.
     */
    private String pdfUrl;
    private TbsReaderView tbsReaderView;

    @Override
    public int getLayoutId() {
        return R.layout.act_tbs_reader;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            pdfUrl = bundle.getString("pdfUrl");
        }
        setTitle(R.string.file_preview_text);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The download starts on lazy load, not in initView.
        downLoad(pdfUrl);
    }

    /**
     * 下载并打开
     */
    private void downLoad(String url) {
        DownloadUtils.getInstance(mContext).download(url, null, "", new OnDownLoadStateListener() {
            @Override
            public void onStart() {
                DialogUtils.getInstance().showLoading(mContext);
            }

            // Progress is not shown; only the loading dialog covers the download.
            @Override
            public void onProgress(long progress, long total, long networkSpeed) {

            }

            @Override
            public void onLoadSuccess(String savPath) {
                DialogUtils.getInstance().dismissLoading();
                openFile(savPath);
            }

            // Failures and cancels only close the dialog, and no message is shown.
            @Override
            public void onLoadFailed(String error) {
                DialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailed() {
                DialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onCancel() {
                DialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * 打开文件，图片用ImageView显示，其他用TbsReaderView显示
     */
    private void openFile(String savPath) {
        try {
            // Keeps the dot, so "/x/a.pdf" gives ".pdf". A path with no dot makes substring(-1)
            // throw, and the catch then shows the unsupported-document toast.
            String fileType = savPath.substring(savPath.lastIndexOf("."));
            if (!TextUtils.isEmpty(fileType)) {
                boolean isImage = StringUtils.isImage(fileType);
                // Exactly one of the two views is visible, depending on whether the extension is
                // an image type.
                mPageBinding.readerLayout.setVisibility(isImage ? View.GONE : View.VISIBLE);
                mPageBinding.webImabgeView.setVisibility(isImage ? View.VISIBLE : View.GONE);
                if (isImage) {
                    GlideUtils.load(mContext, savPath, R.mipmap.round_default, mPageBinding.webImabgeView);
                } else {
                    addTbsReaderView(savPath);
                }
            }
        } catch (Exception e) {
            ToastUtils.show(mContext, R.string.document_is_not_supported_text);
        }
    }

    /**
     * Reader callbacks are received but not acted on.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {
    }

    /**
     * TbsReaderView加载文件
     */
    private void addTbsReaderView(String savPath) {
        // The reader view is created and attached before the file check, so it is in the layout
        // even when the file is missing.
        tbsReaderView = new TbsReaderView(this, this);
        //布局
        mPageBinding.readerLayout.addView(tbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (!new File(savPath).exists()) {
            ToastUtils.show(mContext, R.string.file_not_find_text);
            return;
        }
        // Unlike openFile, this drops the dot: "a.pdf" gives "pdf", which is the form preOpen
        // checks for support.
        String fileType = savPath.substring(savPath.lastIndexOf(".") + 1);
        // 通过后缀名判断是否支持显示
        boolean bool = tbsReaderView.preOpen(fileType, false);
        if (!bool) {
            ToastUtils.show(mContext, R.string.document_is_not_supported_text);
        } else {
            // The bundle passes the local file path and uses the external cache directory as the
            // reader's temporary folder.
            Bundle bundle = new Bundle();
            //filePath为加载的本地文件路径
            bundle.putString("filePath", savPath);
            // tempPath为临时文件目录，使用外部缓存目录
            bundle.putString("tempPath", mContext.getExternalCacheDir().getAbsolutePath());
            tbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any download still running, so no callback tries to open a file after the screen
        // is gone.
        DownloadUtils.getInstance(mContext).cancel();
        if (tbsReaderView != null) {
            // Stopped only if a reader was actually created, which happens only for non-image
            // files.
            tbsReaderView.onStop();
        }
    }
}
