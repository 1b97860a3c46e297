/*
 * Locates, deletes and installs the update APK. getApkSaveDir resolves the download directory once
 * and caches it in APK_DIR. getApkPath, clearDownload and the one-argument installApk all build
 * the file path from that directory plus APK_NAME, so changing either static field moves all
 * three. installApk passes the file to the system installer through an ACTION_VIEW intent, and
 * DownloadStatus groups five int status constants kept only in source.
 */
package com.example.appupdate.news.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UpdateUtils {
    private static String APP_UPDATE_DOWN_APK_PATH = "download" + File.separator + "downApk";

    public static String APK_NAME = "app_update.apk";

    /**
     * Empty until the first getApkSaveDir call; a non-empty value set by a caller is returned as
     * is, without creating the directory.
     */
    public static String APK_DIR = "";

    public static String getApkSaveDir(Context context) {
        if (!TextUtils.isEmpty(APK_DIR)) {
            return APK_DIR;
        }
        String dir = "";
        //判断是否手机的存储卡
        if (isExistSDCard()) {
            // Mounted external storage selects the app's external files directory; otherwise, or
            // when that path is empty, the external cache directory is used.
            dir = getFilePath(context);
        }
        if (TextUtils.isEmpty(dir)) {
            //保存到缓存目录
            dir = getCachePath(context);
        }
        // Example: a base of /x/files yields /x/files/download/downApk/ with a trailing separator,
        // so APK_NAME can be appended directly.
        String saveDir = new StringBuffer().append(dir).append(File.separator).append(APP_UPDATE_DOWN_APK_PATH).append(File.separator).toString();

        createOrExistsDir(saveDir);

        APK_DIR = saveDir;

        return saveDir;
    }

    public static String getApkPath(Context context) {
        return getApkSaveDir(context) + APK_NAME;
    }

    public static File getFileByPath(final String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /**
     * Create a directory if it doesn't exist, otherwise do nothing.
     *
     * @param dirPath The path of directory.
     * @return {@code true}: exists or creates successfully<br>{@code false}: otherwise
     */
    public static boolean createOrExistsDir(final String dirPath) {
        return createOrExistsDir(getFileByPath(dirPath));
    }

    /**
     * Create a directory if it doesn't exist, otherwise do nothing.
     *
     * @param file The file.
     * @return {@code true}: exists or creates successfully<br>{@code false}: otherwise
     */
    public static boolean createOrExistsDir(final File file) {
        // 如果存在，是目录则返回true，是文件则返回false，不存在则返回是否创建成功
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * Return whether the file exists.
     *
     * @param filePath The path of file.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isFileExists(final String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    /**
     * Return whether the file exists.
     *
     * @param file The file.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }


    /**
     * Reads the name back through PackageManager and returns null if the lookup throws.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void clearDownload(Context context) {
        // Deletes only the fixed APK path; a file saved under any other name is left in place.
        String name = getApkSaveDir(context) + APK_NAME;
        deleteFile(name);
    }

    public static String getFilePath(Context context) {
        return context.getExternalFilesDir("").getPath();
    }

    public static String getCachePath(Context context) {
        return context.getExternalCacheDir().getPath();
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    private static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns true only when an existing regular file was deleted; a missing path or a
        // directory gives false.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + filePath + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    private static boolean isExistSDCard() {
        // Only the fully mounted state counts; read-only or removed storage falls back to the
        // cache path.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    //安装
    public static boolean installApk(Context context) {
        return installApk(context, getApkPath(context), getPackageName(context));
    }

    public static boolean installApk(Context context, String filePath, String packageName) {
        if (filePath == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //版本在7.0以上是不能直接通过uri访问的
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // Builds a content URI whose authority is packageName plus .provider, which must
                // match a FileProvider declared in the manifest, and grants the installer read
                // access to it.
                Uri uriForFile = FileProvider.getUriForFile(context, packageName + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // Any exception, such as an unmatched provider authority or no activity to handle the
            // intent, is printed and reported as false.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadStatus {
        /**
         * Values run from 6 to 10; SOURCE retention drops the annotation at compile time, while
         * the constants stay usable.
         */
        int START = 6;
        int UPLOADING = 7;
        int FINISH = 8;
        int ERROR = 9;
        int PAUSED = 10;
    }

}
