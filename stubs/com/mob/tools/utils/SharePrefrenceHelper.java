// Stand-in for MobTech's SecVerify SDK (not served by any registry): a thin wrapper over one
// real SharedPreferences file of the given context.
package com.mob.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefrenceHelper {

    private static final String NAME = "secverify";

    private final Context context;

    public SharePrefrenceHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }
}
