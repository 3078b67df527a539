/*
 * Shows each Entry4Bean from the home data as an item_rv1 row with its icon loaded from the URL,
 * its title, and a tips label that appears only when there is tip text. A fresh holder is created
 * for each request, and onBindView fills its three views from the entry at that position.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;

public class HomeEntryAdapter extends MyAdapter<HomeDataBean.DataBean.Entry4Bean> {

    public HomeEntryAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }



    final class ViewHolder extends BaseAdapter.ViewHolder {

        private ImageView rv1_im;
        private TextView rv1_tv;
        private TextView rv1_tv2;

        ViewHolder() {
            super(R.layout.item_rv1);
            rv1_im = findViewById(R.id.rv1_im);
            rv1_tv = findViewById(R.id.rv1_tv);
            rv1_tv2 = findViewById(R.id.rv1_tv2);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean.DataBean.Entry4Bean Item = getItem(position);
            String url = Item.getIcon();
            GlideApp.with(getContext())
                    .load(url)
                    .into(rv1_im);
            rv1_tv2.setText(Item.getTitle());
            rv1_tv.setText(Item.getTips());
            // Visibility is set in both branches because rows are reused. A row whose tips were
            // hidden must be made visible again when it is bound to an entry with tips. Null and
            // empty tips both count as empty.
            if (StringUtils.isEmpty(Item.getTips())){
                rv1_tv.setVisibility(View.GONE);
            }else {
                rv1_tv.setVisibility(View.VISIBLE);
            }
        }
    }


}
