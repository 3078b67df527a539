package com.dy.laiwan.money.helper.headerInfo;

import android.os.Build;
import android.util.Base64;

import com.dy.laiwan.money.common.MyApplication;
import com.dy.laiwan.money.other.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求头 headerInfo：本设备信息的 JSON，Base64 编码
 */
public final class HttpHeaderUtil {

    public static String getHeaderInfoJsonStringBase64() {
        JSONObject json = DeviceIdUtils.getDeviceIds(MyApplication.getApp());
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("app_version", AppConfig.getVersionName());
        } catch (JSONException ignored) {
            // 字段名都是常量，不会发生
        }
        return Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
    }
}
