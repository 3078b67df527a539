package com.dy.laiwan.money.helper;

import android.os.SystemClock;

/**
 * 双击判断：两次调用的间隔在 1.5 秒以内算作双击
 */
public final class DoubleClickHelper {

    private static final long TIME = 1500;

    private static long sLastTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = now - sLastTime < TIME;
        sLastTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
