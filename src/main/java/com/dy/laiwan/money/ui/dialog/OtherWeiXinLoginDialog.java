package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 其他登录方式弹窗：换个微信 / 手机号登录（按钮的点击由调用方设置）
 */
public final class OtherWeiXinLoginDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.other_weixin_login_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            setGravity(Gravity.CENTER);
        }
    }
}
