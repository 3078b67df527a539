package com.dy.laiwan.money.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：监听的输入框内容变化时重新判断，规则成立时主控件（按钮）才可点击
 */
public final class InputTextHelper implements TextWatcher {

    private final View mMainView;
    private final OnInputTextListener mListener;

    private InputTextHelper(Builder builder) {
        mMainView = builder.mMainView;
        mListener = builder.mListener;
        for (TextView view : builder.mViews) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** 重新判断主控件是否可用 */
    public void notifyChanged() {
        mMainView.setEnabled(mListener == null || mListener.onInputChange(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public interface OnInputTextListener {
        /** 返回 true 时主控件可用 */
        boolean onInputChange(InputTextHelper helper);
    }

    public static final class Builder {

        private final List<TextView> mViews = new ArrayList<>();
        private View mMainView;
        private OnInputTextListener mListener;

        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            mListener = listener;
            return this;
        }

        public InputTextHelper build() {
            return new InputTextHelper(this);
        }
    }
}
