package com.dy.laiwan.money.helper.banner.rv;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直方向的线性列表布局管理器
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }
}
