/*
 * Shows each NowPlayBean from the home data as an item_rv2 row. The icon comes from its URL, with
 * icon_floorplan3 as both placeholder and error image. The sur value goes in the first label and
 * the name in the second. A fresh holder is created per request, and every bind rewrites all three
 * views.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;

public class NowPlayAdapter extends MyAdapter<HomeDataBean.DataBean.NowPlayBean> {

    public NowPlayAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }



    final class ViewHolder extends BaseAdapter.ViewHolder {

        private TextView rv2_tv1;
        private TextView rv2_tv2;
        private ImageView rv2_im;

        ViewHolder() {
            super(R.layout.item_rv2);
            rv2_tv1 = findViewById(R.id.rv2_tv1);
            rv2_tv2 = findViewById(R.id.rv2_tv2);
            rv2_im = findViewById(R.id.rv2_im);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean.DataBean.NowPlayBean item = getItem(position);
            String url = item.getIcon();
            GlideApp.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.icon_floorplan3)
                    .error(R.drawable.icon_floorplan3)
                    .into(rv2_im);
            // Prefixing an empty string turns the value into text, so setText uses its
            // CharSequence overload. If getSur returns an int, passing it directly would be read
            // as a string resource id.
            rv2_tv1.setText(""+item.getSur());
            rv2_tv2.setText(""+item.getName());


        }
    }


}
