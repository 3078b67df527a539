package com.dy.laiwan.money.ui.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.listener.OnHttpListener;

class ImproveAccountInformationActivity$1$1 implements OnHttpListener<String> {
   final ImproveAccountInformationActivity$1 listener;

   ImproveAccountInformationActivity$1$1(ImproveAccountInformationActivity$1 clickListener) {
      this.listener = clickListener;
   }

   public void onSucceed(String result) {
      if (JSONUtils.getCode(result).equals("200")) {
         ToastUtils.showLong("验证码已发送，请注意查收");
      } else {
         ToastUtils.showLong(JSONUtils.getMessage(result));
      }

   }

   public void onFail(Exception e) {
      ToastUtils.showLong(e.getMessage());
   }
}
