package com.dy.laiwan.money.helper;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * 激励视频回调的签名
 */
public final class SignUtilVideo {

    /** SHA-256，小写十六进制 */
    public static String SHA256(String text) {
        return EncryptUtils.encryptSHA256ToString(text).toLowerCase(Locale.ROOT);
    }
}
