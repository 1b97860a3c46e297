/*
 * Dialog that downloads the APK and shows its progress, resuming from the last reported byte count
 * when the network comes back. A Builder collects the URL, the force-update flag and an outcome
 * listener, and newInstance hands it to the fragment. initView restores the URL and flag from
 * saved state and then from arguments. initData registers a connectivity receiver, resolves the
 * save directory and starts the download. Progress callbacks update the bar and text and record
 * the offset in startsPoint. On success the dialog closes, the installer starts and the listener
 * is told; failures go to the listener. The receiver uses isConnect and reConnected to restart the
 * download once per reconnection, and the activity reference from onAttach is used to register and
 * unregister it.
 */
package com.example.appupdate.news.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.appupdate.R;
import com.example.appupdate.news.Constant;
import com.example.appupdate.news.dialog.base.BaseDialogFragment;
import com.example.appupdate.news.interf.OnDownLoadStateListener;
import com.example.appupdate.news.interf.OnDownloadListener;
import com.example.appupdate.news.utils.DownloadUtils;
import com.example.appupdate.news.utils.UpdateUtils;
import com.example.appupdate.view.BubbleSeekBar;

/**
 * des:软件更新  进度Dialog
 */
public class ProgressDialogFragment extends BaseDialogFragment {

    private BubbleSeekBar seekBar;
    private TextView txtProgressPercent;
    private TextView txtProgress;
    private Builder builder;

    private String apkSaveDir;
    /**
     * Bytes per megabyte for the size label, e.g. 5242880 bytes / 1048576 = 5.00M.
     */
    int ratio = 1024 * 1024;//兆数的换算
    private FragmentActivity mActivity;
    /**
     * Overwritten with the downloaded byte count on every progress callback, so a restart after
     * reconnection passes it as the resume offset; the first download starts at 0.
     */
    private long startsPoint = 0;//重下点
    /**
     * Set to false by any non-connected broadcast; together with reConnected it makes a
     * reconnection restart the download only once.
     */
    private boolean isConnect = true;//网络是否已经连接
    private boolean reConnected = false;//网络是否重新连上

    @Override
    public int getLayout() {
        return R.layout.lib_update_dialog_progress;
    }


    public static ProgressDialogFragment newInstance(ProgressDialogFragment.Builder builder) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setBuilder(builder);
        return fragment;
    }

    @Override
    protected BaseBuilder createBuilder() {
        return new Builder();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The base class supplies the builder given to newInstance; getState below writes into it,
        // so it must be fetched first.
        builder = (Builder) getBaseBuilder();
        if (savedInstanceState != null) {
            // Saved state is applied first and the arguments after it, so the arguments win when
            // both are present. A Bundle missing these keys gives a null URL and a false force
            // flag.
            getState(savedInstanceState);
        }
        if (bundle != null) {
            getState(bundle);
        }

        seekBar = view.findViewById(R.id.seekbar);
        txtProgressPercent = view.findViewById(R.id.txt_progress_percent);
        txtProgress = view.findViewById(R.id.txt_progress);
    }

    /**
     * Copies only the URL and force flag into the builder; the listener stays as the builder
     * already holds it.
     */
    private void getState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            builder.apkUrl = savedInstanceState.getString(Constant.UPDATE_APK_URL);
            builder.isForceUpdate = savedInstanceState.getBoolean(Constant.IS_FORCE_UPDATE);
        }
    }

    @Override
    public void initData() {
        //绑定广播
        IntentFilter intentFilter = new IntentFilter();
        // onReceive acts only on CONNECTIVITY_ACTION; the two Wi-Fi actions reach it but change
        // nothing.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // mActivity is set in onAttach, so this needs the fragment to be attached; the matching
        // unregister is in onDestroy.
        mActivity.registerReceiver(mReceiver, intentFilter);

        //获取APK保存路径
        apkSaveDir = UpdateUtils.getApkSaveDir(getContext());

        // startsPoint is still 0 here, so this first call downloads from the beginning.
        downloadApk();
    }

    @Override
    public void initEvent() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming BACK while a forced update runs keeps the dialog open; returning
                    // false lets normal back handling close it.
                    if (keyCode == KeyEvent.KEYCODE_BACK && builder.isForceUpdate) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // Called again by the receiver after reconnection, and then it passes the offset saved by
        // onProgress, so the file name and directory must stay the same between calls.
        DownloadUtils.getInstance(getContext()).download(builder.apkUrl, apkSaveDir, UpdateUtils.APK_NAME, startsPoint, new OnDownLoadStateListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long progress, long downloadSize, long netWorkSize) {
                seekBar.setProgress(progress);
                // progress is shown as a percentage, so it is expected in the range 0–100.
                txtProgressPercent.setText(progress + "%");
                // E.g. downloadSize 3670016 and netWorkSize 10485760 give "3.50M/10.00M".
                txtProgress.setText(getTwoDecimal((float) (downloadSize) / ratio) + "M/" +
                        getTwoDecimal(((float) netWorkSize / ratio)) + "M");
                startsPoint = downloadSize;
            }

            @Override
            public void onLoadFailed(String loadUrl) {
                if (builder.listener != null)
                    builder.listener.onLoadFailed(loadUrl);
            }

            @Override
            public void onLoadSuccess(String loadUrl) {
                // The dialog closes before the installer is launched, and the listener is told
                // last.
                dismissDialog();
                //启动更新
                UpdateUtils.installApk(getContext());
                if (builder.listener != null)
                    builder.listener.onLoadSuccess(loadUrl);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed() {
                if (builder.listener != null)
                    builder.listener.onFailed();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the URL and force flag are saved; the listener is not put in the Bundle and is not
        // restored from it.
        outState.putString(Constant.UPDATE_APK_URL, builder.apkUrl);
        outState.putBoolean(Constant.IS_FORCE_UPDATE, builder.isForceUpdate);
    }

    /**
     * 广播接受者，监听网络
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果相等的话就说明网络状态发生了变化
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    // A CONNECTED and available state counts as online; any other state marks the
                    // network as lost.
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        // Example: a disconnect sets isConnect=false and reConnected=false; the
                        // next connected broadcast restarts the download once and sets
                        // isConnect=true, so later connected broadcasts skip this branch.
                        if (!isConnect && !reConnected) {
                            reConnected = true;
                            isConnect = true;
                            downloadApk();
                        }
                    } else {
                        isConnect = false;
                        reConnected = false;
                    }
                }
            }
        }
    };

    /**
     * 参数列表
     */
    public static class Builder extends BaseBuilder<ProgressDialogFragment.Builder> {
        private String apkUrl;//apk的下载地址
        private boolean isForceUpdate;//是否是强制更新，回退键是否可以取消
        private OnDownloadListener listener;//内部声明接口

        /**
         * 设置下载的url
         */
        Builder setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return backBuilder();
        }

        /**
         * 设置是否强制更新
         */
        Builder setForceUpdate(boolean isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
            return backBuilder();
        }

        /**
         * 设置更新回调
         */
        Builder setDownLoadStateListener(OnDownloadListener listener) {
            this.listener = listener;
            return backBuilder();
        }

        @Override
        public ProgressDialogFragment build() {
            return newInstance(this);
        }
    }

    private static String getTwoDecimal(double number) {
        // Two decimals in the default locale, e.g. 3.5 becomes "3.50".
        return String.format("%.2f", number);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach clears mActivity, so the reference is still set here.
        mActivity.unregisterReceiver(mReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
