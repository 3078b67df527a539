package com.dy.laiwan.money.helper.oss;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */
final class PathUtils {

    /** 应用自己的下载目录（没有外部存储时用缓存目录） */
    static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
