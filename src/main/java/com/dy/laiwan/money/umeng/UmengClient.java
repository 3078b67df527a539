package com.dy.laiwan.money.umeng;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟客户端：第三方登录
 */
public final class UmengClient {

    /**
     * 第三方登录（结果在主线程回调）
     */
    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.getThirdParty(), new UMAuthListener() {

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                listener.onSucceed(platform, new UmengLogin.LoginData(data));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                listener.onError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                listener.onCancel(platform);
            }
        });
    }

    /**
     * 在 Activity 的 onActivityResult 中调用，把第三方应用的返回交给友盟
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
