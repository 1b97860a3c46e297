/*
 * Supplies permissions to request, with callbacks for denied and granted outcomes.
 */
package com.jalmetor.common.interf;

/**
 * 权限配置
 */
public interface IPermissionView {
    String[] getPermission();

    void onDenied();

    void onGranted();
}
