package com.dy.laiwan.server;

import com.blankj.utilcode.util.SPUtils;

/**
 * Seeds the API server's state of the logged-in user: a bound WeChat; reads the new-user guide's step.
 */
public final class MainSeed {

    /** The user of the token the app stored at login. */
    private static ApiServer.User user() {
        return ApiServer.USERS_BY_TOKEN.get(SPUtils.getInstance().getString("ACCESS_TOKEN"));
    }

    public static void bindWeChat(String name) {
        user().wxName = name;
    }

    public static String step() {
        return user().step;
    }
}
