// Stand-in for MobTech's SecVerify SDK (not served by any registry): the SDK's logger, writing
// formatted messages to android.util.Log.
package com.mob.secverify.log;

import android.util.Log;

public class VerifyLog {

    private static final String TAG = "SecVerify";
    private static final VerifyLog INSTANCE = new VerifyLog();

    public static VerifyLog getInstance() {
        return INSTANCE;
    }

    public void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public void w(Throwable t, String format, Object... args) {
        Log.w(TAG, String.format(format, args), t);
    }
}
