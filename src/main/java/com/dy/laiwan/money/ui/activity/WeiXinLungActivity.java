package com.dy.laiwan.money.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.LoginBean;
import com.dy.laiwan.money.bean.data.QQqunBean;
import com.dy.laiwan.money.bean.httpApi.BasicApi;
import com.dy.laiwan.money.bean.httpApi.LoginWeiXinApi;
import com.dy.laiwan.money.bean.httpApi.SecVerifyApi;
import com.dy.laiwan.money.bean.httpApi.getQQqunApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.PolicyDialog;
import com.dy.laiwan.money.umeng.Platform;
import com.dy.laiwan.money.umeng.UmengClient;
import com.dy.laiwan.money.umeng.UmengLogin;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.CustomViewClickListener;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

import java.util.ArrayList;
import java.util.List;

public final class WeiXinLungActivity extends MyActivity {


    private LinearLayout weixin_login;
    private TextView weixin_login_yhxy;
    private TextView weixin_login_yszc;
    private TextView weixin_login_kf;
    private LinearLayout weixin_login_user;
    private LinearLayout weixin_login_iphone;

    Boolean Agreement = false;
    int tag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.weixin_lung_activity;
    }


    @Override
    protected void initView() {

        weixin_login = (LinearLayout) findViewById(R.id.weixin_login);
        weixin_login_iphone = (LinearLayout) findViewById(R.id.weixin_login_iphone);
        weixin_login_user = (LinearLayout) findViewById(R.id.weixin_login_user);


        weixin_login_kf = (TextView) findViewById(R.id.weixin_login_kf);
        weixin_login_yhxy = (TextView) findViewById(R.id.weixin_login_yhxy);
        weixin_login_yszc = (TextView) findViewById(R.id.weixin_login_yszc);

    }

    @Override
    protected void initData() {

        //获取群号
        EasyHttp.post(this)
                .api(new getQQqunApi())
                .request(new OnHttpListener<String>() {


                    @Override
                    public void onSucceed(String result) {
                        hideDialog();
                        String code = JSONUtils.getCode(result);
                        if (code.equals("200")) {
                            QQqunBean beenClass = JSONUtils.fromJsonObject(result, QQqunBean.class);
                            QQqunBean.DataBean data = beenClass.getData();
                            if (data == null) {
                                return;
                            }
                            SPUtils instance = SPUtils.getInstance();
                            instance.getInstance().put("qq_group_url ", data.getQq_group_url());
                            instance.getInstance().put("qq_group_hao ", data.getQq_group());
                        } else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });

        //微信登录按钮
        weixin_login.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                tag = 1;
                if (!Agreement) {
                    ShowPolicyDialog();
                } else {
                    setUmengClient();
                }
            }
        });

        weixin_login_iphone.setOnClickListener(new WeiXinLungActivityClosure3(this));
        weixin_login_user.setOnClickListener(new WeiXinLungActivityClosure4(this));
        weixin_login_kf.setOnClickListener(new WeiXinLungActivityClosure5(this));
        weixin_login_yhxy.setOnClickListener(new WeiXinLungActivityClosure6(this));
        weixin_login_yszc.setOnClickListener(new WeiXinLungActivityClosure7(this));
    }


    /**
     * 接口方式登录
     */
    final void setUser() {
        EasyHttp.post(this)
                .api(new BasicApi())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        hideDialog();
                        String code = JSONUtils.getCode(result);
                        if (code.equals("200")) {
                            LoginBean beenClass = JSONUtils.fromJsonObject(result, LoginBean.class);
                            LoginBean.DataBean data = beenClass.getData();
                            if (data == null) {
                                return;
                            }
                            SPUtils instance = SPUtils.getInstance();
                            instance.put("ACCESS_TOKEN", data.getAccess_token());
                            instance.put("Userpwdset", data.getPwd_set());
                            instance.put("UserUid", data.getUid());
                            instance.put("UserNickname", data.getNickname());
                            instance.put("UserMobile", data.getMobile());
                            instance.put("alipayname", data.getAlipayname());
                            instance.put("alipayIm", data.getAli_avatar());
                            instance.put("FIRST_ENTRY", data.getStep());
                            startActivity(HomeActivity.class);
                            ActivityUtils.finishAllActivities();
                        } else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }


    /**
     * 一键登录
     */
    final void setSecVerifyUI() {
        SecVerifyUI();
        addCustomView();
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
            }

            @Override
            public void onUserCanceled() {
                SecVerify.finishOAuthPage();
            }

            @Override
            public void onComplete(VerifyResult data) {
                if (data != null) {
                    EasyHttp.post(WeiXinLungActivity.this)
                            .api(new SecVerifyApi(data.getOpToken(), data.getOperator(), data.getToken()))
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    String code = JSONUtils.getCode(result);
                                    if (code.equals("200")) {
                                        LoginBean beenClass = JSONUtils.fromJsonObject(result, LoginBean.class);
                                        LoginBean.DataBean data1 = beenClass.getData();
                                        if (data1 == null) {
                                            return;
                                        }
                                        SPUtils instance = SPUtils.getInstance();
                                        instance.getInstance().put("ACCESS_TOKEN", data1.getAccess_token());
                                        instance.getInstance().put("Userpwdset", data1.getPwd_set());
                                        instance.getInstance().put("UserUid", data1.getUid());
                                        instance.getInstance().put("UserNickname", data1.getNickname());
                                        instance.getInstance().put("UserMobile", data1.getMobile());
                                        instance.getInstance().put("alipayname", data1.getAlipayname());
                                        instance.getInstance().put("alipayIm", data1.getAli_avatar());
                                        instance.getInstance().put("FIRST_ENTRY", data1.getStep());
                                        ActivityUtils.finishAllActivities();
                                        ActivityUtils.startActivity(HomeActivity.class);
                                    } else {
                                        SecVerify.finishOAuthPage();
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.showLong(e.getMessage());
                                    SecVerify.finishOAuthPage();
                                }
                            });

                }
            }

            @Override
            public void onFailure(VerifyException data) {
                SecVerify.finishOAuthPage();
            }
        });
    }


    /**
     * 微信登录
     */
    final void setUmengClient() {
        UmengClient.login(getActivity(), Platform.WECHAT, new UmengLogin.OnLoginListener() {
            @Override
            public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                EasyHttp.post(WeiXinLungActivity.this)
                        .api(new LoginWeiXinApi(data.getAvatar(),
                                data.getSex().equals("男") ? 0 : 1,
                                data.getName(),
                                data.getOpenid(),
                                data.getUnionid(),
                                1
                        ))
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                String code = JSONUtils.getCode(result);
                                if (code.equals("200")) {
                                    LoginBean beenClass = JSONUtils.fromJsonObject(result, LoginBean.class);
                                    LoginBean.DataBean data = beenClass.getData();
                                    if (data == null) {
                                        hideDialog();
                                        return;
                                    }
                                    SPUtils instance = SPUtils.getInstance();
                                    instance.put("ACCESS_TOKEN", data.getAccess_token());
                                    instance.put("Userpwdset", data.getPwd_set());
                                    instance.put("UserUid", data.getUid());
                                    instance.put("UserNickname", data.getNickname());
                                    instance.put("UserMobile", data.getMobile());
                                    instance.put("alipayname", data.getAlipayname());
                                    instance.put("alipayIm", data.getAli_avatar());
                                    instance.put("FIRST_ENTRY", data.getStep());
                                    startActivity(HomeActivity.class);
                                    ActivityUtils.finishAllActivities();
                                } else {
                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.showLong(e.getMessage());
                            }
                        });


            }

            @Override
            public void onError(Platform platform, Throwable t) {
                Log.e("UMLog", "" + t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                Log.e("UMLog", "您取消了授权");
            }
        });
    }


    /**
     * 显示隐私弹框
     */
    final void ShowPolicyDialog() {
        new PolicyDialog.Builder(getActivity())
                .setOnClickListener(R.id.policy_yhxy, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        WebPageActivity.start(getActivity(),
                                "http://app.example/#/protocol");
                    }
                })
                .setOnClickListener(R.id.policy_ysxy, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        WebPageActivity.start(getActivity(),
                                "http://app.example/#/protocol/privacy");
                    }
                })
                .setOnClickListener(R.id.policy_no, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.policy_yes, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        Agreement = true;
                        if (tag == 1) {
                            setUmengClient();
                        }
                        if (tag == 2) {
                            setSecVerifyUI();
                        }
                        if (tag == 3) {
                            setUser();
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }


    /**
     * 编辑一键登录样式
     */
    private void addCustomView() {
        TextView textView = new TextView(this);
        textView.setId(R.id.other_login);
        textView.setBackground(getResources().getDrawable(R.drawable.my_yamdl));
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(getResources().getDimensionPixelSize(R.dimen.my_7), getResources().getDimensionPixelSize(R.dimen.my_5), getResources().getDimensionPixelSize(R.dimen.my_7), 0);
        textView.setLayoutParams(layoutParam);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setGravity(Gravity.CENTER);
        List<View> viewList = new ArrayList<View>();
        viewList.add(textView);
        CustomUIRegister.addCustomizedUi(viewList, new CustomViewClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.other_login:
                        ActivityUtils.startActivity(VerificationCodeLoginActivity.class);
                        SecVerify.finishOAuthPage();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 一键登录页面界面的定制
     */
    private void SecVerifyUI() {
        UiSettings settings = new UiSettings.Builder()

                //设置沉浸式
                .setImmersiveTheme(true)

                //设置logo
                .setLogoImgId(R.drawable.iphone_icon)
                .setLogoWidth(R.dimen.my_8)
                .setLogoHeight(R.dimen.my_8)
                .setLogoOffsetY(R.dimen.my_9)

                // 状态栏文字黑色
                .setImmersiveStatusTextColorBlack(true)

                // 关闭按钮
                .setNavCloseImgHidden(false)

                // 设置手机号码
                .setNumberSizeId(R.dimen.my_6)
                .setNumberOffsetY(R.dimen.my_1)

                // 设置登录按钮
                .setLoginBtnImgId(R.drawable.mybjzhdl)
                .setLoginBtnHeight(50)
                .setLoginBtnTextId(R.string.other_coment)
                .setLoginBtnTextSize(20)

                // 切换其它号码
                .setSwitchAccHidden(true)
                .setSwitchAccTextSize(R.dimen.sec_verify_demo_text_size_xs1)

                // 勾选框
                .setCheckboxDefaultState(true)
                .setCheckboxHidden(true)

                // 设置协议内容
                .setAgreementColorId(R.color.splash_xieyi)
                .setCusAgreementNameId1(R.string.setting_user)
                .setCusAgreementUrl1("http://app.example/#/protocol/privacy")
                .setCusAgreementNameId2(R.string.setting_agreement)
                .setCusAgreementUrl2("http://app.example/#/protocol")
                .setAgreementOffsetBottomY(R.dimen.my_2)
                .setAgreementOffsetX(R.dimen.my_3)
                .setAgreementOffsetRightX(R.dimen.my_3)

                .setSloganTextSize(14)
                .setSloganTextColor(R.color.rzwz)
                .setSloganOffsetY(R.dimen.my_4)

                .build();
        SecVerify.setUiSettings(settings);
    }
}
