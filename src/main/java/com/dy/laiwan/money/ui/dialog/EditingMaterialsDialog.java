package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

/**
 * 编辑资料对话框：标题、输入框（edit_et）、完成（edit_wancheng）和取消（edit_quxiao）
 */
public final class EditingMaterialsDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.editing_materials_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.edit_title);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }
    }
}
