package com.dy.laiwan.money.helper.headerInfo;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.other.SPConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 设备 ID 工具
 */
public final class DeviceIdUtils {

    /** 每个卡槽的 IMEI（没有权限或没有卡槽时为空） */
    public static ArrayList<String> getImei(Context context) {
        ArrayList<String> list = new ArrayList<>();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return list;
        }
        try {
            for (int slot = 0; slot < manager.getPhoneCount(); slot++) {
                String imei = manager.getImei(slot);
                if (!TextUtils.isEmpty(imei) && !list.contains(imei)) {
                    list.add(imei);
                }
            }
        } catch (SecurityException ignored) {
            // 没有读取手机状态的权限
        }
        return list;
    }

    /** 本设备的各种 ID：android_id、oaid、imei */
    public static JSONObject getDeviceIds(Context context) {
        JSONObject ids = new JSONObject();
        try {
            ids.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            ids.put("oaid", SPUtils.getInstance().getString(SPConfig.OAID));
            ids.put("imei", new JSONArray(getImei(context)));
        } catch (JSONException ignored) {
            // 字段名都是常量，不会发生
        }
        return ids;
    }
}
