package com.jalmetor.common.interf;

import android.os.Bundle;

/**
 * des:
 * <p>View 接口
 */

public interface IBaseView {

    //是否使用eventBus
    boolean isEventEnable();

    /**
     * 初始化View之前执行
     */
    void beforeInitView();

    /**
     * 获取 LayoutId
     *
     * @return id
     */
    int getLayoutId();

    /**
     * 初始化Data
     */
    void initData();

    /**
     * 初始化View
     *
     * @param savedInstanceState saveBundle
     */
    void initView(Bundle savedInstanceState);

    /**
     * 初始化点击事件
     */
    void initEvent();

    /**
     * 配置沉浸式状态栏
     * true - 黑色文字
     * false - 白色文字
     *
     * @return 状态栏黑色文字
     */
    boolean isStatusBarBlack();

    /**
     * 懒加载
     */
    void lazyLoad();
}
