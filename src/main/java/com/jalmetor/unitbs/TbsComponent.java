/*
 * Weex component that shows a local document in a TbsReaderView. It opens the file when the "path"
 * property is set or when script calls openFile. openFile checks in turn that the path is
 * non-empty, that the file exists, and that the reader accepts the extension, showing a toast at
 * the first failure. It then hands the reader a Bundle with the file path and the external cache
 * directory as temp path. The host view is stopped when the Activity stops or is destroyed.
 */
package com.jalmetor.unitbs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TbsComponent extends WXComponent<TbsReaderView> implements TbsReaderView.ReaderCallback {

    public TbsComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public TbsComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected TbsReaderView initComponentHostView(Context context) {
        // The component itself is passed as the reader callback. Its onCallBackAction ignores
        // every event.
        TbsReaderView tbsReaderView = new TbsReaderView(context, this);
        Log.e("WXComponent"," init TbsComponent");
        return tbsReaderView;
    }

    @WXComponentProp(name = "path")
    public void setPath(String path) {
        Log.e("xx", "setPath open File:" + path);
        // Each new property value triggers a fresh open attempt.
        openFile(path);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @JSMethod
    public void openFile(String path) {
        Log.e("WXComponent", "open File:" + path);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getContext(), "路径不能为空", Toast.LENGTH_SHORT).show();
        } else if (!new File(path).exists()) {
            Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_SHORT).show();

        } else {
            // Takes text after the last dot. "/sdcard/a.b.pdf" gives "pdf". With no dot,
            // lastIndexOf returns -1, so "/sdcard/readme" gives the whole path.
            String fileExt = path.substring(path.lastIndexOf(".") + 1, path.length());
            // preOpen decides from the extension whether the reader can show the file. On false, a
            // toast appears and nothing is opened.
            if (!getHostView().preOpen(fileExt, false)) {
                Toast.makeText(getContext(), "不支持该类型文档", Toast.LENGTH_SHORT).show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", path);
                // Uses the external cache directory as the reader's temporary working path.
                bundle.putString("tempPath", getContext().getExternalCacheDir().getAbsolutePath());
                getHostView().openFile(bundle);
            }
        }
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        if (getHostView() != null) {
            getHostView().onStop();
        }
    }

    @Override
    public void onActivityDestroy() {
        // On destroy the host view only gets onStop, the same call used when the Activity stops.
        super.onActivityDestroy();
        if (getHostView() != null) {
            getHostView().onStop();
        }
    }
}
