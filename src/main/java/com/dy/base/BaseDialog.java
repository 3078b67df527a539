package com.dy.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类，由 {@link Builder} 创建
 */
public class BaseDialog extends AppCompatDialog {

    /** iOS 动画 */
    public static final int ANIM_IOS = R.style.IOSAnimStyle;
    /** 缩放动画 */
    public static final int ANIM_SCALE = R.style.ScaleAnimStyle;

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        setOnShowListener(dialog -> {
            for (OnShowListener listener : mShowListeners) {
                listener.onShow(this);
            }
        });
        setOnDismissListener(dialog -> {
            for (OnDismissListener listener : mDismissListeners) {
                listener.onDismiss(this);
            }
        });
    }

    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mAnimStyle;
        private int mGravity;
        private float mDimAmount = 0.5f;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // 以一个 FrameLayout 为父布局解析（不添加），保留布局根的宽高
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /** 设置背景遮盖层的透明度（0 ~ 1） */
        public B setBackgroundDimAmount(float dimAmount) {
            mDimAmount = dimAmount;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        /** 设置布局中某个控件的点击事件 */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, v));
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        /** 获取对话框所在的 Activity */
        public Activity getActivity() {
            Context context = mContext;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public void postDelayed(Runnable r, long delayMillis) {
            HANDLER.postDelayed(r, delayMillis);
        }

        public BaseDialog show() {
            if (mDialog == null) {
                mDialog = create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        private BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext);
            dialog.setContentView(mContentView);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.mShowListeners.addAll(mShowListeners);
            dialog.mDismissListeners.addAll(mDismissListeners);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 窗口宽度跟随布局根的宽度
                params.width = mContentView.getLayoutParams().width;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                params.windowAnimations = mAnimStyle;
                params.dimAmount = mDimAmount;
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }
    }
}
