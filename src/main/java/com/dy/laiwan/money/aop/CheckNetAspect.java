package com.dy.laiwan.money.aop;

/**
 * 网络检测切面。织入的代码已经内联了通知（没有网络时提示 common_network），只取这个实例
 */
public class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }
}
