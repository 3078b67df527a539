/*
 * Shows each fast-earn entry of the home data as an item_rv3 row. Each row has a decorative image
 * that cycles through three drawables by position, the entry's icon loaded from its URL, its name,
 * and its sur value after a "+". A new holder is built for every request and finds its views once
 * in its constructor. onBindView then refills every view on each bind, so a reused row shows only
 * the current entry.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;

public class FastEarnAdapter extends MyAdapter<HomeDataBean.DataBean.FastEarnBean> {

    public FastEarnAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }



    final class ViewHolder extends BaseAdapter.ViewHolder {

        private ImageView rv3_im2;
        private ImageView rv3_im1;
        private TextView tv1;
        private TextView tv2;

        ViewHolder() {
            super(R.layout.item_rv3);
            rv3_im2 = findViewById(R.id.rv3_im2);
            rv3_im1 = findViewById(R.id.rv3_im1);
            tv1 = findViewById(R.id.tv1);
            tv2 = findViewById(R.id.tv2);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean.DataBean.FastEarnBean item = getItem(position);
            // The remainder cycles 0, 1, 2 down the list. For example, position 4 gives 1 and
            // loads wan2, and position 6 gives 0 and loads wan1. Every remainder has a branch, so
            // rv3_im1 is always replaced.
            int number = position % 3;
            if (number == 0) {
                GlideApp.with(getContext()).load(R.drawable.wan1).into(rv3_im1);
            }
            if (number == 1) {
                GlideApp.with(getContext()).load(R.drawable.wan2).into(rv3_im1);
            }
            if (number == 2) {
                GlideApp.with(getContext()).load(R.drawable.wan3).into(rv3_im1);
            }
            Log.e("onBindViewonBindView1",""+number);
            String url = item.getIcon();
            // The same drawable is used as the placeholder while loading and as the image shown
            // when the load fails.
            GlideApp.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.icon_floorplan3)
                    .error(R.drawable.icon_floorplan3)
                    .into(rv3_im2);
            tv1.setText(item.getName());
            tv2.setText("+" + item.getSur());

        }
    }


}
