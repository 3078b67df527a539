package com.dy.laiwan.money.other;

import com.blankj.utilcode.util.AppUtils;

/**
 * App 配置
 */
public final class AppConfig {

    /** 接口服务器地址的设置项（系统属性），默认指向本机的接口服务 */
    public static final String HOST_PROPERTY = "laiwan.host";

    /** 接口服务器的主机地址，以 / 结尾 */
    public static String getHostUrl() {
        return System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8787/");
    }

    /** 当前版本名 */
    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
