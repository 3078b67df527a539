// Stand-in for MobTech's SecVerify SDK (not served by any registry): holds the application
// context given to init() and a privacy-policy status that tests can set.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static int authStatus;

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }

    // 0 unknown, 1 accepted, 2 no need to accept, anything else not accepted
    public static int isAuth() {
        return authStatus;
    }

    public static void setAuthStatus(int status) {
        authStatus = status;
    }
}
