package com.zenraren.employee.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.zenraren.employee.event.GlideCacheSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理（外部缓存目录 + Glide 图片磁盘缓存）
 */
public class GlideCacheUtils {

    private static class Holder {
        private static final GlideCacheUtils INSTANCE = new GlideCacheUtils();
    }

    public static GlideCacheUtils getInstance() {
        return Holder.INSTANCE;
    }

    private GlideCacheUtils() {
    }

    /**
     * Total size in bytes of the file, or of every file under the directory; 0 for null or missing.
     */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 512 -> "512B", 2048 -> "2.00KB", 3145728 -> "3.00MB"
     */
    public String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    /**
     * 缓存大小：外部缓存目录与 Glide 磁盘缓存之和
     */
    public String getCacheSize(Context context) {
        return getFormatSize(getFolderSize(context.getExternalCacheDir())
                + getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)));
    }

    /**
     * Clears Glide's memory cache (call on the main thread) and disk cache (background thread), then posts
     * GlideCacheSuccessEvent.
     */
    public void clearImageAllCache(Context context) {
        Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        new Thread(() -> {
            Glide.get(appContext).clearDiskCache();
            EventBus.getDefault().post(new GlideCacheSuccessEvent());
        }).start();
    }
}
