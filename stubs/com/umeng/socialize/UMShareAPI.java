// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry). There is no
// WeChat app here: getPlatformInfo answers on the main thread with the WeChat account held in
// this stand-in's settings (setWeChatAccount), or with an error (setError) or a cancel
// (setCancel) when a test or a run asks for one. Keys of the answer: openid, unionid, name,
// gender ("男"/"女"), iconurl.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {

    /** action 值：取用户资料 */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private static Map<String, String> account;
    private static Throwable error;
    private static boolean cancel;

    static {
        setWeChatAccount("oWx0000000000000000000001", "uWx0000000000000000000001", "微信用户", "男",
                "https://thirdwx.example/avatar/1.png");
    }

    /** 本机"登录着"的微信账号 */
    public static void setWeChatAccount(String openid, String unionid, String name, String gender, String iconurl) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("name", name);
        map.put("gender", gender);
        map.put("iconurl", iconurl);
        account = map;
    }

    /** 之后的授权都失败（null：不再失败） */
    public static void setError(Throwable t) {
        error = t;
    }

    /** 之后的授权都被用户取消 */
    public static void setCancel(boolean value) {
        cancel = value;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Throwable e = error;
        boolean c = cancel;
        Map<String, String> data = new HashMap<>(account);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e != null) {
                listener.onError(platform, ACTION_GET_PROFILE, e);
            } else if (c) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** 真实 SDK 在这里接微信返回的结果；这里的答复不经过 Activity 结果 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
