package com.dy.laiwan.money.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 状态布局：盖在内容上，显示加载中或一段提示文字，隐藏时显示内容
 */
public final class HintLayout extends FrameLayout {

    private final ProgressBar mProgressView;
    private final TextView mHintView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressView = new ProgressBar(context);
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        hide();
    }

    /** 显示加载中 */
    public void showLoading() {
        mProgressView.setVisibility(VISIBLE);
        mHintView.setVisibility(GONE);
        setOnClickListener(null);
        setVisibility(VISIBLE);
    }

    /** 显示提示文字，点击时执行 listener */
    public void showHint(CharSequence text, View.OnClickListener listener) {
        mProgressView.setVisibility(GONE);
        mHintView.setText(text);
        mHintView.setVisibility(VISIBLE);
        setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    /** 隐藏状态布局 */
    public void hide() {
        setVisibility(GONE);
    }
}
