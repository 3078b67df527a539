package com.dy.laiwan.money.helper.headerInfo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 设备 ID 工具
 */
public final class DeviceIdUtils {

    /** 每个卡槽的 IMEI（没有权限或没有卡槽时为空） */
    public static ArrayList<String> getImeI(Context context) {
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
}
