package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 填写邀请码弹窗（提交、关闭由调用方设置）
 */
public final class InvitationCodeDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.invitation_code_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            setGravity(Gravity.CENTER);
        }
    }
}
