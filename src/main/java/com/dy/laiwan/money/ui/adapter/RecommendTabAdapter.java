/*
 * Binds ZhuanQianBean list entries into recommend_tab_adapter rows, with the style of every row
 * following the type of the first entry. Type 4 colours the price texts green and shows
 * game_return and game_tx_yl. Any other type uses orange and hides both. Each row also shows the
 * product name and icon, either a period label built from cid or the game_xinyou marker, and the
 * time left until serve_end in days or hours.
 */
package com.dy.laiwan.money.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.ZhuanQianBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;

public class RecommendTabAdapter extends MyAdapter<ZhuanQianBean.DataBean.ListBean> {


    public RecommendTabAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter.ViewHolder {

        private TextView game_name;
        private TextView game_bag;
        private TextView game_yuan;
        private TextView time;
        private ImageView game_im;
        private ImageView game_return;
        private TextView game_price;
        private TextView game_qishu;
        private TextView game_xinyou;
        private TextView game_tx_yl;
        private View game_view;

        private ViewHolder() {
            super(R.layout.recommend_tab_adapter);
            game_name = findViewById(R.id.game_name);
            game_bag = findViewById(R.id.game_bag);
            game_yuan = findViewById(R.id.game_yuan);
            time = findViewById(R.id.time);
            game_im = findViewById(R.id.game_im);
            game_return = findViewById(R.id.game_return);
            game_price = findViewById(R.id.game_price);
            game_qishu = findViewById(R.id.game_qishu);
            game_xinyou = findViewById(R.id.game_xinyou);
            game_tx_yl = findViewById(R.id.game_tx_yl);
            game_view = findViewById(R.id.game_view);

        }

        /**
         * Each bind reads the type from element 0 of the list. Binding any position means the list
         * holds at least one entry, so that element exists. An entry whose own type differs from
         * the first still gets the first entry's style.
         */
        @Override
        public void onBindView(int position) {
            // 列表的类型取自第一项
           final int type=getData().get(0).getType();
            ZhuanQianBean.DataBean.ListBean item = getItem(position);
            game_name.setText(""+item.getProduct_name());
            GlideApp.with(getContext())
                    .load(item.getProduct_icon())
                    .placeholder(R.drawable.icon_floorplan3)
                    .error(R.drawable.icon_floorplan3)
                    .into(game_im);
            // Both branches set colours, visibility and price text, so a reused row switches fully
            // between the two styles.
            if (type==4){
                game_return.setVisibility(View.VISIBLE);
                game_price.setText(""+item.getPrice_desc());
                game_tx_yl.setVisibility(View.VISIBLE);
                game_bag.setTextColor(Color.parseColor("#3CA600"));
                game_price.setTextColor(Color.parseColor("#3CA600"));
                game_yuan.setTextColor(Color.parseColor("#3CA600"));
            }else {
                game_bag.setTextColor(Color.parseColor("#FD7029"));
                game_price.setTextColor(Color.parseColor("#FD7029"));
                game_yuan.setTextColor(Color.parseColor("#FD7029"));
                game_tx_yl.setVisibility(View.GONE);
                game_price.setText(""+item.getPrice_desc());
                game_return.setVisibility(View.GONE);

            }


            //处理期数
            if (!StringUtils.isEmpty(item.getCid())&&Integer.parseInt(item.getCid())>0) {
                // This branch is reached only when cid is non-empty and parses above zero; the &&
                // keeps parseInt away from a null or empty cid. For example, cid "3" shows "3期",
                // while "0" or an empty cid goes to the else branch and shows game_xinyou.
                game_qishu.setVisibility(View.VISIBLE);
                game_xinyou.setVisibility(View.GONE);
                game_qishu.setText(item.getCid() + "期");
            }else {
                game_qishu.setVisibility(View.GONE);
                game_xinyou.setVisibility(View.VISIBLE);
            }
            //处理显示剩余天数
            if (!StringUtils.isEmpty(item.getServe_end())) {
                // serve_end is compared in seconds, so the millisecond clock is divided by 1000.
                // For example, 200000 seconds left gives 200000 / 86400 = 2, and the label reads
                // "剩余2天".
                long serve_endlong = Integer.parseInt(item.getServe_end()) - System.currentTimeMillis() / 1000;
                long day = serve_endlong / (24 * 60 * 60);
                if (day>0){
                    time.setText("剩余"+day + "天");
                }else {
                    // Less than one day falls back to whole hours: 7200 seconds gives 0 days and 2
                    // hours. Once serve_end has passed, the difference is zero or negative, and
                    // integer division then yields 0 or a negative hour count.
                    long hours = serve_endlong / (60 * 60);
                    time.setText("剩余"+hours + "时");
                }
            }else {
                // The text is cleared so a reused row does not keep the previous entry's time.
                time.setText("");
            }


            Log.e("GsonName", ""+item.getProduct_name());
        }

    }
}
