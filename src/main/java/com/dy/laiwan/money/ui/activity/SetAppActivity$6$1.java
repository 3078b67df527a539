package com.dy.laiwan.money.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.bean.data.AlipayauthBean;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.listener.OnHttpListener;

//绑定支付宝
    class SetAppActivity$6$1 implements OnHttpListener<String> {
        final SetAppActivityClosure6 clickListener;
        SetAppActivity$6$1(SetAppActivityClosure6 clickListener) {
            this.clickListener = clickListener;
        }

        public void onSucceed(String data) {
            if (JSONUtils.isResponseOK(data)) {
                AlipayauthBean authBean = JSONUtils.fromJsonObject(data, AlipayauthBean.class);
                String authString = authBean.getData().getAuthString();
                (new Thread(new SetAppActivity$6$1$1(this, authString))).start();
            } else {
                ToastUtils.showLong(JSONUtils.getMessage(data));
            }

        }

        public void onFail(Exception e) {
            ToastUtils.showLong(e.getMessage());
        }
    }
