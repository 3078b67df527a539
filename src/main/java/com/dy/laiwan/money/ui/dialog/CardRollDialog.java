package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 卡券弹窗（“知道了”关闭）
 */
public final class CardRollDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.card_roll_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            setOnClickListener(R.id.card_roll_close, (dialog, view) -> dialog.dismiss());
        }
    }
}
