package com.dy.laiwan.money.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘状态监听：根据窗口可见区域的变化判断软键盘的弹出和收起
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mSoftKeyboardOpened;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = mContentView.getRootView().getHeight();
        // 可见区域比屏幕矮三分之一以上，认为软键盘弹出了
        int keyboardHeight = screenHeight - rect.bottom;
        boolean opened = keyboardHeight > screenHeight / 3;
        if (opened == mSoftKeyboardOpened || mListener == null) {
            return;
        }
        mSoftKeyboardOpened = opened;
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    /** 软键盘状态监听器 */
    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
