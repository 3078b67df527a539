package com.dy.laiwan.money.common;

import android.content.Context;

import com.dy.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目中的 RecyclerView 适配器基类，持有一个数据列表
 */
public abstract class MyAdapter<T> extends BaseAdapter<BaseAdapter.ViewHolder> {

    private List<T> mDataSet = new ArrayList<>();

    public MyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public void setData(List<T> data) {
        mDataSet = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public void setItem(int position, T item) {
        mDataSet.set(position, item);
        notifyItemChanged(position);
    }
}
