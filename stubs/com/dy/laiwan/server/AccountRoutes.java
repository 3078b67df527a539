/*
 * Part of the API server stand-in (see ApiServer): the main app's account endpoints: the profile
 * (user/info, user/info_edit), phone, Alipay and invite binding, the version check and messages.
 * A user's invite code is its uid. Messages and the latest version are seeded by the tests
 * (the server's admin side, which makes them, can't be seen here).
 */
package com.dy.laiwan.server;

import com.alipay.sdk.app.AuthTask;
import com.dy.laiwan.money.other.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AccountRoutes {

    /** the app id of the Alipay auth strings this server signs */
    static final String ALIPAY_APP_ID = "2021000000000001";
    /** messages per page of user/msg */
    static final int MSG_PAGE_SIZE = 10;

    /** the latest version: {vercode, vername, content, newsite, remind, md5 (of the package at newsite)} */
    private static JsonObject latest = version(1, "1.0.0", "", 0);
    /** uid -> the profile fields ApiServer.User lacks */
    private static final Map<String, Profile> PROFILES = new HashMap<>();
    /** uid -> target_id of the Alipay auth string last given to that user */
    private static final Map<String, String> ALIPAY_TARGETS = new HashMap<>();

    static void register() {
        ApiServer.route("inviter/bind", req -> MainRoutes.withUser(req, user -> inviterBind(user, req.get("code"))));
        ApiServer.route("user/info", req -> MainRoutes.withUser(req, user -> ApiServer.ok(ApiServer.obj("headerpic", user.headerpic,
                "nickname", user.nickname, "gender", profile(user).gender, "birthday", profile(user).birthday, "address", profile(user).address))));
        ApiServer.route("user/info_edit", req -> MainRoutes.withUser(req, user -> infoEdit(req, user)));
        ApiServer.route("user/bind_mobile", req -> MainRoutes.withUser(req, user -> user.mobile.isEmpty()
                ? bindMobile(req, user, 5, "绑定成功") : ApiServer.answer(10011, "已绑定手机号")));
        ApiServer.route("user/bindmobile", req -> MainRoutes.withUser(req, user -> user.mobile.isEmpty()
                ? ApiServer.answer(10012, "请先绑定手机号") : bindMobile(req, user, 4, "更换成功")));
        ApiServer.route("withdraw/alipayauth", req -> MainRoutes.withUser(req, AccountRoutes::alipayAuth));
        ApiServer.route("withdraw/alipayinfo", req -> MainRoutes.withUser(req, user -> alipayInfo(req, user)));
        ApiServer.route("user/version", AccountRoutes::version);
        ApiServer.route("user/msg", req -> MainRoutes.withUser(req, user -> messages(user, req.get("page"))));
        ApiServer.route("user/msg_read", req -> MainRoutes.withUser(req, user -> {
            user.messages.forEach(m -> m.addProperty("status", 0));
            return ApiServer.answer(200, "已全部标为已读");
        }));
    }

    /** Sets the latest version the server offers (the admin side's release). */
    public static void setLatestVersion(int vercode, String vername, String content, boolean force) {
        synchronized (ApiServer.class) {
            latest = version(vercode, vername, content, force ? 1 : 0);
        }
    }

    /** Sends the user a message (unread), newest first; types as NewAdapter: 1 text, 2 picture, 3/4 links, 5 picture + link. */
    public static void addMessage(String uid, int types, String title, String content, String webUrl, String picUrl) {
        synchronized (ApiServer.class) {
            ApiServer.byUid(uid).messages.add(0, ApiServer.obj("types", types, "status", 1, "title", title,
                    "time_format", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()),
                    "content", content, "web_url", webUrl, "pic_url", picUrl));
        }
    }

    /** gender 0 男 / 1 女, birthday yyyyMMdd ("0" when not set), address */
    private static final class Profile {
        int gender;
        String birthday = "0";
        String address = "";
    }

    private static Profile profile(ApiServer.User user) {
        return PROFILES.computeIfAbsent(user.uid, k -> new Profile());
    }

    private static JsonObject version(int vercode, String vername, String content, int remind) {
        // the release's package, as the admin side uploads it: served at newsite
        String path = "apk/laiwan-" + vername + ".apk";
        byte[] apk = ("laiwan " + vername).getBytes(StandardCharsets.UTF_8);
        StorageRoutes.put(path, "application/vnd.android.package-archive", apk);
        return ApiServer.obj("vercode", vercode, "vername", vername, "content", content, "remind", remind,
                "newsite", AppConfig.getHostUrl() + path, "md5", StorageRoutes.md5(apk));
    }

    /** an invite code is the inviter's uid */
    private static JsonObject inviterBind(ApiServer.User user, String code) {
        if (!user.inviter.isEmpty()) {
            return ApiServer.answer(10021, "您已填写过邀请码");
        }
        if (code.equals(user.uid)) {
            return ApiServer.answer(10022, "不能填写自己的邀请码");
        }
        if (ApiServer.byUid(code) == null) {
            return ApiServer.answer(10023, "邀请码不存在");
        }
        user.inviter = code;
        return ApiServer.answer(200, "邀请码填写成功");
    }

    /** changes the one field the request carries */
    private static JsonObject infoEdit(ApiServer.Req req, ApiServer.User user) {
        String[] fields = {"headerpic", "nickname", "gender", "birthday", "address"};
        String field = null;
        for (String name : fields) {
            if (req.params.containsKey(name)) {
                if (field != null) {
                    return ApiServer.answer(10031, "一次只能修改一项资料");
                }
                field = name;
            }
        }
        String value = field == null ? "" : req.get(field).trim();
        if (field == null || value.isEmpty()) {
            return ApiServer.answer(10032, "资料不能为空");
        }
        switch (field) {
            case "headerpic":
                user.headerpic = value;
                break;
            case "nickname":
                user.nickname = value;
                break;
            case "gender":
                if (!value.equals("0") && !value.equals("1")) {
                    return ApiServer.answer(10033, "性别不正确");
                }
                profile(user).gender = Integer.parseInt(value);
                break;
            case "birthday":
                if (!value.matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])")) {
                    return ApiServer.answer(10034, "生日格式不正确");
                }
                profile(user).birthday = value;
                break;
            default:
                profile(user).address = value;
                break;
        }
        return ApiServer.answer(200, "修改成功");
    }

    /** binds (type 5) or changes (type 4) the user's phone after checking the code sent for that type */
    private static JsonObject bindMobile(ApiServer.Req req, ApiServer.User user, int type, String done) {
        String mobile = req.get("mobile");
        if (!LoginRoutes.checkCode(mobile, type, req.get("code"))) {
            return ApiServer.answer(10013, "验证码错误");
        }
        if (ApiServer.USERS_BY_TOKEN.values().stream().anyMatch(u -> mobile.equals(u.mobile))) {
            return ApiServer.answer(10014, "该手机号已绑定其他账号");
        }
        user.mobile = mobile;
        return ApiServer.answer(200, done);
    }

    /** an auth string for the Alipay SDK, with a fresh target_id kept for the answer's check */
    private static JsonObject alipayAuth(ApiServer.User user) {
        String target = UUID.randomUUID().toString().replace("-", "");
        ALIPAY_TARGETS.put(user.uid, target);
        String authString = "apiname=com.alipay.account.auth&app_id=" + ALIPAY_APP_ID + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000001&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&sign_type=RSA2&target_id=" + target + "&sign=" + AuthTask.sha1(target + ALIPAY_APP_ID);
        return ApiServer.ok(ApiServer.obj("authString", authString));
    }

    /** checks the auth code against the target_id given to this user, then binds that Alipay account */
    private static JsonObject alipayInfo(ApiServer.Req req, ApiServer.User user) {
        String openId = req.get("alipayOpenId");
        String target = ALIPAY_TARGETS.get(user.uid);
        if (target == null || openId.isEmpty() || !AuthTask.sha1(target + ":" + openId).equals(req.get("authCode"))) {
            return ApiServer.answer(10041, "支付宝授权失败，请重试");
        }
        ALIPAY_TARGETS.remove(user.uid);
        user.zfbName = "支付宝用户" + openId.substring(Math.max(0, openId.length() - 4));
        user.zfbAvatar = AppConfig.getHostUrl() + "img/alipay/" + openId + ".png";
        return ApiServer.ok(ApiServer.obj("nick_name", user.zfbName, "avatar", user.zfbAvatar));
    }

    /** 200 with the latest version only when the client's vercode is older */
    private static JsonObject version(ApiServer.Req req) {
        int vercode;
        try {
            vercode = Integer.parseInt(req.get("vercode"));
        } catch (NumberFormatException e) {
            return ApiServer.answer(10051, "版本号不正确");
        }
        return vercode < latest.get("vercode").getAsInt() ? ApiServer.ok(latest) : ApiServer.answer(10052, "已是最新版本");
    }

    /** the user's messages, newest first, 1-based pages */
    private static JsonObject messages(ApiServer.User user, String page) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * MSG_PAGE_SIZE; i < Math.min(user.messages.size(), p * MSG_PAGE_SIZE); i++) {
            list.add(user.messages.get(i));
        }
        return ApiServer.ok(list);
    }
}
