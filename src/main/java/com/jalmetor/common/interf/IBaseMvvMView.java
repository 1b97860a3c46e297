package com.jalmetor.common.interf;

/**
 * Supplies the binding variable id and the view model bound to it.
 */
public interface IBaseMvvMView<VM> {
    /**
     * 必须 返回 属性标识 如 “BR.variable”
     *
     * @return int
     */
    int initVariableId();


    /**
     * 初始化 ViewModel
     *
     * @return ViewModel
     */
    VM initViewModel();

}
