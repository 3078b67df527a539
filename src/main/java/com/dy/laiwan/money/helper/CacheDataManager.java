package com.dy.laiwan.money.helper;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * 应用缓存：内部缓存目录和外部缓存目录
 */
public final class CacheDataManager {

    /** 缓存总大小，如 "1.25MB" */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += FileUtils.getLength(dir);
        }
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    /** 清空缓存目录下的所有文件 */
    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            FileUtils.deleteAllInDir(dir);
        }
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }
}
