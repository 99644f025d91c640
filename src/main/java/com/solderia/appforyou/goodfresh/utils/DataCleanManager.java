package com.solderia.appforyou.goodfresh.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存管理：计算和清除应用的缓存（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    /**
     * Total size of the app's internal and external cache directories, as text with one decimal
     * and a unit: "0.0K" for an empty cache, "12.3K", "4.5M", "1.2G".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache directory is null while no external storage is mounted.
        if (context.getExternalCacheDir() != null) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    //删除目录下的所有文件和子目录
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    //计算文件或目录的大小（字节）
    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    //格式化大小：K、M、G，保留一位小数
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return oneDecimal(kiloByte) + "K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return oneDecimal(megaByte) + "M";
        }
        return oneDecimal(megaByte / 1024) + "G";
    }

    private static String oneDecimal(double value) {
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
