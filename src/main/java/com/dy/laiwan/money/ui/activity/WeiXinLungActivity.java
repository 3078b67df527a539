/*
 * Runs the login screen, which offers three ways in: WeChat authorization through UmengClient,
 * one-tap phone verification through SecVerify, and a plain login request. Each button first
 * records which of the three it is in tag; if the Agreement flag is still false it opens the
 * policy dialog, and that dialog's confirm button sets the flag and starts whichever login tag
 * names. Every successful login posts to the server, copies the returned account fields into
 * SPUtils and opens HomeActivity. The nested listener classes run their click bodies through
 * SingleClickAspect, which drops a repeat tap on the same view within the interval that the
 * @SingleClick value gives. They all share one last-click record, held by the aspect.
 */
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
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.data.LoginBean;
import com.dy.laiwan.money.bean.data.QQqunBean;
import com.dy.laiwan.money.bean.httpApi.BasicApi;
import com.dy.laiwan.money.bean.httpApi.LoginWeiXinApi;
import com.dy.laiwan.money.bean.httpApi.SecVerifyApi;
import com.dy.laiwan.money.bean.httpApi.QQqunApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.CommonUtils;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.ContactKeFuDialog;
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

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WeiXinLungActivity extends MyActivity {


    /**
     * Each of these views is bound in initView and only gets its listener in initData, so initData
     * must run after initView or the setOnClickListener calls hit null fields.
     */
    private LinearLayout weixin_login;
    private TextView weixin_login_yhxy;
    private TextView weixin_login_yszc;
    private TextView weixin_login_kf;
    private LinearLayout weixin_login_user;
    private LinearLayout weixin_login_iphone;

    /**
     * Per-instance consent flag: it starts false, only the policy dialog's confirm button sets it
     * to true, and nothing shown stores it, so a new instance of this screen asks again. It is a
     * boxed Boolean that the click handlers unbox with the ! operator.
     */
    Boolean Agreement = false;
    /**
     * Remembers which login the user last asked for (1 WeChat, 2 one-tap, 3 plain request) so the
     * policy dialog can start that same login once it is accepted; 0 means no login button has
     * been pressed yet.
     */
    int tag = 0;

    @Override
    protected int getLayoutId() {
        // initView looks up its ids in this layout; findViewById returns null for any id the
        // layout lacks, and the first use of that field then fails.
        return R.layout.weixin_lung_activity;
    }


    @Override
    protected void initView() {

        // The three login rows are cast to LinearLayout and the three text links to TextView; a
        // view of another type at one of these ids throws ClassCastException here.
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
                .api(new QQqunApi())
                .request(new OnHttpListener<String>() {


                    // The group info is only cached for later use; a failure toasts the message
                    // but does not stop the screen from working.
                    @Override
                    public void onSucceed(String result) {
                        hideDialog();
                        // The server status is compared as the string "200", not as a number, so
                        // any other code, such as "201", falls into the toast branch.
                        String code = JSONUtils.getCode(result);
                        if (code.equals("200")) {
                            QQqunBean beenClass = JSONUtils.fromJsonObject(result, QQqunBean.class);
                            QQqunBean.DataBean data = beenClass.getData();
                            // A 200 reply with no data object returns silently, leaving any values
                            // cached earlier in place.
                            if (data == null) {
                                return;
                            }
                            // getInstance() called on the instance returns the default SPUtils
                            // store, the same one the login methods write their account fields to.
                            SPUtils instance = SPUtils.getInstance();
                            instance.getInstance().put("qq_group_url ", data.getQq_group_url());
                            instance.getInstance().put("qq_group_hao ", data.getQq_group());
                        } else {
                            // Shows the server's own message text for any status other than 200.
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network or parse failures show the exception message as a long toast.
                        ToastUtils.showLong(e.getMessage());
                    }
                });

        //微信登录按钮
        weixin_login.setOnClickListener(new View.OnClickListener() {
            // tag is set before the consent check so that, if the policy dialog opens, its confirm
            // button still knows that WeChat was requested.
            @SingleClick
            @Override
            public void onClick(View view) {
                tag = 1;
                // Without consent, no login starts here; the dialog's confirm button calls
                // setUmengClient later through the tag == 1 branch.
                if (!Agreement) {
                    ShowPolicyDialog();
                } else {
                    setUmengClient();
                }
            }
        });

        // Listener that sets tag 2 and starts the one-tap flow, asking for consent first if
        // needed.
        weixin_login_iphone.setOnClickListener(new OneClickLoginClickListener(this));
        // Listener that sets tag 3 and calls setUser, asking for consent first if needed.
        weixin_login_user.setOnClickListener(new GuestLoginClickListener(this));
        // Listener that opens the contact dialog; it does not check the consent flag.
        weixin_login_kf.setOnClickListener(new CustomerServiceClickListener(this));
        // These last two listeners open the agreement and privacy web pages, and neither checks
        // consent, so the texts can be read before agreeing.
        weixin_login_yhxy.setOnClickListener(new UserAgreementClickListener(this));
        weixin_login_yszc.setOnClickListener(new PrivacyPolicyClickListener(this));
    }


    /**
     * 接口方式登录
     */
    final void setUser() {
        // Posts BasicApi with no user input; on a 200 reply that carries data it stores the same
        // eight account keys as the other two login paths and moves on to HomeActivity.
        EasyHttp.post(this)
                .api(new BasicApi())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // Every reply, success or error code, hides the loading dialog before the
                        // status is read.
                        hideDialog();
                        String code = JSONUtils.getCode(result);
                        if (code.equals("200")) {
                            // The whole reply is parsed into LoginBean only after the status
                            // check, so an error body is never mapped onto the bean.
                            LoginBean beenClass = JSONUtils.fromJsonObject(result, LoginBean.class);
                            LoginBean.DataBean data = beenClass.getData();
                            if (data == null) {
                                return;
                            }
                            SPUtils instance = SPUtils.getInstance();
                            // These eight keys form the stored session that the rest of the app
                            // reads by name; changing a key here means changing it in all three
                            // login paths.
                            instance.put("ACCESS_TOKEN", data.getAccess_token());
                            instance.put("Userpwdset", data.getPwd_set());
                            instance.put("UserUid", data.getUid());
                            instance.put("UserNickname", data.getNickname());
                            instance.put("UserMobile", data.getMobile());
                            instance.put("alipayname", data.getAlipayname());
                            instance.put("alipayIm", data.getAli_avatar());
                            instance.put("FIRST_ENTRY", data.getStep());
                            // HomeActivity is started first and the tracked activities are
                            // finished after it, so the login screen leaves the back stack.
                            startActivity(HomeActivity.class);
                            ActivityUtils.finishAllActivities();
                        } else {
                            // An error status shows the server message and keeps the user on this
                            // screen so they can try again.
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure only shows a toast; nothing is stored.
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }


    /**
     * 一键登录
     */
    final void setSecVerifyUI() {
        // Both the page settings and the extra view are handed to SecVerify before verify is
        // called, so the page it opens uses them.
        SecVerifyUI();
        addCustomView();
        SecVerify.verify(new VerifyCallback() {
            // Left empty: choosing another login on the page starts nothing here; the custom
            // other_login view added in addCustomView handles that case itself.
            @Override
            public void onOtherLogin() {
            }

            @Override
            public void onUserCanceled() {
                // Cancelling closes the authorization page and leaves the user on this screen with
                // the consent flag unchanged.
                SecVerify.finishOAuthPage();
            }

            @Override
            public void onComplete(VerifyResult data) {
                // A null result does nothing and leaves the authorization page open; a result
                // passes its op token, operator and token to the server to finish the login.
                if (data != null) {
                    EasyHttp.post(WeiXinLungActivity.this)
                            .api(new SecVerifyApi(data.getOpToken(), data.getOperator(), data.getToken()))
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    // This reply does not hide the loading dialog, unlike the
                                    // other login replies.
                                    String code = JSONUtils.getCode(result);
                                    if (code.equals("200")) {
                                        LoginBean beenClass = JSONUtils.fromJsonObject(result, LoginBean.class);
                                        LoginBean.DataBean data1 = beenClass.getData();
                                        if (data1 == null) {
                                            return;
                                        }
                                        SPUtils instance = SPUtils.getInstance();
                                        // Stores the same eight session keys as setUser and the
                                        // WeChat login, through the same default SPUtils store.
                                        instance.getInstance().put("ACCESS_TOKEN", data1.getAccess_token());
                                        instance.getInstance().put("Userpwdset", data1.getPwd_set());
                                        instance.getInstance().put("UserUid", data1.getUid());
                                        instance.getInstance().put("UserNickname", data1.getNickname());
                                        instance.getInstance().put("UserMobile", data1.getMobile());
                                        instance.getInstance().put("alipayname", data1.getAlipayname());
                                        instance.getInstance().put("alipayIm", data1.getAli_avatar());
                                        instance.getInstance().put("FIRST_ENTRY", data1.getStep());
                                        // Here the tracked activities are finished before
                                        // HomeActivity starts, the reverse of the order the other
                                        // two paths use.
                                        ActivityUtils.finishAllActivities();
                                        ActivityUtils.startActivity(HomeActivity.class);
                                    } else {
                                        // A non-200 status only closes the authorization page; no
                                        // message is shown.
                                        SecVerify.finishOAuthPage();
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // A network failure shows the message and also closes the
                                    // authorization page, so the user lands back on this screen.
                                    ToastUtils.showLong(e.getMessage());
                                    SecVerify.finishOAuthPage();
                                }
                            });

                }
            }

            @Override
            public void onFailure(VerifyException data) {
                // Any verification failure closes the page without telling the user why.
                SecVerify.finishOAuthPage();
            }
        });
    }


    /**
     * 微信登录
     */
    final void setUmengClient() {
        // Asks UmengClient for WeChat authorization; only after that succeeds does the app post
        // the returned profile to LoginWeiXinApi.
        UmengClient.login(getActivity(), Platform.WECHAT, new UmengLogin.OnLoginListener() {
            @Override
            public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                // Sex becomes 0 only for the exact string "男"; any other value, including an empty
                // string, becomes 1, so "女" gives 1 and "男" gives 0.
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
                                    // This local data hides the outer LoginData parameter of the
                                    // same name; from here on, data is the server's account
                                    // object.
                                    LoginBean.DataBean data = beenClass.getData();
                                    if (data == null) {
                                        // Only this path hides the loading dialog when data is
                                        // missing; a 200 reply with data leaves it to the screen
                                        // change.
                                        hideDialog();
                                        return;
                                    }
                                    SPUtils instance = SPUtils.getInstance();
                                    // Same eight session keys as in setUser, saved before the
                                    // screen changes.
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
                                    // Server rejection shows its message and stays on this screen;
                                    // the user can tap WeChat again.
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
                // Authorization errors are only logged under the UMLog tag; the user sees no
                // message.
                Log.e("UMLog", "" + t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                // A cancelled authorization is only logged; tag and Agreement keep their values,
                // so another tap skips the dialog if consent was already given.
                Log.e("UMLog", "您取消了授权");
            }
        });
    }


    /**
     * 显示隐私弹框
     */
    final void ShowPolicyDialog() {
        // Four buttons: two open web pages and keep the dialog open, one dismisses it, and one
        // records consent and resumes the login that tag names.
        new PolicyDialog.Builder(getActivity())
                .setOnClickListener(R.id.policy_yhxy, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // Opens the agreement page from inside the dialog; the dialog stays open
                        // behind it for the user's choice.
                        WebPageActivity.start(getActivity(),
                                "http://app.example/#/protocol");
                    }
                })
                .setOnClickListener(R.id.policy_ysxy, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // Opens the privacy page; it is the same page that the privacy link on the
                        // main screen opens.
                        WebPageActivity.start(getActivity(),
                                "http://app.example/#/protocol/privacy");
                    }
                })
                .setOnClickListener(R.id.policy_no, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // Declining only dismisses; Agreement stays false, so the next login tap
                        // shows the dialog again.
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.policy_yes, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // Consent is set before the login starts, so taps made while that login
                        // runs no longer open the dialog. Example: the plain-login button sets tag
                        // to 3 and opens this dialog; confirming calls setUser, and a later tap on
                        // WeChat goes straight to setUmengClient.
                        Agreement = true;
                        // The three ifs test distinct values, so at most one login starts; tag 0
                        // starts none but still records consent.
                        if (tag == 1) {
                            setUmengClient();
                        }
                        if (tag == 2) {
                            setSecVerifyUI();
                        }
                        if (tag == 3) {
                            setUser();
                        }
                        // Dismissed after the login call returns; each login call only starts
                        // asynchronous work, so the dismiss is not held up.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result goes to the base class first and then on to UmengClient.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }


    /**
     * 编辑一键登录样式
     */
    private void addCustomView() {
        // Builds an extra view that SecVerify shows on its authorization page; its id is what the
        // click listener below switches on.
        TextView textView = new TextView(this);
        textView.setId(R.id.other_login);
        textView.setBackground(getResources().getDrawable(R.drawable.my_yamdl));
        textView.setText(R.string.other_login_text);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left, top and right margins come from dimension resources; the bottom margin is 0.
        layoutParam.setMargins(getResources().getDimensionPixelSize(R.dimen.my_7), getResources().getDimensionPixelSize(R.dimen.my_5), getResources().getDimensionPixelSize(R.dimen.my_7), 0);
        textView.setLayoutParams(layoutParam);
        // The rule is added after setLayoutParams but to the same params object, and the view has
        // not been laid out yet, so the centering still takes effect.
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setGravity(Gravity.CENTER);
        List<View> viewList = new ArrayList<View>();
        viewList.add(textView);
        // The list holds only the single TextView, so the listener below only ever sees
        // other_login clicks from it.
        CustomUIRegister.addCustomizedUi(viewList, new CustomViewClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.other_login:
                        // Opens the verification-code login screen first, then closes the
                        // authorization page so that screen is not left behind it.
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
        // Mixes resource ids (for example R.dimen.my_8 for the logo size) with plain numbers such
        // as 50 and 20 for the login button, as each setter expects.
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
        // The settings are stored in SecVerify and used by the next verify call; setSecVerifyUI
        // calls this before verify on every run.
        SecVerify.setUiSettings(settings);
    }

    /**
     * Static nested listener that keeps its own reference to the activity; it changes the
     * activity's tag and reads its consent flag directly.
     */
    static final class OneClickLoginClickListener implements View.OnClickListener {
        private static Annotation ajc$anno$0;
        /**
         * Static description of this class's onClick for the AspectJ runtime, built once when the
         * class loads.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        final WeiXinLungActivity activity;

        static {
            // Runs when the class is loaded, before any instance exists, so ajc$tjp_0 is set by
            // the time the first onClick builds a join point.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("WeiXinLungActivity.java", OneClickLoginClickListener.class);
            // Describes a public void onClick taking one View named v, which the runtime uses to
            // identify this join point.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$OneClickLoginClickListener", "android.view.View", "v", "", "void"), 122);
        }

        OneClickLoginClickListener(WeiXinLungActivity weiXinLungActivity) {
            this.activity = weiXinLungActivity;
        }

        /**
         * Real click logic: marks the one-tap request as tag 2, then shows the policy dialog or
         * starts SecVerify depending on consent.
         */
        private static final void onClickBody(OneClickLoginClickListener closure, View view, JoinPoint joinPoint) {
            closure.activity.tag = 2;
            if (!closure.activity.Agreement) {
                closure.activity.ShowPolicyDialog();
            } else {
                closure.activity.setSecVerifyUI();
            }
        }

        @SingleClick
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                // A new join point is built on each click, with this as both the executing object
                // and the target and the view as its only argument.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
                // aspectOf() returns the single aspect instance, so the last-click time and id it
                // holds are shared by every listener in this file.
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = ajc$anno$0;
                // getDeclaredMethod runs only while the cache is null; afterwards the stored
                // annotation is reused.
                if (annotation == null) {
                    annotation = OneClickLoginClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                onClickAdvice(this, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                // Any throwable from the advice, checked ones included, leaves onClick unchanged
                // and unwrapped.
                throw rethrow(throwable);
            }
        }

        // Skips a repeated click on the same view within the annotated interval.
        private static final void onClickAdvice(OneClickLoginClickListener closure, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // Reads the arguments from the join point, not from the view parameter, and keeps the
            // last one that is a View.
            Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view2 = (View) obj;
                }
            }
            // With no View argument nothing runs at all, not even the click body.
            if (view2 != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long elapsed = timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect);
                // A click is dropped only when both hold: the same view id as the last accepted
                // click and less than value() milliseconds since it. Example: if value() is 1000
                // and a click was accepted at 5000 ms, one at 5400 ms on the same id is dropped;
                // one at 6100 ms passes.
                if (elapsed < singleClick.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                // Time and id are updated only for accepted clicks, so a dropped tap does not push
                // back the window for the next one.
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect, view2.getId());
                onClickBody(closure, view, proceedingJoinPoint);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call site, so the cast is never checked
            // and the original throwable is thrown as it is.
            throw (T) thrown;
        }
    }

    /**
     * Same structure as OneClickLoginClickListener, but for the plain login request: tag 3 and
     * setUser.
     */
    static final class GuestLoginClickListener implements View.OnClickListener {
        private static Annotation ajc$anno$0;
        /**
         * Static join point description for this class's onClick, built once in the static block
         * below.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        final WeiXinLungActivity activity;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("WeiXinLungActivity.java", GuestLoginClickListener.class);
            // The signature names this class, so its join point is told apart from the other
            // listeners' join points.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$GuestLoginClickListener", "android.view.View", "v", "", "void"), 135);
        }

        GuestLoginClickListener(WeiXinLungActivity weiXinLungActivity) {
            this.activity = weiXinLungActivity;
        }

        private static final void onClickBody(GuestLoginClickListener closure, View view, JoinPoint joinPoint) {
            // tag is set even when consent already exists, so a later dialog confirm would still
            // resume this login.
            closure.activity.tag = 3;
            if (!closure.activity.Agreement) {
                closure.activity.ShowPolicyDialog();
            } else {
                // With consent already given, the login request goes out immediately with no
                // dialog.
                closure.activity.setUser();
            }
        }

        @SingleClick
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                // The clicked view is passed as the single join point argument that onClickAdvice
                // scans.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // Caches this class's own onClick annotation; each listener class keeps a
                    // separate cache.
                    annotation = GuestLoginClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                onClickAdvice(this, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Skips a repeated click on the same view within the annotated interval.
        private static final void onClickAdvice(GuestLoginClickListener closure, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // Same filter as in OneClickLoginClickListener, using the shared aspect state, so a
            // quick second tap on the guest row is dropped.
            Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view2 = (View) obj;
                }
            }
            if (view2 != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long elapsed = timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect);
                // A tap on a different view within the interval still passes, because both the
                // elapsed time and the id must match to drop it.
                if (elapsed < singleClick.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect, view2.getId());
                onClickBody(closure, view, proceedingJoinPoint);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Passes the throwable through unwrapped, exactly as in the other listeners.
            throw (T) thrown;
        }
    }

    /**
     * Opens the contact dialog and wires its two buttons to the two dialog listeners below,
     * passing itself to each of them.
     */
    static final class CustomerServiceClickListener implements View.OnClickListener {
        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Reference to the activity, used as the context for the dialog builder.
         */
        final WeiXinLungActivity activity;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("WeiXinLungActivity.java", CustomerServiceClickListener.class);
            // Signature of this listener's one-argument onClick, used to build its join point.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$CustomerServiceClickListener", "android.view.View", "v", "", "void"), 150);
        }

        CustomerServiceClickListener(WeiXinLungActivity weiXinLungActivity) {
            this.activity = weiXinLungActivity;
        }

        private static final void onClickBody(CustomerServiceClickListener closure, View view, JoinPoint joinPoint) {
            // The QQ button gets QQGroupClickListener and the close button
            // CustomerServiceCloseListener; both take this listener as their parent.
            new ContactKeFuDialog.Builder(closure.activity).setOnClickListener(R.id.lianxikefu_qq, new QQGroupClickListener(closure)).setOnClickListener(R.id.QQ_rule_close, new CustomerServiceCloseListener(closure)).show();
        }

        @SingleClick
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                // The join point carries the clicked view, which the advice then checks against
                // the shared last click.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // Reflection lookup on this class's onClick; the result is kept in ajc$anno$0.
                    annotation = CustomerServiceClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                onClickAdvice(this, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Skips a repeated click on the same view within the annotated interval.
        private static final void onClickAdvice(CustomerServiceClickListener closure, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // Same shared-state filter: a double tap on the customer service link within the
            // interval opens only one dialog.
            Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view2 = (View) obj;
                }
            }
            if (view2 != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long elapsed = timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect);
                // When the time and the id both match the last accepted click, the tap is only
                // logged under the SingleClick tag.
                if (elapsed < singleClick.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect, view2.getId());
                onClickBody(closure, view, proceedingJoinPoint);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The throwable passes through unwrapped, as in the other listeners.
            throw (T) thrown;
        }
    }

    /**
     * Dialog listener for the contact dialog's close button; it is also filtered through
     * SingleClickAspect.
     */
    static final class CustomerServiceCloseListener implements BaseDialog.OnClickListener {
        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Parent listener that built the dialog; the click body here does not read it.
         */
        final CustomerServiceClickListener outer;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("WeiXinLungActivity.java", CustomerServiceCloseListener.class);
            // This signature has two parameters, a BaseDialog and a View, matching
            // BaseDialog.OnClickListener.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$CustomerServiceCloseListener", "com.dy.base.BaseDialog:android.view.View", "dialog:view", "", "void"), 161);
        }

        CustomerServiceCloseListener(CustomerServiceClickListener parent) {
            this.outer = parent;
        }

        private static final void onClickBody(CustomerServiceCloseListener closure, BaseDialog baseDialog, View view, JoinPoint joinPoint) {
            // Closing only dismisses the dialog; no state on the activity changes.
            baseDialog.dismiss();
        }

        @SingleClick
        @Override // com.dy.base.BaseDialog.OnClickListener
        public void onClick(BaseDialog baseDialog, View view) {
            try {
                // Both the dialog and the view become join point arguments, in that order.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, baseDialog, view);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // The reflection lookup must name both parameter types, or getDeclaredMethod
                    // would not find this two-argument onClick.
                    annotation = CustomerServiceCloseListener.class.getDeclaredMethod("onClick", BaseDialog.class, View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                onClickAdvice(this, baseDialog, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Skips a repeated click on the same view within the annotated interval.
        private static final void onClickAdvice(CustomerServiceCloseListener closure, BaseDialog baseDialog, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // With arguments (dialog, view), the loop ends on the clicked view because it comes
            // last, so its id is the one compared.
            Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view2 = (View) obj;
                }
            }
            if (view2 != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long elapsed = timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect);
                // Its id is compared with the same shared record, so a close tap right after
                // another accepted click on a different view still passes.
                if (elapsed < singleClick.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect, view2.getId());
                onClickBody(closure, baseDialog, view, proceedingJoinPoint);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The throwable passes through unwrapped, as in the other listeners.
            throw (T) thrown;
        }
    }

    /**
     * Dialog listener for the contact dialog's QQ button; it runs CommonUtils.joinQQGroup and then
     * closes the dialog.
     */
    static final class QQGroupClickListener implements BaseDialog.OnClickListener {
        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart ajc$tjp_0;
        /**
         * Parent listener that built the dialog; the click body here does not read it.
         */
        final CustomerServiceClickListener outer;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("WeiXinLungActivity.java", QQGroupClickListener.class);
            // Two-parameter signature, as in CustomerServiceCloseListener, but naming this class.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$QQGroupClickListener", "com.dy.base.BaseDialog:android.view.View", "dialog:view", "", "void"), 154);
        }

        QQGroupClickListener(CustomerServiceClickListener parent) {
            this.outer = parent;
        }

        private static final void onClickBody(QQGroupClickListener closure, BaseDialog baseDialog, View view, JoinPoint joinPoint) {
            // joinQQGroup runs first and the dismiss after it, so the dialog closes even once that
            // call has moved the user elsewhere.
            CommonUtils.joinQQGroup();
            baseDialog.dismiss();
        }

        @SingleClick
        @Override // com.dy.base.BaseDialog.OnClickListener
        public void onClick(BaseDialog baseDialog, View view) {
            try {
                // Builds the join point with the dialog and view as arguments for the advice
                // below.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, baseDialog, view);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // Cached per class, so this lookup is separate from the close listener's one.
                    annotation = QQGroupClickListener.class.getDeclaredMethod("onClick", BaseDialog.class, View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                onClickAdvice(this, baseDialog, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Skips a repeated click on the same view within the annotated interval.
        private static final void onClickAdvice(QQGroupClickListener closure, BaseDialog baseDialog, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            // Same scan as the close listener: the last View argument is the clicked button.
            Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            for (Object obj : args) {
                if (obj instanceof View) {
                    view2 = (View) obj;
                }
            }
            if (view2 != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                long elapsed = timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect);
                // A second tap on the QQ button within the interval is dropped, so joinQQGroup
                // runs once per accepted tap.
                if (elapsed < singleClick.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect, view2.getId());
                onClickBody(closure, baseDialog, view, proceedingJoinPoint);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The throwable passes through unwrapped, as in the other listeners.
            throw (T) thrown;
        }
    }

    /**
     * Opens the agreement web page for the weixin_login_yhxy link, with the same quick-click
     * filter as the other listeners.
     */
    static final class UserAgreementClickListener implements View.OnClickListener {
        private static Annotation clickAnnotation;
        /**
         * Filled in by initJoinPoints from the static block, before any click can happen.
         */
        private static JoinPoint.StaticPart onClickPoint = null;
        final WeiXinLungActivity activity;

        static {
            // Runs once when the class loads, so onClickPoint is ready before the first click.
            initJoinPoints();
        }

        UserAgreementClickListener(WeiXinLungActivity activity) {
            this.activity = activity;
        }
        private static void initJoinPoints() {
            Factory factory = new Factory("WeiXinLungActivity.java", UserAgreementClickListener.class);
            // Uses the JoinPoint.METHOD_EXECUTION constant where the other listeners pass the same
            // kind as a string.
            onClickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$UserAgreementClickListener", "android.view.View", "v", "", "void"), 170);
        }

        private static final void onClickBody(UserAgreementClickListener listener, View view, JoinPoint joinPoint) {
            // Opens through the activity's getActivity(); this is the same page the policy
            // dialog's policy_yhxy button opens.
            WebPageActivity.start(listener.activity.getActivity(), "http://app.example/#/protocol");
        }

        private static final void onClickAdvice(UserAgreementClickListener holder, View view, JoinPoint joinPoint, SingleClickAspect clickAspect, ProceedingJoinPoint joinPoint2, SingleClick click) {
            View view2 = null;
            // Reads the arguments from the join point, as the other listeners do, and keeps the
            // last one that is a View.
            for (Object o : joinPoint2.getArgs()) {
                if (o instanceof View) {
                    view2 = (View) o;
                }
            }
            if (view2 != null) {
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // Same rule as the other listeners: drop only when both the elapsed time and the
                // id match the last accepted click.
                if (currentTimeMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(clickAspect) < click.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(clickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                // Records this click as the shared last one, so a tap on another link right after
                // it is still compared against this id.
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(clickAspect, currentTimeMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(clickAspect, view2.getId());
                onClickBody(holder, view, joinPoint2);
            }
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            try {
                // The view is the only argument, so the advice always finds it.
                JoinPoint makeJP = Factory.makeJP(onClickPoint, this, this, view);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    // First click only: finds this class's onClick annotation and caches it in
                    // clickAnnotation.
                    annotation = UserAgreementClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                onClickAdvice(this, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without having to declare it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets checked exceptions leave without being wrapped.
            throw (T) thrown;
        }

    }

    /**
     * Opens the privacy web page for the weixin_login_yszc link; it mirrors
     * UserAgreementClickListener except for the page.
     */
    static final class PrivacyPolicyClickListener implements View.OnClickListener {
        private static Annotation clickAnnotation;
        /**
         * Set once by initJoinPoints and reused for every click.
         */
        private static JoinPoint.StaticPart onClickPoint = null;
        final WeiXinLungActivity activity;

        static {
            // Runs at class load, before any instance or click.
            initJoinPoints();
        }

        PrivacyPolicyClickListener(WeiXinLungActivity activity) {
            this.activity = activity;
        }
        private static void initJoinPoints() {
            Factory factory = new Factory("WeiXinLungActivity.java", PrivacyPolicyClickListener.class);
            // The signature names this class, keeping its join point separate from the agreement
            // link's join point.
            onClickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivity$PrivacyPolicyClickListener", "android.view.View", "v", "", "void"), 177);
        }

        private static final void onClickBody(PrivacyPolicyClickListener listener, View view, JoinPoint joinPoint) {
            // The same privacy page as the policy dialog's policy_ysxy button.
            WebPageActivity.start(listener.activity.getActivity(), "http://app.example/#/protocol/privacy");
        }

        private static final void onClickAdvice(PrivacyPolicyClickListener holder, View view, JoinPoint joinPoint, SingleClickAspect clickAspect, ProceedingJoinPoint joinPoint2, SingleClick click) {
            View view2 = null;
            // The last View among the join point arguments is the clicked link.
            for (Object o : joinPoint2.getArgs()) {
                if (o instanceof View) {
                    view2 = (View) o;
                }
            }
            if (view2 != null) {
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // A repeat tap on the privacy link within value() milliseconds is dropped; a tap
                // on the agreement link in the same window passes, because its id differs.
                if (currentTimeMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(clickAspect) < click.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(clickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                // Stores the accepted click's time and id in the shared aspect, which every
                // listener in this file reads.
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(clickAspect, currentTimeMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(clickAspect, view2.getId());
                onClickBody(holder, view, joinPoint2);
            }
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            try {
                // One join point per click, carrying the clicked view.
                JoinPoint makeJP = Factory.makeJP(onClickPoint, this, this, view);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    // Reflection lookup, run only while clickAnnotation is null.
                    annotation = PrivacyPolicyClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }
                onClickAdvice(this, view, makeJP, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without having to declare it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Passes the throwable through as it is, without wrapping it.
            throw (T) thrown;
        }

    }
}
