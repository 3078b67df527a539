package com.dy.laiwan.money.common;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dy.laiwan.money.helper.ActivityStackManager;
import com.dy.laiwan.money.other.AppConfig;
import com.dy.laiwan.money.other.SPConfig;
import com.hjq.http.EasyConfig;
import com.mob.MobSDK;

/**
 * 项目中的 Application
 */
public final class MyApplication extends Application {

    private static MyApplication sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        // 工具类初始化（库的清单没有合并，手动初始化）
        Utils.init(this);
        // Activity 栈管理
        ActivityStackManager.getInstance().init(this);
        // 网络请求框架：服务器主机地址
        EasyConfig.getInstance().setServer(AppConfig.getHostUrl());
        // 秒验（一键登录）SDK
        MobSDK.init(this);
        // 广告归因 ID（OAID）：由手机厂商的 OAID 服务提供，设备页和请求头用到
        MdidSdkHelper.InitSdk(this, false, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                if (isSupport && supplier != null) {
                    SPUtils.getInstance().put(SPConfig.OAID, supplier.getOAID());
                }
            }
        });
    }

    public static Context getApp() {
        return sApp;
    }
}
