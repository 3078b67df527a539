package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 日期选择对话框：确定时回调年、月（1-12）、日
 */
public final class DateDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.date_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.BOTTOM);
            DatePicker picker = findViewById(R.id.dp_date);
            setOnClickListener(R.id.tv_date_confirm, (dialog, view) -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onSelected(dialog, picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                }
            });
            setOnClickListener(R.id.tv_date_cancel, (dialog, view) -> {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /** 选择了日期，month 为 1-12 */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /** 点击了取消 */
        void onCancel(BaseDialog dialog);
    }
}
