package com.dy.laiwan.money.ui.activity;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.listener.OnHttpListener;

class SetActivityClosure6x2x1 implements OnHttpListener<String> {

	final SetActivityClosure6x2 outer;
	final EditText editText;

	SetActivityClosure6x2x1(SetActivityClosure6x2 this_, EditText editText) {
		outer = this_;

		this.editText = editText;
	}

	@Override
	public void onSucceed(String result) {
		if (JSONUtils.isResponseOK(result)) {

			outer.outer.activity.sb_setting5.getRightView().setText(
					editText.getText().toString());

		} else {
			ToastUtils.showLong(JSONUtils.getMessage(result));
		}
	}

	@Override
	public void onFail(Exception arg0) {
		ToastUtils.showLong(arg0.getMessage());
	}

}
