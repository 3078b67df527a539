/*
 * Shows each NewGameBean from the home data as an item_rv5 row with its name, its sur value after
 * a "+", and its icon in a RoundedImageView. The holder finds its three views once, and each bind
 * overwrites all of them with the entry at that position.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewGameAdapter extends MyAdapter<HomeDataBean.DataBean.NewGameBean> {

    public NewGameAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }



    final class ViewHolder extends BaseAdapter.ViewHolder {

        private RoundedImageView rv5_rim;
        private TextView rv5_tv1;
        private TextView rv5_tv2;

        ViewHolder() {
            super(R.layout.item_rv5);
            rv5_rim = findViewById(R.id.rv5_rim);
            rv5_tv1 = findViewById(R.id.rv5_tv1);
            rv5_tv2 = findViewById(R.id.rv5_tv2);
        }

        @Override
        public void onBindView(int position) {
            HomeDataBean.DataBean.NewGameBean item = getItem(position);
            String name=item.getName();
            rv5_tv1.setText(name);
            rv5_tv2.setText("+" + item.getSur());
            // icon_floorplan3 is shown while the image loads and also when the load fails. Because
            // of this, a reused row does not show the earlier entry's icon during loading.
            GlideApp.with(getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.icon_floorplan3)
                    .error(R.drawable.icon_floorplan3)
                    .into(rv5_rim);

        }
    }


}
