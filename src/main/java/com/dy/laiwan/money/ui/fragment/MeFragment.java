package com.dy.laiwan.money.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.MeIndexBean;
import com.dy.laiwan.money.bean.httpApi.MeIndexApi;
import com.dy.laiwan.money.bean.httpApi.ShiFuBindApi;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.CommonUtils;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.other.SPConfig;
import com.dy.laiwan.money.ui.activity.HomeActivity;
import com.dy.laiwan.money.ui.activity.MessageActivity;
import com.dy.laiwan.money.ui.activity.SetActivity;
import com.dy.laiwan.money.ui.activity.SetAppActivity;
import com.dy.laiwan.money.ui.activity.WebPageActivity;
import com.dy.laiwan.money.ui.dialog.InvitationCodeDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MeFragment extends MyFragment<HomeActivity> {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    private RelativeLayout mw_tail_rl5;
    private RelativeLayout mw_tail_rl1;
    private RelativeLayout mw_tail_rl2,mw_tail_rl3,mw_tail_rl4;
    private TextView me_head_tixian, home_me_id, home_me_name, home_me_money, home_me_total_withdraw, home_me_total_money, me_withdrawal_details;
    private LinearLayout me_head,me_edit,me_invitation_code,yqm_tc;
    private ImageView message_shape,me_tail_im3;
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    private RoundedImageView home_me_rim;

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    protected void initView() {
        mw_tail_rl5 = (RelativeLayout) findViewById(R.id.mw_tail_rl5);
        mw_tail_rl1 = (RelativeLayout) findViewById(R.id.mw_tail_rl1);
        me_edit = (LinearLayout) findViewById(R.id.me_edit);
        me_withdrawal_details = (TextView) findViewById(R.id.me_withdrawal_details);
        me_tail_im3 = (ImageView) findViewById(R.id.me_tail_im3);
        message_shape = (ImageView) findViewById(R.id.message_shape);
        mw_tail_rl3 = (RelativeLayout) findViewById(R.id.mw_tail_rl3);
        mw_tail_rl2 = (RelativeLayout) findViewById(R.id.mw_tail_rl2);
        me_invitation_code = (LinearLayout) findViewById(R.id.me_invitation_code);
        me_head = (LinearLayout) findViewById(R.id.me_head);
        yqm_tc = (LinearLayout) findViewById(R.id.yqm_tc);
        home_me_rim = (RoundedImageView) findViewById(R.id.home_me_rim);
        home_me_name = (TextView) findViewById(R.id.home_me_name);
        home_me_id = (TextView) findViewById(R.id.home_me_id);
        home_me_money = (TextView) findViewById(R.id.home_me_money);
        home_me_total_withdraw = (TextView) findViewById(R.id.home_me_total_withdraw);
        home_me_total_money = (TextView) findViewById(R.id.home_me_total_money);
        mw_tail_rl4 = (RelativeLayout) findViewById(R.id.mw_tail_rl4);
        me_head_tixian = (TextView) findViewById(R.id.me_head_tixian);
    }

    @Override
    protected void initData() {
        EasyHttp.post(getActivity())
                .api(new MeIndexApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            MeIndexBean meIndexBean = JSONUtils.fromJsonObject(result, MeIndexBean.class);
                            if (meIndexBean == null) {
                                return;
                            }
                            MeIndexBean.DataBean data = meIndexBean.getData();
                            GlideApp.with(getContext())
                                    .load(data.getHeaderpic())
                                    .placeholder(R.drawable.icon_logo)
                                    .error(R.drawable.icon_logo)
                                    .into(home_me_rim);
                            home_me_name.setText(data.getNickname());
                            home_me_id.setText("来玩ID：" + data.getMember_id());
                            home_me_money.setText(data.getMoney() + "");
                            home_me_total_withdraw.setText("累计提现：" + data.getTotal_withdraw() + "元");
                            home_me_total_money.setText("累计收益：" + data.getTotal_money() + "元");
                            SPUtils.getInstance().put(SPConfig.HEADERPIC, data.getHeaderpic());
                            SPUtils.getInstance().put("mestatus", data.getStatus());
                            SPUtils.getInstance().put("BIND_ZFB ", data.getBind_zfb());
                            SPUtils.getInstance().put("BIND_WX ", data.getBind_wx());
                            SPUtils.getInstance().put("wechetname ", data.getWechetname());
                            SPUtils.getInstance().put("wx_headerpic ", data.getWx_headerpic());
                            SPUtils.getInstance().put("zfb_nickname ", data.getZfb_nickname());
                            SPUtils.getInstance().put("zfb_headerpic ", data.getZfb_headerpic());

                            if (data.getRed_point().equals("0")) {
                                message_shape.setVisibility(View.GONE);
                            } else {
                                message_shape.setVisibility(View.VISIBLE);
                            }
                            if (data.getShow_invite().equals("0")) {
                                yqm_tc.setVisibility(View.GONE);
                            }else {
                                yqm_tc.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }


    @Override
    protected void initListener() {
        me_withdrawal_details.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                WebPageActivity.start(getActivity(), "http://app.example/#/pay/detail?type=1");
            }
        });

        mw_tail_rl1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                WebPageActivity.start(getActivity(), "http://app.example/#/my/tutorial");
            }
        });

        me_head_tixian.setOnClickListener(new MeFragmentClosure4(this));

        mw_tail_rl4.setOnClickListener(new MeFragmentClosure5(this));

        me_edit.setOnClickListener(new MeFragmentClosure6(this));

        mw_tail_rl2.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                CommonUtils.joinQQGroup();
            }
        });

        mw_tail_rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageActivity.class);
            }
        });

        me_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SetActivity.class);
            }
        });

        mw_tail_rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SetAppActivity.class);
            }
        });
        me_invitation_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InvitationCodeDialog.Builder(getContext())
                        .setOnClickListener(R.id.invitation_code_tj, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                EditText invitation_code = dialog.findViewById(R.id.invitation_code_et);
                                EasyHttp.post(getAttachActivity())
                                        .api(new ShiFuBindApi(invitation_code.getText().toString()))
                                        .request(new OnHttpListener<String>() {
                                            @Override
                                            public void onSucceed(String result) {
                                                if (JSONUtils.isResponseOK(result)) {
                                                    yqm_tc.setVisibility(View.GONE);
                                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                                    dialog.dismiss();
                                                }else {
                                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                                }

                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                ToastUtils.showLong(e.getMessage());
                                            }
                                        });
                            }
                        })
                        .setOnClickListener(R.id.invitation_code_close, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }
}
