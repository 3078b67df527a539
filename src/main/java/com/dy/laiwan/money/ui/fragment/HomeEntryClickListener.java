package com.dy.laiwan.money.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.base.BaseAdapter;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.ui.activity.NewRemActivity;
import com.dy.laiwan.money.ui.activity.WebPageActivity;
import com.dy.laiwan.money.ui.dialog.CardRollDialog;
import com.dy.laiwan.money.ui.dialog.MakeProfitDialog;

class HomeEntryClickListener implements BaseAdapter.OnItemClickListener {
    final /* synthetic */ HomeFragment fragment;

    HomeEntryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        String id = ((HomeDataBean.DataBean.Entry4Bean) this.fragment.adapter.getData().get(position)).getId();
        if (id.equals("2")) {
            MakeProfitDialog.Builder builder;
            (builder = new MakeProfitDialog.Builder(this.fragment.getContext()))
                    .setOnClickListener(R.id.make_profit_ljzq,
                            new HomeEarnNowClickListener(this,
                                    builder));
            builder.show();
        }
        if (id.equals("3")) {
            new CardRollDialog.Builder(this.fragment.getContext()).show();
        }
        if (id.equals("0")) {
            WebPageActivity.start(fragment.getActivity(), "http://h5.example/#/redPaper");
        }
        if (id.equals("1")) {
            this.fragment.startActivity(NewRemActivity.class);
        }
        if (id.equals("4")) {
            WebPageActivity.start(fragment.getActivity(), "http://h5.example/#/signIn");
        }

    }
}
