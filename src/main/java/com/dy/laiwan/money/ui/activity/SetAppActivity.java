/*
 * Backs the settings screen: it fills the setting rows from values saved in SPUtils, then wires
 * each row to a listener that opens another screen, makes a network call or starts a third-party
 * login. Results are written back to the same SPUtils keys (BIND_WX , BIND_ZFB , UserMobile and
 * others) that initView, onResume and the click branches read, so getMeData is the refresh step
 * after a WeChat login or Alipay binding. Alipay authorization runs on a worker thread and reports
 * back through mHandler on the main thread. Five listeners run the SingleClickAspect check inline
 * before their body, and all share the aspect's last accepted click time and view id.
 */
package com.dy.laiwan.money.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.data.AlipayauthBean;
import com.dy.laiwan.money.bean.data.AlipayinfoBean;
import com.dy.laiwan.money.bean.data.LoginBean;
import com.dy.laiwan.money.bean.data.MeIndexBean;
import com.dy.laiwan.money.bean.data.PayResultBean;
import com.dy.laiwan.money.bean.data.QQqunBean;
import com.dy.laiwan.money.bean.data.VersionBean;
import com.dy.laiwan.money.bean.httpApi.AlipayauthApi;
import com.dy.laiwan.money.bean.httpApi.AlipayinfoApi;
import com.dy.laiwan.money.bean.httpApi.LoginWeiXinApi;
import com.dy.laiwan.money.bean.httpApi.MeIndexApi;
import com.dy.laiwan.money.bean.httpApi.QQqunApi;
import com.dy.laiwan.money.bean.httpApi.VersionApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.ActivityStackManager;
import com.dy.laiwan.money.helper.CacheDataManager;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.other.AppConfig;
import com.dy.laiwan.money.other.SPConfig;
import com.dy.laiwan.money.ui.dialog.LogOutDialog;
import com.dy.laiwan.money.ui.dialog.UpdateDialog;
import com.dy.laiwan.money.umeng.Platform;
import com.dy.laiwan.money.umeng.UmengClient;
import com.dy.laiwan.money.umeng.UmengLogin;
import com.dy.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置
 */
public final class SetAppActivity extends MyActivity {
    /**
     * The right-hand text of this row doubles as state: PhoneBindingClickListener compares it to
     * the prompt string, so initView and onResume must write either the saved number or exactly
     * that prompt.
     */
    SettingBar set_sjbd;//手机绑定
    /**
     * Shows the total cache size; ClearCacheClickListener recomputes and rewrites it after
     * clearing.
     */
    SettingBar set_qlhc;//清除缓存

    /**
     * Sent with MeIndexApi in getMeData.
     */
    private String token;
    private SettingBar set_wxbd, set_zfb, set_lxwm, set_yhxy, set_yszc, set_bbgx;
    private TextView set_tcdl;
    /**
     * Saved bind flags read in initView; only the value "1" counts as bound.
     */
    private String weixin, aliplay;

