package com.dy.laiwan.money.ui.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 暂不能提现的提示弹窗（提现检查未通过时显示，“知道了”关闭）
 */
public final class TixianMianziDialog {

    private final BaseDialog.Builder<?> mBuilder;

    private TixianMianziDialog(Activity activity) {
        mBuilder = new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.tixian_mianzi_dialog)
                .setAnimStyle(BaseDialog.ANIM_SCALE)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tixian_mianzi_close, (dialog, view) -> dialog.dismiss());
    }

    public static TixianMianziDialog newInstance(Activity activity) {
        return new TixianMianziDialog(activity);
    }

    public BaseDialog show() {
        return mBuilder.show();
    }
}
