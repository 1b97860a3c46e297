package com.zenraren.employee.utils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtil {

    /**
     * Deletes the file or the directory with everything in it.
     *
     * @return true when nothing is left (also for null or a missing file)
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }
}
