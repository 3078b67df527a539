package com.dy.laiwan.money.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 列表的布局管理器：第二个参数是每行（横向时每列）的条目数，1 就是普通的线性列表
 */
public class CustomLinearLayoutManager extends GridLayoutManager {

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
