package com.dy.laiwan.money.ui.fragment;

import android.view.View;

import com.dy.laiwan.money.ui.activity.SetActivity;

/**
 * “编辑资料”：和点击头像一样，打开个人资料页
 */
class MeFragmentClosure6 implements View.OnClickListener {

    final MeFragment fragment;

    MeFragmentClosure6(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(SetActivity.class);
    }
}
