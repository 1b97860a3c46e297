/*
 * Holds permission name arrays as shared constants; the private constructor keeps the class from
 * being instantiated.
 */
package com.example.appupdate.news.utils;

import android.Manifest;

/**
 * 权限组
 */
public final class PermissionConstant {

    /**
     * 存储权限：下载安装包前检查
     */
    public static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionConstant() {
    }
}
