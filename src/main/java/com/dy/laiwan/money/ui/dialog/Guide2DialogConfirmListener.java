/*
 * Click handler that marks the Guide2 dialog builder as confirmed and then closes that dialog.
 */
package com.dy.laiwan.money.ui.dialog;

import android.view.View;

import com.dy.laiwan.money.aop.SingleClick;

class Guide2DialogConfirmListener implements View.OnClickListener {
    final Guide2Dialog.Builder builder;
    Guide2DialogConfirmListener(Guide2Dialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The flag is set before dismiss(), so it already reads true once the dialog closes.
        builder.confirmed = true;
        builder.dismiss();
    }
}
