/*
 * Measures and clears the app's cache folders: the internal cache dir, the external cache dir when
 * external storage is mounted, and any extra paths the caller passes. getTotalCacheSize adds up
 * recursive folder sizes and turns the byte count into short text with getFormatSize.
 * clearAllCache deletes the same places recursively with deleteDir. The class holds no state, so
 * the calls can run in any order.
 */
package com.quanenia.renmai.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理类
 */
public class CacheUtil {

    /**
     * 获取缓存总大小（含额外传入的路径）
     */
    public static String getTotalCacheSize(Context context, String... path) {
        // Errors while sizing are caught below, so a failure part way through returns the size
        // counted so far, formatted.
        long cacheSize = 0;
        try {
            cacheSize = getFolderSize(context.getCacheDir());
            for (String p : path) {
                cacheSize += getFolderSize(new File(p));
            }
            // External cache is counted only while storage is mounted, which matches what
            // clearAllCache removes.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context, String... path) {
        // Extra paths go first, then the internal cache, then the external cache if mounted.
        // deleteDir's result is ignored, so a failure in one place does not stop the next.
        for (String p : path)
            deleteDir(new File(p));
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first: children are removed before their folder, and the first child that
     * fails stops the walk and returns false, leaving the rest in place. Plain files skip the loop
     * and are deleted directly, and a null path returns false. The folder passed in is removed
     * too, not just its contents.
     */
    private static boolean deleteDir(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return path != null && path.delete();
    }

    /**
     * 递归计算文件夹大小
     */
    public static long getFolderSize(File filePath) throws Exception {
        long size = 0;
        try {
            // For a plain file or an unreadable folder listFiles gives null. The loop then throws,
            // the catch prints the error and the size counted so far is returned, here 0.
            File[] fileList = filePath.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and returns at the first unit whose value is at least 1.
        // Example: 1536 bytes gives 1.5 KB, which is under 1 MB, so the result is "1.50K".
        // Anything under 1024 bytes is "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString builds the decimal from the printed double, which is
            // then rounded half up to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Sizes of 1024 GB or more stay in terabytes, with no higher unit.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