    /**
     * The token is read once, when the activity object is created, so a later write to
     * ACCESS_TOKEN, such as the one in WeChatLoginListener, does not change this field or what
     * getMeData sends.
     */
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
        // The Alipay row starts as unbound and is overwritten below only when the saved flag is
        // "1".
        set_zfb.getRightView().setText("未绑定");
        // Shows "V" followed by the version name, e.g. "V1.2.0" for version name 1.2.0.
        set_bbgx.getRightView().setText("V" + AppConfig.getVersionName());
        // SPUtils.getString returns an empty string for a missing key, so a user with no saved
        // number takes the prompt branch.
        String mobile = SPUtils.getInstance().getString("UserMobile");
        if (!StringUtils.isEmpty(mobile)){
            set_sjbd.getRightView().setText(mobile);
        }else{
            set_sjbd.getRightView().setText("请完善账号信息");
        }
        // These keys end with a space and must match the spelling written by getMeData and read by
        // the click bodies; a different spelling returns the empty default and the row shows as
        // unbound.
        weixin = SPUtils.getInstance().getString("BIND_WX ");
        aliplay = SPUtils.getInstance().getString("BIND_ZFB ");
        // Because getString defaults to an empty string, equals does not fail here even before
        // anything has been saved.
        if (weixin.equals("1")) set_wxbd.getRightView().setText(SPUtils.getInstance().getString("wechetname "));
        if (aliplay.equals("1")) set_zfb.getRightView().setText(SPUtils.getInstance().getString("zfb_nickname "));
    }

    @Override
    protected void initData() {
        // Fetches the QQ group link and number each time the screen starts and caches them in
        // SPUtils under keys ending in a space; nothing in this activity reads them back.
        EasyHttp.post(this)
                .api(new QQqunApi())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // hideDialog is called only on the success path; onFail shows the error
                        // without it.
                        hideDialog();
                        if (JSONUtils.getCode(result).equals("200")) {
                            QQqunBean bean = JSONUtils.fromJsonObject(result, QQqunBean.class);
                            QQqunBean.DataBean dataBean = bean.getData();
                            // A response without data leaves the previously cached values
                            // untouched.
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
        // Listeners are attached here, after initView has looked up every row, because each
        // listener reaches those fields through the activity reference it holds.
        set_sjbd.setOnClickListener(new PhoneBindingClickListener(this));
        set_bbgx.setOnClickListener(new VersionUpdateClickListener(this));
        set_wxbd.setOnClickListener(new WeChatBindingClickListener(this));
        set_zfb.setOnClickListener(new AlipayBindingClickListener(this));
        set_yhxy.setOnClickListener(new UserAgreementClickListener(this));
        set_yszc.setOnClickListener(new PrivacyPolicyClickListener(this));
        // The size is computed on the main thread while the screen is set up.
        set_qlhc.setRightText(CacheDataManager.getTotalCacheSize(this));
        set_qlhc.setOnClickListener(new ClearCacheClickListener(this));
        set_tcdl.setOnClickListener(new LogOutClickListener(this));
        set_lxwm.setOnClickListener(new ContactUsClickListener(this));

    }

    /**
     * Created while the activity object is built, so it is bound to the main looper;
     * AlipayAuthTask uses it to hand the blocking authorization result back from its worker
     * thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == SPConfig.SDK_AUTH_FLAG) {
                // msg.obj is the result map returned by AuthTask.authV2, passed to PayResultBean
                // along with the true flag.
                PayResultBean authResult = new PayResultBean((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // With a successful result, the auth code and the user id from the same result
                    // are sent to the server to fetch the Alipay nickname and avatar.
                    EasyHttp.post(SetAppActivity.this)
                            .api(new AlipayinfoApi(authResult.getAuthCode(), authResult.getAlipayOpenId()))
                            .request(new OnHttpListener<String>() {
                                @Override
                                public void onSucceed(String result) {
                                    if (JSONUtils.getCode(result).equals("200")) {
                                        AlipayinfoBean datalist = JSONUtils.fromJsonObject(result, AlipayinfoBean.class);
                                        // A response that parses to null is dropped without a
                                        // message.
                                        if (datalist == null) return;
                                        SPUtils instance = SPUtils.getInstance();
                                        // Stored under keys without a trailing space, then the
                                        // nickname is shown on the Alipay row.
                                        instance.put("alipayname", datalist.getData().getNick_name());
                                        instance.put("alipayIm", datalist.getData().getAvatar());
                                        set_zfb.getRightView().setText(SPUtils.getInstance().getString("alipayname"));

                                        // Reloads BIND_ZFB and the other bind values from the
                                        // server, so later taps on the Alipay row follow the
                                        // updated state instead of the one read in initView.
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
        // Posts MeIndexApi with the token captured at construction and, on an OK response,
        // rewrites the status, bind flags, names and avatars that initView and the binding click
        // bodies read; called after a WeChat login or an Alipay binding succeeds.
        EasyHttp.post(this)
                .api(new MeIndexApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            //获取用户数据
                            MeIndexBean bean = JSONUtils.fromJsonObject(result, MeIndexBean.class);
                            // A response that parses to null is dropped with no message.
                            if (bean == null) return;
                            MeIndexBean.DataBean data = bean.getData();
                            SPUtils.getInstance().put("mestatus", data.getStatus());
                            // Same trailing-space keys that initView and the binding click bodies
                            // read, so the two must stay in step.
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

                    // Network failures are ignored, leaving the previously saved values in place.
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a number bound on another screen appears as soon as the user
        // comes back.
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
        // Forwarded to UmengClient, which needs the result to complete a WeChat login started from
        // this activity.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Picks the next screen from the phone row's displayed text rather than from a saved flag.
     */
    static final class PhoneBindingClickListener implements View.OnClickListener {

        final SetAppActivity activity;

        PhoneBindingClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onClick(final View view) {
            // The prompt text means no number is shown, which opens BindingInformationActivity;
            // any other text, such as a saved number, opens ImproveAccountInformationActivity.
            if (activity.set_sjbd.getRightView().getText().toString().equals("请完善账号信息")) {
                activity.startActivity(BindingInformationActivity.class);
            }
            else {
                activity.startActivity(ImproveAccountInformationActivity.class);
            }
        }
    }

    static final class VersionUpdateClickListener implements View.OnClickListener {

        final SetAppActivity activity;

        VersionUpdateClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onClick(final View view) {
            // Asks the server for the latest version on each tap, even if the current one is
            // already newest.
            EasyHttp.post(activity).api(new VersionApi()).request(new OnHttpListener<String>() {

                @Override
                public void onFail(final Exception ex) {
                    ToastUtils.showLong(ex.getMessage());
                }

                @Override
                public void onSucceed(final String s) {
                    if (JSONUtils.isResponseOK(s)) {
                        final VersionBean.DataBean data = JSONUtils.fromJsonObject(s, VersionBean.class).getData();
                        // Shows UpdateDialog with the returned name, log, download address and
                        // MD5; remind equal to 1 makes the update forced, any other value leaves
                        // it optional.
                        new UpdateDialog.Builder(activity.getActivity()).setVersionName(data.getVername()).setForceUpdate(data.getRemind() == 1).setUpdateLog(data.getContent()).setDownloadUrl(data.getNewsite()).setFileMd5(data.getMd5()).show();
                        return;
                    }
                    // A non-OK response shows the server message and no dialog.
                    ToastUtils.showLong(JSONUtils.getMessage(s));
                }
            });
        }
    }

    //微信绑定
    static final class WeChatBindingClickListener implements View.OnClickListener {
        /**
         * Shared by every instance; filled on the first click and reused after.
         */
        private static Annotation cachedAnnotation;
        /**
         * Built once in the static initializer and used for each join point created in onClick.
         */
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final SetAppActivity activity ;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            // Describes onClick(View) as a method-execution join point so the advice can read its
            // arguments through it.
            Factory factory = new Factory("SetAppActivity.java", WeChatBindingClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.SetAppActivity$WeChatBindingClickListener",
                    "android.view.View", "v", "", "void"), 236);
        }

        WeChatBindingClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
                Annotation annotation = cachedAnnotation;
                // Reflection runs only while the cache is empty; later clicks reuse the stored
                // annotation.
                if (cachedAnnotation == null) {
                    Method method = WeChatBindingClickListener.class.getDeclaredMethod("onClick", View.class);
                    annotation = method.getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                onClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                // rethrow lets a checked exception from the reflective lookup, such as
                // NoSuchMethodException, leave onClick as it is, although onClick declares no
                // checked exceptions.
                throw rethrow(throwable);
            }
        }

        // ignores a repeated click on the same view within the configured interval
        private static final void onClickAdvice(WeChatBindingClickListener listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            View clickedView = null;
            // Takes the last View among the join point arguments; for onClick(View) that is v
            // itself, and if v is null the body never runs.
            Object[] args = proceedingJoinPoint.getArgs();
            Object[] argArray = args;
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object arg = argArray[i];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                // elapsed is measured from the last accepted click of any listener sharing this
                // aspect instance, not just this one.
                long now = Calendar.getInstance().getTimeInMillis();
                long elapsed = now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect);
                // Example: with value() 1000 and a last accepted click at 5000 ms on the same view
                // id, a click at 5600 gives elapsed 600 and is dropped; a click at 6200, or one at
                // 5600 on a different id, goes through.
                if (elapsed < (long)singleClick.   value() && clickedView.getId() ==  SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

                 // Time and id are recorded only for accepted clicks, so a dropped click does not
                 // extend the blocking window.
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody( listener,  v,  joinPoint);
            }

        }

        private static final void onClickBody(WeChatBindingClickListener listener, View v, JoinPoint joinPoint) {


            // "1" means WeChat is already bound and opens its details screen; any other value,
            // including the empty default, starts a WeChat login through UmengClient, whose result
            // arrives in WeChatLoginListener.
            if (SPUtils.getInstance().getString("BIND_WX "  ).equals("1")){
                listener.activity.    startActivity(WeiXinBingActivity.class);
            }else {
                UmengClient.login(listener.activity, Platform.WECHAT, new WeChatLoginListener(listener.activity));
            }
        }

        /**
         * Casts the throwable to an inferred unchecked type and throws it unchanged; it never
         * returns, and the RuntimeException return type only lets callers write throw
         * rethrow(...).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Receives the WeChat profile from UmengClient and registers it with the server through
     * LoginWeiXinApi; on success it replaces the saved session and profile values and then
     * refreshes the bind flags with getMeData.
     */
    static final class WeChatLoginListener implements UmengLogin.OnLoginListener {

        final SetAppActivity activity;

        WeChatLoginListener(final SetAppActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSucceed(final Platform platform, final UmengLogin.LoginData loginData) {
            // sex is sent as 0 for "\u7537", 1 for anything else
            EasyHttp.post(activity).api(new LoginWeiXinApi(loginData.getAvatar(), (!loginData.getSex().equals("\u7537")) ? 1 : 0, loginData.getName(), loginData.getOpenid(), loginData.getUnionid(), 1)).request(new OnHttpListener<String>() {

                @Override
                public void onFail(final Exception ex) {
                    ToastUtils.showLong(ex.getMessage());
                }

                @Override
                public void onSucceed(final String s) {
                    if (JSONUtils.getCode(s).equals("200")) {
                        final LoginBean.DataBean data = JSONUtils.fromJsonObject(s, LoginBean.class).getData();
                        // A 200 response without data only hides the loading dialog, with no
                        // toast.
                        if (data == null) {
                            activity.hideDialog();
                            return;
                        }
                        final SPUtils instance = SPUtils.getInstance();
                        // Overwrites the saved session token and profile; the activity's token
                        // field keeps the value read at construction.
                        instance.put("ACCESS_TOKEN", data.getAccess_token());
                        instance.put("Userpwdset", data.getPwd_set());
                        instance.put("UserUid", data.getUid());
                        instance.put("UserNickname", data.getNickname());
                        instance.put("UserMobile", data.getMobile());
                        instance.put("alipayname", data.getAlipayname());
                        instance.put("alipayIm", data.getAli_avatar());
                        instance.put("FIRST_ENTRY", data.getStep());
                        // Refreshes the bind flags so the next tap on the WeChat row sees the new
                        // state.
                        activity.getMeData();
                        ToastUtils.showLong(JSONUtils.getMessage(s));
                        return;
                    }
                    ToastUtils.showLong(JSONUtils.getMessage(s));
                }
            });
        }
    }

    //支付宝绑定
    static final class AlipayBindingClickListener implements View.OnClickListener {
        /**
         * Same single-click plumbing as in WeChatBindingClickListener, with its own cached
         * annotation and static join point part.
         */
        private static Annotation cachedAnnotation;
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final SetAppActivity activity ;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SetAppActivity.java", AlipayBindingClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.SetAppActivity$AlipayBindingClickListener",
                    "android.view.View", "v", "", "void"), 286);
        }

        AlipayBindingClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        /**
         * Runs the single-click check through onClickAdvice before the Alipay body; the annotation
         * is looked up once and kept in cachedAnnotation.
         */
        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
                Annotation annotation = cachedAnnotation;
                if (cachedAnnotation == null) {
                    Method method = AlipayBindingClickListener.class.getDeclaredMethod("onClick", View.class);
                    annotation = method.getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                onClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                // Throws whatever the reflective lookup or the advice raised, without wrapping it.
                throw rethrow(throwable);
            }
        }

        // ignores a repeated click on the same view within the configured interval
        private static final void onClickAdvice(AlipayBindingClickListener listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            View clickedView = null;
            // The View argument found here is what the aspect's last id is compared against and
            // set to.
            Object[] args = proceedingJoinPoint.getArgs();
            Object[] argArray = args;
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object arg = argArray[i];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long now = Calendar.getInstance().getTimeInMillis();
                long elapsed = now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect);
                // A second tap on the same row inside value() milliseconds of the last accepted
                // click is only logged.
                if (elapsed < (long)singleClick.   value() && clickedView.getId() ==  SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

                 // Only an accepted click updates the shared time and id.
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody( listener,  v,  joinPoint);
            }

        }

        private static final void onClickBody(AlipayBindingClickListener listener, View v, JoinPoint joinPoint) {


            // "1" opens the bound Alipay screen; any other value fetches an auth string from the
            // server and continues in AlipayAuthStringListener.
            if (SPUtils.getInstance().getString("BIND_ZFB "  ).equals("1")){
                listener.activity.    startActivity(AlipalyBingActivity.class);
            }else {
                EasyHttp.post(listener.activity).api(new AlipayauthApi()).request(new AlipayAuthStringListener(listener));
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    //绑定支付宝
    static final class AlipayAuthStringListener implements OnHttpListener<String> {
        /**
         * Kept so the authorization task can reach the activity and its mHandler.
         */
        final AlipayBindingClickListener clickListener;
        AlipayAuthStringListener(AlipayBindingClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void onSucceed(String data) {
            if (JSONUtils.isResponseOK(data)) {
                AlipayauthBean authBean = JSONUtils.fromJsonObject(data, AlipayauthBean.class);
                // The server's auth string is passed unchanged to the Alipay SDK on a new thread,
                // because AuthTask.authV2 blocks until the user finishes authorizing.
                String authString = authBean.getData().getAuthString();
                (new Thread(new AlipayAuthTask(this, authString))).start();
            } else {
                // A non-OK response shows the server message and no authorization is started.
                ToastUtils.showLong(JSONUtils.getMessage(data));
            }

        }

        public void onFail(Exception e) {
            ToastUtils.showLong(e.getMessage());
        }
    }

    /**
     * Runs the Alipay authorization off the main thread and posts the result map to mHandler with
     * what set to SDK_AUTH_FLAG, the only value handleMessage acts on.
     */
    static final class AlipayAuthTask implements Runnable {
        final String authString;
        final AlipayAuthStringListener parent;

        AlipayAuthTask(AlipayAuthStringListener parent, String authString) {
            this.parent = parent;
            this.authString = authString;
        }

        public void run() {
            AuthTask authTask = new AuthTask(this.parent.clickListener.activity);
            // Blocks until the SDK returns; the map is passed on as it is, and handleMessage turns
            // it into a PayResultBean.
            Map<String, String> result = authTask.authV2(this.authString, true);
            Message msg = new Message();
            msg.what = SPConfig.SDK_AUTH_FLAG;
            msg.obj = result;
            // Queues the result for the main thread, where the Alipay row and server calls are
            // handled.
            this.parent.clickListener.activity.mHandler.sendMessage(msg);
        }
    }

    static final class UserAgreementClickListener implements View.OnClickListener {
        /**
         * Single-click plumbing again, scoped to this listener's own static fields.
         */
        private static Annotation cachedAnnotation;
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final SetAppActivity activity ;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SetAppActivity.java", UserAgreementClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.SetAppActivity$UserAgreementClickListener",
                    "android.view.View", "v", "", "void"), 336);
        }

        UserAgreementClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @SingleClick
        public void onClick(View v) {
            try {
                // Each click builds a fresh join point that carries v as its only argument.
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
                Annotation annotation = cachedAnnotation;
                if (cachedAnnotation == null) {
                    Method method = UserAgreementClickListener.class.getDeclaredMethod("onClick", View.class);
                    annotation = method.getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                // onClickBody runs only if the advice accepts the click.
                onClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // ignores a repeated click on the same view within the configured interval
        private static final void onClickAdvice(UserAgreementClickListener listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            View clickedView = null;
            Object[] args = proceedingJoinPoint.getArgs();
            Object[] argArray = args;
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object arg = argArray[i];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long now = Calendar.getInstance().getTimeInMillis();
                long elapsed = now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect);
                // Inside value() milliseconds of the last accepted click on the same id, the click
                // is only logged.
                if (elapsed < (long)singleClick.   value() && clickedView.getId() ==  SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody( listener,  v,  joinPoint);
            }

        }

        private static final void onClickBody(UserAgreementClickListener listener, View v, JoinPoint joinPoint) {

            // Opens the user agreement page in WebPageActivity.
            WebPageActivity.start(listener.activity.    getActivity(), "http://portal.example/app/#/protocol");
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class PrivacyPolicyClickListener implements View.OnClickListener {
        /**
         * Cached annotation and join point part used for this listener only.
         */
        private static Annotation cachedAnnotation;
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final SetAppActivity activity ;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SetAppActivity.java", PrivacyPolicyClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.SetAppActivity$PrivacyPolicyClickListener",
                    "android.view.View", "v", "", "void"), 343);
        }

        PrivacyPolicyClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
                Annotation annotation = cachedAnnotation;
                if (cachedAnnotation == null) {
                    Method method = PrivacyPolicyClickListener.class.getDeclaredMethod("onClick", View.class);
                    annotation = method.getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                // onClickBody runs only when the advice lets the click through.
                onClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // ignores a repeated click on the same view within the configured interval
        private static final void onClickAdvice(PrivacyPolicyClickListener listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            View clickedView = null;
            Object[] args = proceedingJoinPoint.getArgs();
            Object[] argArray = args;
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object arg = argArray[i];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long now = Calendar.getInstance().getTimeInMillis();
                long elapsed = now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect);
                // Within the interval and on the same view id, the click is logged and dropped.
                if (elapsed < (long)singleClick.   value() && clickedView.getId() ==  SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody( listener,  v,  joinPoint);
            }

        }

        private static final void onClickBody(PrivacyPolicyClickListener listener, View v, JoinPoint joinPoint) {

            // Opens the privacy policy page in WebPageActivity.
            WebPageActivity.start(listener.activity.getActivity(), "http://portal.example/app/#/protocol/privacy");
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    //清除缓存
    static final class ClearCacheClickListener implements View.OnClickListener {
        /**
         * Cached annotation and join point part for the cache row's listener.
         */
        private static Annotation cachedAnnotation;
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final SetAppActivity activity ;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SetAppActivity.java", ClearCacheClickListener.class);
            joinPointStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.SetAppActivity$ClearCacheClickListener",
                    "android.view.View", "v", "", "void"), 353);
        }

        ClearCacheClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @SingleClick
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
                Annotation annotation = cachedAnnotation;
                if (cachedAnnotation == null) {
                    Method method = ClearCacheClickListener.class.getDeclaredMethod("onClick", View.class);
                    annotation = method.getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                // The advice decides whether the cache is cleared for this tap.
                onClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // ignores a repeated click on the same view within the configured interval
        private static final void onClickAdvice(ClearCacheClickListener listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            View clickedView = null;
            Object[] args = proceedingJoinPoint.getArgs();
            Object[] argArray = args;
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object arg = argArray[i];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long now = Calendar.getInstance().getTimeInMillis();
                long elapsed = now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect);
                // A quick second tap on the same row is only logged.
                if (elapsed < (long)singleClick.   value() && clickedView.getId() ==  SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody( listener,  v,  joinPoint);
            }

        }

        private static final void onClickBody(ClearCacheClickListener listener, View v, JoinPoint joinPoint) {

            // Glide's memory cache is cleared here on the main thread, while its disk cache, which
            // Glide does not allow to be cleared on the main thread, is cleared in the new thread.
            GlideApp.get(listener.activity.    getActivity()).clearMemory();
            (new Thread(() -> {
                CacheDataManager.clearAllCache(listener.activity.    getContext());
                GlideApp.get(listener.activity.getActivity()).clearDiskCache();
                // The size is recomputed after both clears finish and posted back to the activity,
                // since the row must be updated on the main thread.
                listener.activity.post(() -> {
                    listener.activity.set_qlhc.setRightText(CacheDataManager.getTotalCacheSize(listener.activity.getActivity()));
                });
            })).start();
            // The toast appears at once, before the background clearing has finished.
            ToastUtils.showLong("清理成功");
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Shows LogOutDialog with three buttons; only the confirm button logs out, and the other two
     * just close the dialog.
     */
    static final class LogOutClickListener implements View.OnClickListener {

        final SetAppActivity activity;

        LogOutClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            new LogOutDialog.Builder(activity.getContext())
                    .setOnClickListener(R.id.log_out_zww, new KeepPlayingListener(this))
                    .setOnClickListener(R.id.log_out_tc, new LogOutConfirmListener(this))
                    .setOnClickListener(R.id.log_out_close, new LogOutCloseListener(this)).show();
        }
    }

    /**
     * Close button: dismisses the dialog and nothing else.
     */
    static final class LogOutCloseListener implements BaseDialog.OnClickListener {

        final LogOutClickListener closure;

        LogOutCloseListener(LogOutClickListener closure) {
            this.closure = closure;
        }

        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {
            dialog.dismiss();
        }
    }

    /**
     * Confirm button: clears caches and saved values, then restarts at the login screen.
     */
    static final class LogOutConfirmListener implements BaseDialog.OnClickListener {

        final LogOutClickListener closure;

        LogOutConfirmListener(LogOutClickListener closure) {
            this.closure = closure;
        }

        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {

            // Memory and app caches are cleared on the main thread; the Glide disk cache is
            // cleared on a separate thread that nothing waits for.
            GlideApp.get(closure.activity.getActivity()).clearMemory();
            new Thread(() -> GlideApp.get(closure.activity.getActivity()).clearDiskCache()).start();
            CacheDataManager.clearAllCache(closure.activity.getActivity());
            // With false, the task is moved to the background only if this activity is the root of
            // its task; otherwise nothing happens and the delayed step still runs.
            closure.activity.moveTaskToBack(false);
            // After 300 ms, clears the stored values through SPStaticUtils, dropping the token,
            // bind flags and profile, and then opens the login screen.
            closure.activity.postDelayed(() -> {
                SPStaticUtils.clear();
                Application application = ActivityStackManager.getInstance().getApplication();
                Intent intent = new Intent(application, WeiXinLungActivity.class);
                // The start uses the Application context, which is not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
                // Called only after the new screen has been started, passing its class to
                // finishAllActivities.
                ActivityStackManager.getInstance().finishAllActivities(WeiXinLungActivity.class);
            }, 300);
            // The dialog is dismissed right away; the delayed work runs on its own.
            dialog.dismiss();
        }
    }

    /**
     * Keep-playing button: dismisses the dialog without logging out.
     */
    static final class KeepPlayingListener implements BaseDialog.OnClickListener {

        final LogOutClickListener closure;

        KeepPlayingListener(LogOutClickListener closure) {
            this.closure = closure;
        }

        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {
            dialog.dismiss();
        }
    }

    static final class ContactUsClickListener implements View.OnClickListener {

        final SetAppActivity activity;

        ContactUsClickListener(SetAppActivity activity) {
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onClick(final View view) {
            // Opens ContactUsActivity.
            activity.startActivity(ContactUsActivity.class);
        }
    }
}
