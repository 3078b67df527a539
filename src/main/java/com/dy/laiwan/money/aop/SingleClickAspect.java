package com.dy.laiwan.money.aop;

/**
 * 防重复点击切面。织入的代码已经内联了通知，只通过下面的静态方法读写上次点击的时间和控件 ID
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** 最近一次点击的时间 */
    private long mLastTime;
    /** 最近一次点击的控件 ID */
    private int mLastId;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static long ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static int ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(SingleClickAspect aspect) {
        return aspect.mLastId;
    }

    public static void ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(SingleClickAspect aspect, int id) {
        aspect.mLastId = id;
    }
}
