/*
 * Click handler that closes the Guide1 dialog without touching its confirmed flag, so a close made
 * through it counts as not confirmed.
 */
package com.dy.laiwan.money.ui.dialog;

import android.view.View;

import com.dy.laiwan.money.aop.SingleClick;

class Guide1DialogDismissListener implements View.OnClickListener {
    final Guide1Dialog.Builder builder;
    Guide1DialogDismissListener(Guide1Dialog.Builder builder) {
        this.builder = builder;
    }

    // @SingleClick 由切面拦截快速重复点击
    @Override
    @SingleClick
    public void onClick(View v) {
        builder.dismiss();
    }
}
