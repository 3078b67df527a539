package com.dy.laiwan.money.helper.banner.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

/**
 * 九宫格图片控件：最多 9 张正方形图片，按排列方式分列
 */
public class NineGridImageView<T> extends ViewGroup {

    /** 排列方式：每行固定 3 张 */
    public static final int STYLE_GRID = 0;
    /** 排列方式：按张数铺满宽度（1 张一列，2 张和 4 张两列，其余三列） */
    public static final int STYLE_FILL = 1;

    private static final int MAX_COUNT = 9;

    /** 图片之间的间距 */
    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private int mColumns = 3;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /** 设置图片，type 为排列方式 */
    public void setImagesData(List<T> list, int type) {
        removeAllViews();
        List<T> images = list == null ? Collections.emptyList() : list.subList(0, Math.min(MAX_COUNT, list.size()));
        int count = images.size();
        mColumns = type == STYLE_FILL ? (count == 1 ? 1 : count == 2 || count == 4 ? 2 : 3) : 3;
        for (T image : images) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            addView(imageView);
            mAdapter.onDisplayImage(getContext(), imageView, image);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int getCellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - mGap * (mColumns - 1)) / mColumns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = getCellSize(width);
        int rows = (count + mColumns - 1) / mColumns;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (cell + mGap);
            int top = getPaddingTop() + (i / mColumns) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
