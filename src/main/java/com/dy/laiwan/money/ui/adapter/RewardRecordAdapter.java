/*
 * Shows reward records as a sectioned list of PinnedSectionBean items, each carrying a RewardBean
 * in its reward field. Items with type 1 become item_reward2 rows with the created date, shown as
 * "今天" when it matches today, and the total sum. All other items become item_reward1 rows with
 * product name, icon, price, reward kind, a period or new-game marker, and a time. getItemViewType
 * turns the bean type into a view-type code, and onCreateViewHolder uses that code to choose the
 * holder, so the two must stay in step.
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
import com.dy.laiwan.money.bean.data.PinnedSectionBean;
import com.dy.laiwan.money.bean.data.RewardBean;
import com.dy.laiwan.money.common.MyAdapter;
import com.dy.laiwan.money.helper.TimeManagement;
import com.dy.laiwan.money.helper.TimeUtils;
import com.dy.laiwan.money.http.glide.GlideApp;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class RewardRecordAdapter extends MyAdapter<PinnedSectionBean> {
    /**
     * These view-type codes are shared by getItemViewType and onCreateViewHolder and are only
     * compared to each other.
     */
    private final int ONE_VIEW = 1;
    private final int TWO_VIEW = 2;
    private Context context;

    public RewardRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Bean type 1 maps to TWO_VIEW. Every other value, including 0 or a negative number, maps to
     * ONE_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        PinnedSectionBean entity = getItem(position);
        int type;
        if (entity.type == 1) {
            type = TWO_VIEW;
        } else {
            type = ONE_VIEW;
        }
        return type;
    }

    @Override
    public void setData(List<PinnedSectionBean> data) {
        super.setData(data);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        if (type == TWO_VIEW) {
            return new TWOViewHolder();
        } else {
            return new ONEViewHolder();

        }
    }


    final class TWOViewHolder extends ViewHolder {

        private TextView reward2_time;
        private TextView reward2_money;


        TWOViewHolder() {
            super(R.layout.item_reward2);
            reward2_time = findViewById(R.id.reward2_time);
            reward2_money = findViewById(R.id.reward2_money);
        }

        @Override
        public void onBindView(int position) {
            PinnedSectionBean Item = getItem(position);

            RewardBean messages = Item.reward;
            final String time = messages.getCreated();
            try {
                // Today's date is derived from the current time in milliseconds through TimeUtils
                // and TimeManagement. It is then matched to created by exact string equality, so
                // created must use the same format for the "今天" label to appear.
                String current_day = TimeManagement.exchangeStringDate(TimeUtils.getDateTime(TimeUtils.getSecondTimestamp(new Date().getTime() + "")));
                if (current_day.equals(time)) {
                    reward2_time.setText("今天");
                    reward2_time.setTextColor(Color.parseColor("#FD7029"));
                } else {
                    reward2_time.setText(time);
                    reward2_time.setTextColor(Color.parseColor("#666666"));
                }
            } catch (ParseException e) {
                // On a parse failure, the time label is left untouched and keeps whatever text and
                // colour it had before.
                e.printStackTrace();
            }

            // The total sum is shown between "+" and "元".
            reward2_money.setText("+" + messages.getTotal_sum() + "元");
        }
    }

    final class ONEViewHolder extends ViewHolder {


        private TextView game_name;
        private TextView game_bag;
        private TextView time;
        private ImageView game_im;
        private TextView game_price;
        private TextView game_qishu;
        private TextView game_xinyou;
        private TextView item_reward1_time;
        private View item_reward1_tag;


        ONEViewHolder() {
            super(R.layout.item_reward1);
            game_name = findViewById(R.id.game_name);
            game_bag = findViewById(R.id.game_bag);
            time = findViewById(R.id.time);
            game_im = findViewById(R.id.game_im);
            game_price = findViewById(R.id.game_price);
            game_qishu = findViewById(R.id.game_qishu);
            game_xinyou = findViewById(R.id.game_xinyou);
            item_reward1_time = findViewById(R.id.item_reward1_time);
            item_reward1_tag = findViewById(R.id.item_reward1_tag);
        }

        @Override
        public void onBindView(int position) {
            //处理分割线
            if (position == getData().size() - 1) {
                // Only the last position in the whole list shows item_reward1_tag. Every other row
                // hides it, so reused rows do not carry it along.
                item_reward1_tag.setVisibility(View.VISIBLE);
            } else {
                item_reward1_tag.setVisibility(View.GONE);
            }
            PinnedSectionBean Item = getItem(position);
            RewardBean messages = Item.reward;
            game_name.setText(messages.getProduct_name() + "");
            GlideApp.with(getContext())
                    .load(messages.getProduct_icon())
                    .into(game_im);
            game_bag.setText("+");
            game_price.setText("" + messages.getPrice());
            // Calling equals on the literal returns false for a null cid instead of throwing. Only
            // a cid of exactly "1" selects the recharge label.
            if ("1".equals(messages.getCid())) {
                time.setText("充值奖励");
            } else {
                time.setText("试玩奖励");
            }
            //判断如果是新游
            if (StringUtils.isEmpty(messages.getCid())) {
                // A null or empty cid shows game_xinyou. Any other cid, including "1", is shown as
                // a period label such as "1期".
                game_qishu.setVisibility(View.GONE);
                game_xinyou.setVisibility(View.VISIBLE);
            } else {
                game_qishu.setVisibility(View.VISIBLE);
                game_xinyou.setVisibility(View.GONE);
                game_qishu.setText(messages.getCid() + "期");
            }
            // When time is empty the label is not set, so it keeps the text it had before.
            if (!StringUtils.isEmpty(messages.getTime())) {
                item_reward1_time.setText(messages.getTime());
            }
            Log.e("GsonName", messages.getProduct_name() + "");
        }

    }


}
