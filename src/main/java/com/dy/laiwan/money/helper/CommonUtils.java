package com.dy.laiwan.money.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * 联系客服：加 QQ 群、QQ 客服（群链接、群号、客服 QQ 由服务器下发后存在 SP 里）
 */
public final class CommonUtils {

    /** 加入 QQ 群（SP "qq_group_url " 里是手机 QQ 的加群链接） */
    public static void joinQQGroup() {
        SPUtils sp = SPUtils.getInstance();
        if (!open(Utils.getApp(), sp.getString("qq_group_url "))) {
            ToastUtils.showLong("未安装手机QQ或版本不支持，QQ群号：" + sp.getString("qq_group_hao "));
        }
    }

    /** 打开与客服 QQ（SP "QQ"）的会话 */
    public static void QQKeFu(Context context) {
        String qq = SPUtils.getInstance().getString("QQ");
        if (!open(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq)) {
            ToastUtils.showLong("未安装手机QQ或版本不支持，客服QQ：" + qq);
        }
    }

    /** 不带横线的 UUID */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
