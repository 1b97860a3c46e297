package com.example.appupdate.news.provider;

import android.support.v4.content.FileProvider;

/**
 * description 文件提供者，用于在android 7.0及以上通过content uri共享文件
 */
public class VersionFileProvider extends FileProvider {

}
