package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 余额不足弹窗（按钮的点击由调用方设置）
 */
public final class BalanceInsufficientDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.balance_insufficient_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            setGravity(Gravity.CENTER);
        }
    }
}
