package com.dy.laiwan.money.helper.banner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图基类：ViewPager 逐页显示数据，startScroll() 后每 5 秒翻到下一页（末页回到首页）
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout implements Runnable {

    private static final long PERIOD = 5000;

    private final ViewPager mViewPager;
    private final List<E> mData = new ArrayList<>();
    private OnItemClickListener<E> mClickListener;
    private boolean mScrolling;

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 创建某一页的视图 */
    protected abstract View onCreateItemView(int position, E item);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mData.clear();
        mData.addAll(list);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = onCreateItemView(position, mData.get(position));
                view.setOnClickListener(v -> {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, mData.get(position), position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return (T) this;
    }

    /** 开始自动翻页 */
    public void startScroll() {
        pauseScroll();
        mScrolling = true;
        postDelayed(this, PERIOD);
    }

    /** 停止自动翻页 */
    public void pauseScroll() {
        mScrolling = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!mScrolling || mData.isEmpty()) {
            return;
        }
        mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
        postDelayed(this, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }
}
