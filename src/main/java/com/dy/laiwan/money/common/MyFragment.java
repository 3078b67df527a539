package com.dy.laiwan.money.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dy.base.BaseFragment;

/**
 * 项目中的 Fragment 基类：第一次 onResume 时依次调用 initView、initListener、initData（懒加载）
 */
public abstract class MyFragment<A extends MyActivity> extends BaseFragment {

    /** 是否已经初始化 */
    private boolean mInitialized;
    /** 根布局：ViewPager 销毁页面视图后再回到这页时复用它，页面的数据和状态（页码、列表）都保留 */
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mInitialized) {
            mInitialized = true;
            initView();
            initListener();
            initData();
        }
    }

    /** 获取布局 ID */
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    /** 初始化监听 */
    protected abstract void initListener();

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void onClick(View view) {
    }

    /** Activity 的按键事件分发到当前 Fragment，返回 true 表示已处理 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** 是否在 Fragment 中使用沉浸式 */
    public boolean isStatusBarEnabled() {
        return false;
    }
}
