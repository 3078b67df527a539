// Stand-in for MobTech's SecVerify SDK (not served by any registry): getText looks a string
// resource of that name up in the app (else the default); getSimOperator maps the SIM's
// MCC+MNC to CMCC/CUCC/CTCC (null when unknown).
package com.mob.secverify.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;

public class CommonUtils {

    public static String getText(String key, String defValue) {
        Context context = MobSDK.getContext();
        if (context == null) {
            return defValue;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? defValue : context.getString(id);
    }

    public static String getSimOperator() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mccMnc = tm == null ? null : tm.getSimOperator();
        if (mccMnc == null) {
            return null;
        }
        switch (mccMnc) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return null;
        }
    }
}
