package com.jalmetor.common.interf;

import com.jalmetor.common.view.dialog.BasisDialog;
import com.jalmetor.common.view.dialog.ViewHolder;

/**
 * Implementations supply the layout and fill its views. bindBuilder hands over the builder so its
 * settings can be read.
 */
public interface IBasisDialogView {
    /**
     * 可以用于传递参数
     * @param builder
     */
    void bindBuilder(BasisDialog.BasisBuilder builder);

    /**
     * 获取layout resource id
     */
    int intLayoutId();

    /**
     * 事件处理
     * @param viewHolder
     * @param baseDialog
     */
    void onEvent(ViewHolder viewHolder,BasisDialog baseDialog);

    /**
     * 处理
     * @param viewHolder
     * @param baseDialog
     */
    void convertView(ViewHolder viewHolder, BasisDialog baseDialog);
}
