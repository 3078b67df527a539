package com.dy.laiwan.money.umeng;

import java.util.Map;

/**
 * 友盟第三方登录
 */
public final class UmengLogin {

    /**
     * 登录监听
     */
    public interface OnLoginListener {

        /** 授权成功 */
        void onSucceed(Platform platform, LoginData data);

        /** 授权失败 */
        default void onError(Platform platform, Throwable t) {}

        /** 用户取消 */
        default void onCancel(Platform platform) {}
    }

    /**
     * 第三方账号资料
     */
    public static final class LoginData {

        /** 头像 */
        private final String avatar;
        /** 性别（男/女） */
        private final String sex;
        /** 昵称 */
        private final String name;
        private final String openid;
        private final String unionid;

        LoginData(Map<String, String> data) {
            avatar = valueOf(data, "iconurl");
            sex = valueOf(data, "gender");
            name = valueOf(data, "name");
            openid = valueOf(data, "openid");
            unionid = valueOf(data, "unionid");
        }

        private static String valueOf(Map<String, String> data, String key) {
            String value = data.get(key);
            return value == null ? "" : value;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
