/*
 * Part of the API server stand-in (see ApiServer): the main app's logins other than login/basic
 * (SMS code, WeChat, one-click phone) and the SMS codes. There is no SMS gateway: send_code
 * "sends" the code as a line in the server's log ("[短信] 13800138000 验证码 1234 ..."), where a
 * run reads it as it would read the SMS; tests read the same message with sentCode.
 */
package com.dy.laiwan.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class LoginRoutes {

    /** pending SMS codes: mobile + "/" + type -> 4-digit code (type 1 login, 4 change phone, 5 bind phone) */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();
    /** users by their WeChat's unionid (openid when the unionid is empty) */
    static final Map<String, ApiServer.User> WECHAT_USERS = new HashMap<>();

    static void register() {
        ApiServer.route("login/send_code", LoginRoutes::sendCode);
        ApiServer.route("login/loginmobile", req -> {
            if (!checkCode(req.get("mobile"), 1, req.get("code"))) {
                return ApiServer.answer(10012, "验证码错误");
            }
            return ApiServer.ok(ApiServer.login(byMobile(req.get("mobile"), req.headerInfo)));
        });
        ApiServer.route("login/second_verification", req -> {
            // 运营商 token 换本机号码：这里 token 就是号码的 Base64（见 SecVerify 的替身）
            String mobile;
            try {
                mobile = new String(Base64.getDecoder().decode(req.get("token")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                mobile = "";
            }
            if (req.get("opToken").isEmpty() || !isMobile(mobile)) {
                return ApiServer.answer(10013, "本机号码校验失败，请换其他方式登录");
            }
            return ApiServer.ok(ApiServer.login(byMobile(mobile, req.headerInfo)));
        });
        ApiServer.route("login/loginwx", LoginRoutes::loginWx);
    }

    /** The code last sent to a mobile for a type (what its SMS says), or null. */
    public static synchronized String sentCode(String mobile, int type) {
        return CODES.get(mobile + "/" + type);
    }

    /** Whether code is the one sent to mobile for type; a right code is used up. */
    static synchronized boolean checkCode(String mobile, int type, String code) {
        return !code.isEmpty() && CODES.remove(mobile + "/" + type, code);
    }

    private static synchronized JsonObject sendCode(ApiServer.Req req) {
        String mobile = req.get("mobile");
        String type = req.get("type");
        if (!isMobile(mobile)) {
            return ApiServer.answer(10010, "手机号格式不正确");
        }
        if (!type.equals("1") && !type.equals("4") && !type.equals("5")) {
            return ApiServer.answer(10011, "验证码类型错误");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(mobile + "/" + type, code);
        System.out.println("[短信] " + mobile + " 验证码 " + code + "（type " + type + "），请勿泄露");
        return ApiServer.answer(200, "验证码已发送");
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** The user with this mobile, or a new one; the first account logged in on a device is that device's user. */
    private static ApiServer.User byMobile(String mobile, String headerInfo) {
        ApiServer.User user = ApiServer.USERS_BY_TOKEN.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
        if (user == null) {
            user = new ApiServer.User();
            user.mobile = mobile;
        }
        ApiServer.USERS_BY_DEVICE.putIfAbsent(headerInfo, user);
        return user;
    }

    /**
     * login/loginwx: the user of this WeChat (unionid, else openid). An unknown WeChat is bound to
     * the user of this device (the settings' "bind WeChat" goes this way), or to a new user when the
     * device has none; 10016 when this device's user is bound to another WeChat already.
     */
    private static JsonObject loginWx(ApiServer.Req req) {
        String unionid = req.get("unionid");
        String openid = req.get("openid");
        if (unionid.isEmpty() && openid.isEmpty()) {
            return ApiServer.answer(10014, "微信授权信息缺失");
        }
        String wechat = unionid.isEmpty() ? openid : unionid;
        ApiServer.User user = WECHAT_USERS.get(wechat);
        if (user == null) {
            user = ApiServer.USERS_BY_DEVICE.get(req.headerInfo);
            if (user != null && !user.wxName.isEmpty()) {
                return ApiServer.answer(10016, "本设备的账号已绑定其他微信，请换一种方式登录");
            } else if (user == null) {
                user = new ApiServer.User();
                user.nickname = req.get("name");
                user.headerpic = req.get("profile_image_url");
            }
            user.wxName = req.get("name");
            user.wxHeaderpic = req.get("profile_image_url");
            WECHAT_USERS.put(wechat, user);
        }
        ApiServer.USERS_BY_DEVICE.putIfAbsent(req.headerInfo, user);
        return ApiServer.ok(ApiServer.login(user));
    }
}
