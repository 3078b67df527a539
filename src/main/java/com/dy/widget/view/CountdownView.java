package com.dy.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：start() 后每秒显示剩余秒数，期间不可点击，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECOND = 60;

    /** 剩余秒数，空闲时为 0 */
    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 开始倒计时 */
    public void start() {
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        setText(mCurrentSecond + " 秒");
        postDelayed(this, 1000);
    }

    /** 剩余秒数（未在倒计时为 0） */
    public int getTotalTime() {
        return mCurrentSecond;
    }

    @Override
    public void run() {
        mCurrentSecond--;
        if (mCurrentSecond == 0) {
            setText(mRecordText);
            setEnabled(true);
            return;
        }
        setText(mCurrentSecond + " 秒");
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
