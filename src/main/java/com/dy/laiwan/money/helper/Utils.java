package com.dy.laiwan.money.helper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.UUID;

/**
 * 常用工具
 */
public final class Utils {

    /** 结束刷新和加载更多 */
    public static void finishSRL(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    /** 当前年份 */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 不带横线的 UUID，用作上传文件名 */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
