package com.dy.laiwan.money.helper.otherSdk;

/**
 * EventBus 事件：首页切换到事件码指定的页面（事件码见 SPConfig.GlobalEvent1~7）
 */
public class BaseEvent {

    /** 去“我的” */
    public static final int HOME_TO_ME = 1;
    /** 去提现 */
    public static final int HOME_TO_CASH = 2;
    /** 去签到 */
    public static final int HOME_TO_SIGN = 3;

    private final int code;

    public BaseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
