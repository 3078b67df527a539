// Stand-in for the phone makers' OAID service SDK (MSA's, com.bun.miitmdid; not served by any registry).
// There is no maker's OAID service here: this device's OAID is made once (a random UUID) and kept in
// this stand-in's own preferences file, and handed to the listener at once, always supported.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

public final class MdidSdkHelper {

    public static void InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        String id = oaid;
        listener.OnSupport(true, () -> id);
    }
}
