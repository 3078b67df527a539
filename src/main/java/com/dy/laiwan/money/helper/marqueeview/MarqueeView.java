package com.dy.laiwan.money.helper.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

/**
 * 跑马灯：逐条翻动工厂生成的视图（默认 3 秒一条）
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAnimInAndOut(@AnimRes int in, @AnimRes int out) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), out));
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        stopFlipping();
        removeAllViews();
        for (View view : factory.getMarqueeViews()) {
            addView(view);
        }
    }
}
