package com.dy.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dy.laiwan.money.R;

/**
 * 设置条：左边是标题（布局属性 bar_leftText），右边是当前的值
 */
public final class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);

        mLeftView = new TextView(context);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mLeftView.setTextSize(15);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mRightView = new TextView(context);
        mRightView.setTextColor(Color.parseColor("#999999"));
        mRightView.setTextSize(14);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getString(R.styleable.SettingBar_bar_leftText));
        array.recycle();
    }

    /** 设置右边的文本 */
    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    /** 右边的文本控件 */
    public TextView getRightView() {
        return mRightView;
    }
}
