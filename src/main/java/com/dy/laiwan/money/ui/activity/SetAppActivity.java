package com.dy.laiwan.money.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.AlipayinfoBean;
import com.dy.laiwan.money.bean.data.MeIndexBean;
import com.dy.laiwan.money.bean.data.PayResultBean;
import com.dy.laiwan.money.bean.data.QQqunBean;
import com.dy.laiwan.money.bean.httpApi.AlipayinfoApi;
import com.dy.laiwan.money.bean.httpApi.MeIndexApi;
import com.dy.laiwan.money.bean.httpApi.getQQqunApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.CacheDataManager;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.other.AppConfig;
import com.dy.laiwan.money.umeng.UmengClient;
import com.dy.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.Map;

/**
 * 设置
 */
public final class SetAppActivity extends MyActivity {
    SettingBar set_sjbd;//手机绑定
    SettingBar set_qlhc;//清除缓存

    private String token;
    private SettingBar set_wxbd, set_zfb, set_lxwm, set_yhxy, set_yszc, set_bbgx;
    private TextView set_tcdl;
    private String weixin, aliplay;

    public SetAppActivity() {
        token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_app_activity;
    }

    @Override
    protected void initView() {
        set_sjbd = findViewById(R.id.set_sjbd);
        set_wxbd = findViewById(R.id.set_wxbd);
        set_zfb = findViewById(R.id.set_zfb);
        set_yhxy = findViewById(R.id.set_yhxy);
        set_yszc = findViewById(R.id.set_yszc);
        set_qlhc = findViewById(R.id.set_qlhc);
        set_bbgx = findViewById(R.id.set_bbgx);
        set_lxwm = findViewById(R.id.set_lxwm);
        set_tcdl = findViewById(R.id.set_tcdl);
        set_zfb.getRightView().setText("未绑定");
        set_bbgx.getRightView().setText("V" + AppConfig.getVersionName());
        String mobile = SPUtils.getInstance().getString("UserMobile");
        if (!StringUtils.isEmpty(mobile)){
            set_sjbd.getRightView().setText(mobile);
        }else{
            set_sjbd.getRightView().setText("请完善账号信息");
        }
        weixin = SPUtils.getInstance().getString("BIND_WX ");
        aliplay = SPUtils.getInstance().getString("BIND_ZFB ");
        if (weixin.equals("1")) set_wxbd.getRightView().setText(SPUtils.getInstance().getString("wechetname "));
        if (aliplay.equals("1")) set_zfb.getRightView().setText(SPUtils.getInstance().getString("zfb_nickname "));
    }

    @Override
    protected void initData() {
        EasyHttp.post(this)
                .api(new getQQqunApi())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        hideDialog();
                        if (JSONUtils.getCode(result).equals("200")) {
                            QQqunBean bean = JSONUtils.fromJsonObject(result, QQqunBean.class);
                            QQqunBean.DataBean dataBean = bean.getData();
                            if (dataBean == null) return;
                            SPUtils.getInstance().put("qq_group_url ", dataBean.getQq_group_url());
                            SPUtils.getInstance().put("qq_group_hao ", dataBean.getQq_group());
                        } else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
        set_sjbd.setOnClickListener(new SetAppActivityClosure3(this));
        set_bbgx.setOnClickListener(new SetAppActivityClosure4(this));
        set_wxbd.setOnClickListener(new SetAppActivityClosure5(this));
        set_zfb.setOnClickListener(new SetAppActivityClosure6(this));
        set_yhxy.setOnClickListener(new SetAppActivityClosure7(this));
        set_yszc.setOnClickListener(new SetAppActivityClosure8(this));
        set_qlhc.setRightText(CacheDataManager.getTotalCacheSize(this));
        set_qlhc.setOnClickListener(new SetAppActivityClosure9(this));
        set_tcdl.setOnClickListener(new SetAppActivityClosure10(this));
        set_lxwm.setOnClickListener(new SetAppActivityClosure11(this));

    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                PayResultBean authResult = new PayResultBean((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    EasyHttp.post(SetAppActivity.this)
                            .api(new AlipayinfoApi(authResult.getAuthCode(), authResult.getAlipayOpenId()))
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    if (JSONUtils.getCode(result).equals("200")) {
                                        AlipayinfoBean datalist = JSONUtils.fromJsonObject(result, AlipayinfoBean.class);
                                        if (datalist == null) return;
                                        SPUtils instance = SPUtils.getInstance();
                                        instance.put("alipayname", datalist.getData().getNick_name());
                                        instance.put("alipayIm", datalist.getData().getAvatar());
                                        set_zfb.getRightView().setText(SPUtils.getInstance().getString("alipayname"));

                                        getMeData();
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
                    // 其他状态值则为授权失败
                    ToastUtils.showLong("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                }
            }
        }
    };

    /**
     * 用户信息
     */
    final void getMeData() {
        EasyHttp.post(this)
                .api(new MeIndexApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            //获取用户数据
                            MeIndexBean bean = JSONUtils.fromJsonObject(result, MeIndexBean.class);
                            if (bean == null) return;
                            MeIndexBean.DataBean data = bean.getData();
                            SPUtils.getInstance().put("mestatus", data.getStatus());
                            SPUtils.getInstance().put("BIND_ZFB ", data.getBind_zfb());
                            SPUtils.getInstance().put("BIND_WX ", data.getBind_wx());
                            SPUtils.getInstance().put("wechetname ", data.getWechetname());
                            SPUtils.getInstance().put("wx_headerpic ", data.getWx_headerpic());
                            SPUtils.getInstance().put("zfb_nickname ", data.getZfb_nickname());
                            SPUtils.getInstance().put("zfb_headerpic ", data.getZfb_headerpic());
                        } else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mobile = SPUtils.getInstance().getString("UserMobile");
        if (!StringUtils.isEmpty(mobile) && set_sjbd!=null){
            set_sjbd.getRightView().setText(mobile);
        }else{
            set_sjbd.getRightView().setText("请完善账号信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }
}
