/*
 * Hooks BaseDialogFragment calls: layout id, then view, data and event setup.
 */
package com.example.appupdate.news.interf;

import android.os.Bundle;
import android.view.View;

public interface IBaseDialogView {
    int getLayout();

    void initView(View view, Bundle savedInstanceState);

    void initData();

    void initEvent();
}
