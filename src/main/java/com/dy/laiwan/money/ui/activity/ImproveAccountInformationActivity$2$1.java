package com.dy.laiwan.money.ui.activity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.listener.OnHttpListener;

class ImproveAccountInformationActivity$2$1 implements OnHttpListener<String> {
   final ImproveAccountInformationActivity$2 listener;

   ImproveAccountInformationActivity$2$1(ImproveAccountInformationActivity$2 clickListener) {
      this.listener = clickListener;
   }

   public void onSucceed(String result) {
      if (JSONUtils.getCode(result).equals("200")) {
         SPUtils.getInstance().put("UserMobile", this.listener.activity.improve_account_information_phone_et.getText().toString());
         this.listener.activity.finish();
      }

      ToastUtils.showLong(JSONUtils.getMessage(result));
   }

   public void onFail(Exception e) {
      ToastUtils.showLong(e.getMessage());
   }
}
