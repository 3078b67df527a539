/*
 * Stand-in for hjq Toast (com.hjq.toast), which no registry serves: ToastUtils.show as a plain Toast.
 */
package com.hjq.toast;

import android.widget.Toast;

import com.dy.laiwan.money.common.MyApplication;

public final class ToastUtils {

    public static void show(int id) {
        Toast.makeText(MyApplication.getApp(), id, Toast.LENGTH_SHORT).show();
    }
}
