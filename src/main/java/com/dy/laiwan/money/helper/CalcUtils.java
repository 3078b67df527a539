package com.dy.laiwan.money.helper;

import java.math.BigDecimal;

/**
 * 金额计算：用 BigDecimal 避免浮点误差
 */
public final class CalcUtils {

    /** 精确相加 */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }
}
