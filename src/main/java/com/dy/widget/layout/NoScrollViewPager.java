package com.dy.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止手势滑动的 ViewPager：只能调用 setCurrentItem 切换页面，setSlide(true) 可以打开滑动
 */
public final class NoScrollViewPager extends ViewPager {

    /** 是否可以滑动 */
    private boolean mSlide;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置是否可以手势滑动 */
    public void setSlide(boolean slide) {
        mSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSlide && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSlide && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // 不能滑动时切换页面不要滚动动画
        super.setCurrentItem(item, mSlide);
    }
}
