package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 等待加载对话框（不可取消，由调用方关闭）
 */
public final class WaitDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.wait_dialog);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }
    }
}
