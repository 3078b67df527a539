package com.dy.laiwan.money.ui.activity;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.listener.OnHttpListener;

class NicknameUpdateListener implements OnHttpListener<String> {
    final SetActivityClosure3x2 outer;
    final EditText editText;

    NicknameUpdateListener(SetActivityClosure3x2 outer, EditText editText) {
        this.outer = outer;
        this.editText = editText;
    }

    @Override
    public void onSucceed(String result) {
        if (JSONUtils.isResponseOK(result)) {
            outer.outer.activity.sb_setting2.getRightView().setText(editText.getText().toString());
        } else {
            ToastUtils.showLong(JSONUtils.getMessage(result));
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.showLong(e.getMessage());
    }
}
