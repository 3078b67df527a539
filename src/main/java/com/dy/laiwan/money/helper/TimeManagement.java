package com.dy.laiwan.money.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串转换
 */
public final class TimeManagement {

    /** yyyy-MM-dd HH:mm:ss → yyyy-MM-dd（按天分组用） */
    public static String exchangeStringDate(String dateTime) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(dateTime));
    }

    /** 秒时间戳 → yyyy-MM-dd HH:mm:ss */
    public String exchangeStringTime(String seconds) {
        return TimeUtils.getDateTime(Long.parseLong(seconds));
    }
}
