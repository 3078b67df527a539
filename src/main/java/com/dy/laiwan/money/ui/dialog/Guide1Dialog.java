/*
 * Shows a centered, heavily dimmed guide dialog from new_guide1 with two exits: tapping the
 * guide_ll area just closes it, while tapping guide_tg closes it and marks it confirmed.
 */
package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

public final class Guide1Dialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Only a guide_tg tap sets this to true, so a close through guide_ll leaves it false.
         */
        public boolean confirmed = false;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.new_guide1);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);
            // 设置背景遮罩暗度
            setBackgroundDimAmount(0.90f);

            TextView tg = findViewById(R.id.guide_tg);
            LinearLayout linearLayout = findViewById(R.id.guide_ll);
            // Both listeners hold this same builder, so they close the same dialog and share one
            // flag.
            linearLayout.setOnClickListener(new Guide1DialogDismissListener(this));
            tg.setOnClickListener(new Guide1DialogConfirmListener(this));
        }
    }
}
