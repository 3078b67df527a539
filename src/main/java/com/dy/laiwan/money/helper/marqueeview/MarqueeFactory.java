package com.dy.laiwan.money.helper.marqueeview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯条目工厂：每条数据生成一个视图
 */
public abstract class MarqueeFactory<V extends View, E> {

    protected final Context mContext;
    private final List<V> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** 为一条数据生成视图 */
    protected abstract V generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mViews.clear();
        for (E item : data) {
            mViews.add(generateMarqueeItemView(item));
        }
    }

    public List<V> getMarqueeViews() {
        return mViews;
    }
}
