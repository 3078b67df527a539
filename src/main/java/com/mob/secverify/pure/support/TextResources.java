package com.mob.secverify.pure.support;

import android.text.TextUtils;

import com.mob.secverify.util.CommonUtils;

// Localized texts by key, through the SDK's CommonUtils.getText, with a default when there is none.
public class TextResources {

    public static String get(String key, String defValue) {
        String text = CommonUtils.getText(key, defValue);
        return TextUtils.isEmpty(text) ? defValue : text;
    }
}
