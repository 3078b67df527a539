package com.dy.laiwan.money.http.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的 JSON：{code, message, data}
 */
public final class JSONUtils {

    private static final Gson GSON = new Gson();

    /** 返回码，解析失败时为空字符串 */
    public static String getCode(String json) {
        return parse(json).optString("code");
    }

    /** 返回的提示信息 */
    public static String getMessage(String json) {
        return parse(json).optString("message");
    }

    /** 返回码是否为 200 */
    public static boolean isResponseOK(String json) {
        return "200".equals(getCode(json));
    }

    /** 整个返回解析成 Bean，解析失败时返回 null */
    public static <T> T fromJsonObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** 返回中的 data 对象，没有时为空对象 */
    public static JSONObject formatJSONObjectWithData(String json) {
        JSONObject data = parse(json).optJSONObject("data");
        return data != null ? data : new JSONObject();
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
