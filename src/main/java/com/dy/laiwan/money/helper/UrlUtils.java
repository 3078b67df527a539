package com.dy.laiwan.money.helper;

import android.net.Uri;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 拼接带签名的 URL 参数
 */
public final class UrlUtils {

    /**
     * 参数按名字排序拼成 k=v&k=v，签名 = md5(参数串 + key)（小写）；
     * 返回编码后的参数串加上 &sign=签名
     */
    public static String getSignWithParams(Map<String, String> params, String key) {
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (plain.length() > 0) {
                plain.append('&');
                encoded.append('&');
            }
            plain.append(entry.getKey()).append('=').append(value);
            encoded.append(entry.getKey()).append('=').append(Uri.encode(value));
        }
        String sign = EncryptUtils.encryptMD5ToString(plain + key).toLowerCase(Locale.ROOT);
        return encoded.append("&sign=").append(sign).toString();
    }
}
