package com.dy.laiwan.money.helper.banner.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T data, int position);
    }
}
