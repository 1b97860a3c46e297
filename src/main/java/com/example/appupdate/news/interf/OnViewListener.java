/*
 * Callback that receives a view together with a BaseDialogFragment.
 */
package com.example.appupdate.news.interf;

import android.view.View;

import com.example.appupdate.news.dialog.base.BaseDialogFragment;

public interface OnViewListener {
    void onLayout(View view, BaseDialogFragment baseDialogFragment);
}
