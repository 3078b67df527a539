/*
 * Shows a centered guide dialog from the new_guide4 layout at 0.9 background dim. Its only click
 * target, new_guide4_tg, confirms the dialog and closes it.
 */
package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

public final class Guide4Dialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {
        /**
         * Becomes true only through a new_guide4_tg tap, so any other way of closing leaves it
         * false.
         */
        public boolean confirmed = false;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.new_guide4);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);
            setBackgroundDimAmount(0.9f);
            findViewById(R.id.new_guide4_tg).setOnClickListener(new Guide4DialogConfirmListener(this));
        }
    }
}
