// Stand-in for the Alipay SDK's AuthTask (not served by any registry). No Alipay app here: the
// account "signed in" on this device is this stand-in's setting setAccount(openId) (null = the
// user cancels, resultStatus 6001). authV2 reads the authInfo (k=v&k=v): without app_id it
// fails (resultStatus 4000); else it answers resultStatus 9000 and a result carrying
// result_code=200, an auth_code computed from target_id and the account, and alipay_open_id.
package com.alipay.sdk.app;

import android.app.Activity;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AuthTask {

    private static String account = "20880000000000000001";

    /** 本机登录着的支付宝账号（null：用户取消授权） */
    public static void setAccount(String openId) {
        account = openId;
    }

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : (authInfo == null ? "" : authInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Map<String, String> answer = new HashMap<>();
        if (info.get("app_id") == null) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "参数错误");
            return answer;
        }
        if (account == null) {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户取消");
            return answer;
        }
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&app_id=" + info.get("app_id")
                + "&auth_code=" + sha1(info.get("target_id") + ":" + account) + "&alipay_open_id=" + account);
        return answer;
    }

    /** The first 32 hex digits of SHA-1: how this stand-in signs its auth codes (the server checks them the same way). */
    public static String sha1(String text) {
        return EncryptUtils.encryptSHA1ToString(text).toLowerCase(Locale.ROOT).substring(0, 32);
    }
}
