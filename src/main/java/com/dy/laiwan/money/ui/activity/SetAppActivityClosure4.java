package com.dy.laiwan.money.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.VersionBean;
import com.dy.laiwan.money.bean.httpApi.VersionApi;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.UpdateDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

class SetAppActivityClosure4 implements View.OnClickListener {

    final SetAppActivity activity;

    SetAppActivityClosure4(SetAppActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onClick(final View view) {
        EasyHttp.post(activity).api(new VersionApi()).request(new OnHttpListener<String>() {

            @Override
            public void onFail(final Exception ex) {
                ToastUtils.showLong(ex.getMessage());
            }

            @Override
            public void onSucceed(final String s) {
                if (JSONUtils.isResponseOK(s)) {
                    final VersionBean.DataBean data = JSONUtils.fromJsonObject(s, VersionBean.class).getData();
                    new UpdateDialog.Builder(activity.getActivity()).setVersionName(data.getVername()).setForceUpdate(data.getRemind() == 1).setUpdateLog(data.getContent()).setDownloadUrl(data.getNewsite()).setFileMd5(data.getMd5()).show();
                    return;
                }
                ToastUtils.showLong(JSONUtils.getMessage(s));
            }
        });
    }
}
