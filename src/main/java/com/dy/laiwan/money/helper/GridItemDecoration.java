package com.dy.laiwan.money.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 条目间距（单位 dp）：左右各一半的横向间距，加上条目上方、下方的间距
 */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mTop;
    private final int mBottom;

    public GridItemDecoration(float horizontal, float top, float bottom) {
        mHorizontal = ConvertUtils.dp2px(horizontal);
        mTop = ConvertUtils.dp2px(top);
        mBottom = ConvertUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mHorizontal / 2, mTop, mHorizontal / 2, mBottom);
    }
}
