// Stand-in for MobTech's SecVerify SDK (not served by any registry): string resources looked up
// by name in the given context, and read from MobSDK's context.
package com.mob.secverify.util;

import android.content.Context;

import com.mob.MobSDK;

public class ResourceUtils {

    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static String getString(int resId) {
        return resId == 0 ? null : MobSDK.getContext().getString(resId);
    }
}
