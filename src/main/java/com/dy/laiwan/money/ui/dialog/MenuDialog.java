package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.base.BaseAdapter;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyAdapter;

import java.util.List;

/**
 * 菜单选择框：从底部弹出的选项列表和取消按钮
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final MenuAdapter mAdapter;
        private OnListener mListener;
        private BaseDialog mDialog;

        @SuppressWarnings("unchecked")
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.menu_dialog);
            setAnimStyle(BaseDialog.ANIM_IOS);
            setGravity(Gravity.BOTTOM);

            RecyclerView recyclerView = findViewById(R.id.menu_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new MenuAdapter(context);
            mAdapter.setOnItemClickListener((view, itemView, position) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(mDialog, position, mAdapter.getItem(position));
                }
            });
            recyclerView.setAdapter(mAdapter);

            setOnClickListener(R.id.menu_cancel, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        /** 设置选项 */
        @SuppressWarnings("unchecked")
        public Builder setList(List data) {
            mAdapter.setData(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog show() {
            mDialog = super.show();
            return mDialog;
        }
    }

    private static final class MenuAdapter extends MyAdapter<Object> {

        private MenuAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseAdapter.ViewHolder(R.layout.menu_item) {
                @Override
                public void onBindView(int position) {
                    ((TextView) itemView).setText(String.valueOf(getItem(position)));
                }
            };
        }
    }

    public interface OnListener<T> {

        /** 选择了某一项 */
        void onSelected(BaseDialog dialog, int position, T t);

        /** 点击了取消 */
        void onCancel(BaseDialog dialog);
    }
}
