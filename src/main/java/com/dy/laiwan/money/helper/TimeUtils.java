package com.dy.laiwan.money.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换（服务器的时间戳单位是秒）
 */
public final class TimeUtils {

    /** 毫秒时间戳转秒 */
    public static long getSecondTimestamp(String millis) {
        return Long.parseLong(millis) / 1000;
    }

    /** 秒时间戳 → yyyy-MM-dd HH:mm:ss */
    public static String getDateTime(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    /** 秒时间戳 → HH:mm（记录条目上显示的时间） */
    public static String getTime(long seconds) {
        return format("HH:mm", seconds);
    }

    static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
