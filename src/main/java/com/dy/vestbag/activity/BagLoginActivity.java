/*
 * Runs a one-tap login: tapping the layout posts BasicApi. A 200 response stores the returned
 * account fields in the default SPUtils store, opens BagHomeActivity and finishes the open
 * activities. Any other code, or a failed request, only shows a long toast and leaves the user on
 * this screen.
 */
package com.dy.vestbag.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.LoginBean;
import com.dy.laiwan.money.bean.httpApi.BasicApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class BagLoginActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.bag_login_activity;
    }

    @Override
    protected void initView() {
        LinearLayout bag_logint_ll = findViewById(R.id.bag_logint_ll);
        bag_logint_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries only what BasicApi itself sets; nothing entered on this
                // screen is added to it.
                BasicApi api = new BasicApi();
                EasyHttp.post(BagLoginActivity.this).api(api).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        hideDialog();
                        if (JSONUtils.getCode(result).equals("200")) {
                            LoginBean loginBean = JSONUtils.fromJsonObject(result, LoginBean.class);
                            LoginBean.DataBean login_data = loginBean.getData();
                            // A 200 response without a data object ends here silently: nothing is
                            // stored and no screen changes.
                            if (null == login_data) return;
                            // Each field is written under a fixed key, so renaming a key here
                            // changes what any reader of that key finds; the server's step value
                            // goes under FIRST_ENTRY.
                            SPUtils spUtils = SPUtils.getInstance();
                            spUtils.put("ACCESS_TOKEN", login_data.getAccess_token());
                            spUtils.put("Userpwdset", login_data.getPwd_set());
                            spUtils.put("UserUid", login_data.getUid());
                            spUtils.put("UserNickname", login_data.getNickname());
                            spUtils.put("UserMobile", login_data.getMobile());
                            spUtils.put("alipayname", login_data.getAlipayname());
                            spUtils.put("alipayIm", login_data.getAli_avatar());
                            spUtils.put("FIRST_ENTRY", login_data.getStep());
                            // BagHomeActivity is requested before ActivityUtils finishes the open
                            // activities, this login screen among them.
                            startActivity(BagHomeActivity.class);
                            ActivityUtils.finishAllActivities();
                        } else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A request failure toasts the exception's message as it is.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }
}
