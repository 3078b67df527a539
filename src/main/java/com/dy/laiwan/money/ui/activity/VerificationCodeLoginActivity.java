/*
 * Drives a sign-in screen that takes a phone number and a code. initView binds the widgets to
 * fields, and initData's listeners read those fields, so the binding must happen first. initData
 * sets up two input gates, a countdown view that requests a code, a sign-in button, and two text
 * views that open web pages. A successful sign-in reply is written to SharedPreferences through
 * SPUtils, the home screen is started, and all activities are finished. Both network calls go
 * through EasyHttp with this activity as owner and report results or errors in long toasts.
 */
package com.dy.laiwan.money.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.LoginBean;
import com.dy.laiwan.money.bean.httpApi.LoginMobileApi;
import com.dy.laiwan.money.bean.httpApi.SendCodeApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.InputTextHelper;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.widget.view.CountdownView;
import com.dy.widget.view.RegexEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public final class VerificationCodeLoginActivity extends MyActivity {

    private RegexEditText et_password_forget_phone;
    private AppCompatEditText et_password_forget_code;
    private CountdownView cv_password_forget_countdown;
    private TextView password_login_bt;
    private TextView verification_code_yhxy;
    private TextView verification_code_yszc;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView, or the matching field stays null
        // and the first listener that uses it throws.
        return R.layout.verification_code_activity;
    }

    @Override
    protected void initView() {
        et_password_forget_phone = (RegexEditText) findViewById(R.id.et_password_forget_phone);
        et_password_forget_code = (AppCompatEditText) findViewById(R.id.et_password_forget_code);
        cv_password_forget_countdown = (CountdownView) findViewById(R.id.cv_password_forget_countdown);
        password_login_bt = (TextView) findViewById(R.id.password_login_bt);
        verification_code_yhxy = (TextView) findViewById(R.id.verification_code_yhxy);
        verification_code_yszc = (TextView) findViewById(R.id.verification_code_yszc);
    }

    @Override
    protected void initData() {
        // 手机号满 11 位且倒计时未进行时才可获取验证码
        InputTextHelper.with(this)
                .addView(et_password_forget_phone)
                .setMain(cv_password_forget_countdown)
                .setListener(helper -> (et_password_forget_phone.getText().toString().length() == 11) && cv_password_forget_countdown.getTotalTime() == 0)
                .build();
        // The sign-in gate needs both lengths exactly, e.g. an 11-character number and a
        // 4-character code. A 3- or 5-character code fails it.
        InputTextHelper.with(this)
                .addView(et_password_forget_phone)
                .addView(et_password_forget_code)
                .setMain(password_login_bt)
                .setListener(helper -> (et_password_forget_phone.getText().toString().length() == 11) && (et_password_forget_code.getText().toString().length() == 4))
                .build();
        cv_password_forget_countdown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The gate only checked length, so the exact mobile pattern is tested here. An
                // 11-digit string that fails it only shows a toast and starts no countdown.
                if (RegexUtils.isMobileExact(et_password_forget_phone.getText().toString())) {
                    // The countdown starts before the request is sent, and neither callback stops
                    // it, so it keeps running after a failed send.
                    cv_password_forget_countdown.start();
                    // 获取验证码
                    EasyHttp.post(VerificationCodeLoginActivity.this)
                            .api(new SendCodeApi(et_password_forget_phone.getText().toString(), 1))
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    // The reply arrives as a raw JSON string. Only a code equal to
                                    // "200" counts as sent; any other code shows the server's own
                                    // message.
                                    if (JSONUtils.getCode(result).equals("200")) {
                                        ToastUtils.showLong("验证码已发送，请注意查收");
                                    } else {
                                        ToastUtils.showLong(JSONUtils.getMessage(result));
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.showLong(e.getMessage());
                                }
                            });
                } else {
                    ToastUtils.showLong("请填入正确的手机号");
                }
            }
        });
        password_login_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The two fields are sent as typed. Beyond the gate's length checks, the number's
                // format is not tested on this path.
                EasyHttp.post(VerificationCodeLoginActivity.this)
                        .api(new LoginMobileApi(et_password_forget_phone.getText().toString(), et_password_forget_code.getText().toString()))
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                // Only the success path calls hideDialog; onFail just toasts the
                                // exception message.
                                hideDialog();
                                if (JSONUtils.getCode(result).equals("200")) {
                                    LoginBean data = JSONUtils.fromJsonObject(result, LoginBean.class);
                                    LoginBean.DataBean src = data.getData();
                                    // A 200 reply without a data object returns silently, with
                                    // nothing stored, no toast and no navigation.
                                    if (src == null){
                                        return;
                                    }
                                    // Each value from the reply's data is stored under its own
                                    // key. FIRST_ENTRY receives the step value taken from the
                                    // reply.
                                    SPUtils sp = SPUtils.getInstance();
                                    sp.put("ACCESS_TOKEN", src.getAccess_token());
                                    sp.put("Userpwdset", src.getPwd_set());
                                    sp.put("UserUid", src.getUid());
                                    sp.put("UserNickname", src.getNickname());
                                    sp.put("UserMobile", src.getMobile());
                                    sp.put("alipayname", src.getAlipayname());
                                    sp.put("alipayIm", src.getAli_avatar());
                                    sp.put("FIRST_ENTRY", src.getStep());
                                    // The home screen is started before finishAllActivities runs.
                                    // The close-all sweep then ends this screen and any screens
                                    // beneath it.
                                    startActivity(HomeActivity.class);
                                    ActivityUtils.finishAllActivities();
                                } else {
                                    // A non-200 reply leaves the fields as entered, so the user
                                    // can correct them and retry.
                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.showLong(e.getMessage());
                            }
                        });
            }
        });
        verification_code_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text views open a fixed web page in WebPageActivity, passing the current
                // activity as context.
                WebPageActivity.start(getActivity(), "http://lw.api.app.example/lw/#/protocol");
            }
        });
        verification_code_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.start(getActivity(), "http://lw.api.app.example/lw/#/protocol/privacy");
            }
        });
    }
}
