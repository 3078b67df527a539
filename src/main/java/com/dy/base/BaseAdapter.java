package com.dy.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：条目和子控件的点击监听
 */
public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mItemClickListener;
    private final SparseArray<OnChildClickListener> mChildClickListeners = new SparseArray<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    /** 设置条目点击监听 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** 设置条目中子控件的点击监听 */
    public void setOnChildClickListener(@IdRes int id, OnChildClickListener listener) {
        mChildClickListeners.put(id, listener);
    }

    /** 按 id 查找子控件（声明在非泛型的类里：子类写成 extends BaseAdapter.ViewHolder 时返回值仍是泛型） */
    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }

    public abstract class ViewHolder extends ItemViewHolder implements View.OnClickListener {

        public ViewHolder(@LayoutRes int id) {
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            for (int i = 0; i < mChildClickListeners.size(); i++) {
                View child = findViewById(mChildClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        public abstract void onBindView(int position);

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            if (position < 0) {
                return;
            }
            if (view == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mRecyclerView, view, position);
                }
                return;
            }
            OnChildClickListener listener = mChildClickListeners.get(view.getId());
            if (listener != null) {
                listener.onChildClick(mRecyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
