package com.dy.laiwan.money.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.common.MyApplication;
import com.dy.laiwan.money.helper.CommonUtils;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.other.SPConfig;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 已绑定的微信
 */
public final class WeiXinBingActivity extends MyActivity {

    private RoundedImageView weixin_bing_rim;
    private TextView weixin_bing_name;
    private TextView weixin_bing_kefu;

    @Override
    protected int getLayoutId() {
        return R.layout.weixin_bing_activity;
    }

    @Override
    protected void initView() {
        weixin_bing_rim = findViewById(R.id.weixin_bing_rim);
        weixin_bing_name = findViewById(R.id.weixin_bing_name);
        weixin_bing_kefu = findViewById(R.id.weixin_bing_kefu);
    }

    @Override
    protected void initData() {
        weixin_bing_name.setText(SPUtils.getInstance().getString(SPConfig.WECHETNAME));
        GlideApp.with(MyApplication.getApp()).load(SPUtils.getInstance().getString(SPConfig.WX_HEADERPIC)).
                placeholder(R.drawable.alwxerr).error(R.drawable.alwxerr).circleCrop().into(weixin_bing_rim);
        weixin_bing_kefu.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                CommonUtils.QQKeFu(getActivity());
            }
        });
    }
}
