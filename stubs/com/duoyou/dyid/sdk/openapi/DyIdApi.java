// Stand-in for the DuoYou device-id SDK (not served by any registry): the device id is made once
// (a random UUID) and kept in this stand-in's own preferences file; a test may set it.
package com.duoyou.dyid.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DyIdApi {

    private static final DyIdApi INSTANCE = new DyIdApi();

    public static DyIdApi getApi() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dyid", Context.MODE_PRIVATE);
    }

    public static void setDeviceId(Context context, String id) {
        prefs(context).edit().putString("device_id", id).apply();
    }

    public String getDeviceId(Activity activity) {
        String id = prefs(activity).getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            setDeviceId(activity, id);
        }
        return id;
    }
}
