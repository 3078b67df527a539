package com.dy.laiwan.money.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.CommonUtils;
import com.dy.laiwan.money.other.SPConfig;

/**
 * 联系我们：官方 QQ 群
 */
public final class ContactUsActivity extends MyActivity {

    private TextView contact_us_qq;
    private TextView contact_us_join;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_us_activity;
    }

    @Override
    protected void initView() {
        contact_us_qq = findViewById(R.id.contact_us_qq);
        contact_us_join = findViewById(R.id.contact_us_join);
    }

    @Override
    protected void initData() {
        // 设置页刚从 app/init 保存的 QQ 群
        contact_us_qq.setText(SPUtils.getInstance().getString(SPConfig.QQ_GROUP_HAO));
        contact_us_join.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                CommonUtils.joinQQGroup();
            }
        });
    }
}
