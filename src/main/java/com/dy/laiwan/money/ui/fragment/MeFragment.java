/*
 * Shows the signed-in user's profile page: its avatar, name, ID, balance and totals, and links to
 * withdrawal, messages, settings, feedback and an invitation-code dialog. initData posts the
 * stored access token to MeIndexApi and copies the returned data into the views and into SPUtils
 * preferences, and onResume repeats this each time the page comes back. The withdraw button reads
 * the "mestatus" value that this refresh stored, opening the withdrawal page only for "1" and
 * otherwise a WithdrawalProhibitedDialog. Several click listeners are named nested classes that
 * route each click through SingleClickAspect's shared last-time and last-id record, so a quick
 * repeat click on the same view is dropped.
 */
package com.dy.laiwan.money.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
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
import com.dy.laiwan.money.ui.dialog.WithdrawalProhibitedDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Fragment hosted by HomeActivity, so getAttachActivity and getActivity refer to the activity that
 * owns this page.
 */
public final class MeFragment extends MyFragment<HomeActivity> {

    /**
     * Returns a new fragment with no arguments, because all of its content is loaded from the
     * network after it is shown.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * The mw_tail_rl rows each open one destination, and initListener assigns each its click
     * action.
     */
    private RelativeLayout mw_tail_rl5;
    private RelativeLayout mw_tail_rl1;
    private RelativeLayout mw_tail_rl2,mw_tail_rl3,mw_tail_rl4;
    private TextView me_head_tixian, home_me_id, home_me_name, home_me_money, home_me_total_withdraw, home_me_total_money, me_withdrawal_details;
    /**
     * yqm_tc is shown or hidden from the server's show_invite flag, and it is hidden again once an
     * invitation code binds.
     */
    private LinearLayout me_head,me_edit,me_invitation_code,yqm_tc;
    private ImageView message_shape,me_tail_im3;
    /**
     * Read once when the fragment object is built, so every later MeIndexApi request sends this
     * same value even if the stored token changes afterwards.
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    private RoundedImageView home_me_rim;

    /**
     * Layout whose ids initView looks up; each id used below must exist in it, or findViewById
     * returns null and the first setText or setOnClickListener on that view throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    /**
     * Binds each view field from the layout. initData and initListener dereference these fields,
     * so the lookups must happen before either of them runs.
     */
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

    /**
     * Fetches the profile summary and fills the views. onResume calls it again, so balance, badge
     * and invite visibility refresh every time the page is shown.
     */
    @Override
    protected void initData() {
        // The request is tied to getActivity(), and its callbacks update views and preferences
        // directly.
        EasyHttp.post(getActivity())
                .api(new MeIndexApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // Only a response that JSONUtils accepts as OK updates anything; any other
                        // response leaves the views showing their previous values.
                        if (JSONUtils.isResponseOK(result)) {
                            MeIndexBean meIndexBean = JSONUtils.fromJsonObject(result, MeIndexBean.class);
                            // A body that cannot be parsed into MeIndexBean is dropped silently,
                            // with no toast.
                            if (meIndexBean == null) {
                                return;
                            }
                            MeIndexBean.DataBean data = meIndexBean.getData();
                            // The logo drawable shows while the avatar loads and stays if loading
                            // fails, so an empty or bad headerpic still leaves an image in place.
                            GlideApp.with(getContext())
                                    .load(data.getHeaderpic())
                                    .placeholder(R.drawable.icon_logo)
                                    .error(R.drawable.icon_logo)
                                    .into(home_me_rim);
                            home_me_name.setText(data.getNickname());
                            // The member ID is shown after a fixed label, and the two totals below
                            // are wrapped between a label and a unit suffix.
                            home_me_id.setText("来玩ID：" + data.getMember_id());
                            home_me_money.setText(data.getMoney() + "");
                            home_me_total_withdraw.setText("累计提现：" + data.getTotal_withdraw() + "元");
                            home_me_total_money.setText("累计收益：" + data.getTotal_money() + "元");
                            // These values are cached so other code can read them without another
                            // request; in this file WithdrawClickListener reads "mestatus" to
                            // decide between the withdrawal page and the prohibited dialog.
                            SPUtils.getInstance().put(SPConfig.HEADERPIC, data.getHeaderpic());
                            SPUtils.getInstance().put("mestatus", data.getStatus());
                            SPUtils.getInstance().put("BIND_ZFB ", data.getBind_zfb());
                            SPUtils.getInstance().put("BIND_WX ", data.getBind_wx());
                            SPUtils.getInstance().put("wechetname ", data.getWechetname());
                            SPUtils.getInstance().put("wx_headerpic ", data.getWx_headerpic());
                            SPUtils.getInstance().put("zfb_nickname ", data.getZfb_nickname());
                            SPUtils.getInstance().put("zfb_headerpic ", data.getZfb_headerpic());

                            // The message badge is hidden only for the exact string "0"; any other
                            // value, such as "1" or "3", shows it.
                            if (data.getRed_point().equals("0")) {
                                message_shape.setVisibility(View.GONE);
                            } else {
                                message_shape.setVisibility(View.VISIBLE);
                            }
                            // The invite row follows the same rule: "0" hides it and any other
                            // value shows it, which can undo an earlier hide after a successful
                            // bind.
                            if (data.getShow_invite().equals("0")) {
                                yqm_tc.setVisibility(View.GONE);
                            }else {
                                yqm_tc.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A network failure is ignored, so the page keeps whatever it last displayed
                    // and no preference is updated.
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }


    /**
     * Wires each view to its action. Some listeners are anonymous classes and some are the named
     * nested classes below, which carry their own quick-click filtering through SingleClickAspect.
     */
    @Override
    protected void initListener() {
        // Opens the withdrawal details web page in WebPageActivity.
        me_withdrawal_details.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                WebPageActivity.start(getActivity(), "http://app.example/#/pay/detail?type=1");
            }
        });

        // Opens the tutorial web page.
        mw_tail_rl1.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                WebPageActivity.start(getActivity(), "http://app.example/#/my/tutorial");
            }
        });

        // The withdraw button's action depends on the "mestatus" value cached by initData; see
        // WithdrawClickListener.
        me_head_tixian.setOnClickListener(new WithdrawClickListener(this));

        // Opens the feedback web page through the quick-click filter.
        mw_tail_rl4.setOnClickListener(new FeedbackClickListener(this));

        me_edit.setOnClickListener(new EditProfileClickListener(this));

        // Hands off to CommonUtils.joinQQGroup, which takes no arguments here.
        mw_tail_rl2.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                CommonUtils.joinQQGroup();
            }
        });

        // The messages, settings and app-settings rows carry no @SingleClick, so each click starts
        // its activity directly.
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
        // Opens the invitation-code dialog; submitting posts the typed code, and closing dismisses
        // it without a request.
        me_invitation_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InvitationCodeDialog.Builder(getContext())
                        .setOnClickListener(R.id.invitation_code_tj, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // The code is read when submit is tapped rather than when the
                                // dialog opens, so it is whatever the user has typed at that
                                // moment, empty text included.
                                EditText invitation_code = dialog.findViewById(R.id.invitation_code_et);
                                // Each tap of submit sends its own request; nothing here blocks a
                                // second tap while the first is still pending.
                                EasyHttp.post(getAttachActivity())
                                        .api(new ShiFuBindApi(invitation_code.getText().toString()))
                                        .request(new OnHttpListener<String>() {
                                            @Override
                                            public void onSucceed(String result) {
                                                // On success the invite row is hidden and the dialog
                                                // closes, so the user cannot submit again from this
                                                // page until a later refresh brings the row back.
                                                if (JSONUtils.isResponseOK(result)) {
                                                    yqm_tc.setVisibility(View.GONE);
                                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                                    dialog.dismiss();
                                                }else {
                                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                                }

                                            }

                                            // A transport failure shows the exception message and
                                            // also leaves the dialog open.
                                            @Override
                                            public void onFail(Exception e) {
                                                ToastUtils.showLong(e.getMessage());
                                            }
                                        });
                            }
                        })
                        .setOnClickListener(R.id.invitation_code_close, new BaseDialog.OnClickListener() {
                            // The close button only dismisses the dialog; no request is made.
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }


    /**
     * Reloads the profile on every resume, so data changed on another screen, such as a new avatar
     * or balance, shows when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Inverts whatever the base fragment reports, so this page takes the opposite status-bar
     * setting from the default.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    /**
     * Click listener for the withdraw button. onClick routes the click through SingleClickAspect
     * before onClickBody chooses between the withdrawal page and the prohibited dialog.
     */
    static final class WithdrawClickListener implements View.OnClickListener {
        /**
         * Set by the static block below. This field's null initializer sits above that block and
         * so runs first; if the block were moved above the declaration, the null would overwrite
         * the value it builds.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        /**
         * Fragment that supplies the activity for starting pages and dialogs; the
         * prohibited-dialog listeners reach it through their parent field.
         */
        final MeFragment fragment;

        static {
            // Builds clickJoinPoint once, when the class is first loaded.
            ajc$preClinit();
        }

        WithdrawClickListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The click action that runs after the quick-click filter lets a click through.
         */
        private static final void onClickBody(WithdrawClickListener listener, View view, JoinPoint point) {
            // Only the exact cached status "1" allows withdrawal. Before any successful initData
            // the key is empty, so the isEmpty test fails and the prohibited dialog shows instead.
            if (!StringUtils.isEmpty(SPUtils.getInstance().getString("mestatus")) && SPUtils.getInstance().getString("mestatus").equals("1")) {
                WebPageActivity.start(listener.fragment.getActivity(), "http://app.host.example/web/#/pay");
            } else {
                // Each button of the prohibited dialog gets its own listener, and each listener
                // keeps this listener as its parent so it can reach the fragment.
                BaseDialog.OnClickListener closeListener = new ProhibitedCloseClickListener(listener);
                BaseDialog.OnClickListener zdlListener = new ProhibitedGotItClickListener(listener);
                ProhibitedContactServiceClickListener serviceListener = new ProhibitedContactServiceClickListener(listener);
                (new WithdrawalProhibitedDialog.Builder(listener.fragment.getActivity())).setOnClickListener(R.id.withdrawal_prohibited_close, closeListener).setOnClickListener(R.id.withdrawal_prohibited_zdl, zdlListener).setOnClickListener(R.id.withdrawal_prohibited_lxkf, serviceListener).show();
            }
        }

        private static final void onClickAdvice(WithdrawClickListener listener, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            // The arguments come from the join point built in onClick, here just the clicked view.
            Object[] args = proceedingPoint.getArgs();
            View clickedView = null;
            int count = args.length;

            // Takes the last argument that is a View; if no argument is one, clickedView stays
            // null and the click action never runs.
            for(int index = 0; index < count; ++index) {
                Object arg = args[index];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                // The filter needs both a short gap and the same id. Say value() were 1000: a
                // click at 5000 ms followed by one on the same view at 5400 ms gives a gap of 400,
                // which is under 1000, so the second click is logged and dropped. A click on
                // another view passes at once.
                long time = Calendar.getInstance().getTimeInMillis();
                // Ignore a repeated click on the same view within the configured interval
                if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    // An accepted click stores its time and id, so the next click is measured
                    // against this one. A dropped click stores nothing, so the interval is always
                    // counted from the last accepted click.
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    // The body receives the ProceedingJoinPoint as its JoinPoint argument, but it
                    // does not use it.
                    onClickBody(listener, view, proceedingPoint);
                }
            }
        }

        /**
         * Describes this listener's public void onClick(View v) as a method-execution join point,
         * for Factory.makeJP to use on each click.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("MeFragment.java", WithdrawClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.MeFragment$WithdrawClickListener", "android.view.View", "v", "", "void"), 170);
        }

        /**
         * Entry point called by Android. It builds the join point, fetches the aspect and
         * annotation, and hands all of them to onClickAdvice instead of acting itself.
         */
        @Override
        @SingleClick
        public void onClick(View view) {
            try {
                // The listener is passed as both this and target, followed by the view as the only
                // argument.
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
                // aspectOf() returns the aspect instance, whose last-click fields every listener
                // here reads and writes.
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    // A reflective lookup on the first click only; afterwards the cached
                    // annotation is reused. If the method were renamed, getDeclaredMethod would
                    // throw NoSuchMethodException, which the catch below passes on.
                    annotation = WithdrawClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }

                // click.value() from this annotation sets the interval that onClickAdvice compares
                // against.
                onClickAdvice(this, view, point, aspect, proceedingPoint, (SingleClick)annotation);
            } catch (Throwable thrown) {
                // Anything thrown, checked exceptions included, leaves onClick unchanged because
                // rethrow throws the same object.
                throw rethrow(thrown);
            }
        }

        /**
         * The cast to T is erased at run time, so the original Throwable is thrown as it is, with
         * no wrapping. The RuntimeException return type only lets the caller write throw in front
         * of the call.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles the close button of the withdrawal-prohibited dialog. It uses the same
     * filter-then-body structure as WithdrawClickListener, with a dialog and a view as arguments.
     */
    static final class ProhibitedCloseClickListener implements BaseDialog.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        final WithdrawClickListener parent;

        static {
            ajc$preClinit();
        }

        ProhibitedCloseClickListener(WithdrawClickListener parent) {
            this.parent = parent;
        }

        /**
         * Only dismisses the dialog, without any request or navigation.
         */
        private static final void onClickBody(ProhibitedCloseClickListener listener, BaseDialog dialog, View view, JoinPoint point) {
            dialog.dismiss();
        }

        /**
         * Same filter as WithdrawClickListener's advice, sharing its record on the aspect, so a
         * click here and a click on a view with the same id soon after count against each other.
         */
        private static final void onClickAdvice(ProhibitedCloseClickListener listener, BaseDialog dialog, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            Object[] args = proceedingPoint.getArgs();
            View clickedView = null;
            int count = args.length;

            for(int index = 0; index < count; ++index) {
                Object arg = args[index];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long time = Calendar.getInstance().getTimeInMillis();
                // Ignore a repeated click on the same view within the configured interval
                if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, dialog, view, proceedingPoint);
                }
            }
        }

        /**
         * Its signature names two parameters, dialog and view, so the join point's arguments are
         * the dialog followed by the clicked view.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("MeFragment.java", ProhibitedCloseClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.MeFragment$ProhibitedCloseClickListener", "com.dy.base.BaseDialog:android.view.View", "dialog:view", "", "void"), 177);
        }

        /**
         * Called by BaseDialog with the dialog and the button. It builds a join point from both
         * and defers to onClickAdvice.
         */
        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {
            try {
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, dialog, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = ProhibitedCloseClickListener.class.getDeclaredMethod("onClick", BaseDialog.class, View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }

                onClickAdvice(this, dialog, view, point, aspect, proceedingPoint, (SingleClick)annotation);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles the withdrawal_prohibited_zdl button, using the same filter-then-body structure as
     * the close listener.
     */
    static final class ProhibitedGotItClickListener implements BaseDialog.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        final WithdrawClickListener parent;

        static {
            ajc$preClinit();
        }

        ProhibitedGotItClickListener(WithdrawClickListener parent) {
            this.parent = parent;
        }

        /**
         * Like the close button, it only dismisses the dialog.
         */
        private static final void onClickBody(ProhibitedGotItClickListener listener, BaseDialog dialog, View view, JoinPoint point) {
            dialog.dismiss();
        }

        /**
         * Identical filter; an accepted click stores the zdl button's id and the current time on
         * the shared aspect.
         */
        private static final void onClickAdvice(ProhibitedGotItClickListener listener, BaseDialog dialog, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            Object[] args = proceedingPoint.getArgs();
            View clickedView = null;
            int count = args.length;

            for(int index = 0; index < count; ++index) {
                Object arg = args[index];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long time = Calendar.getInstance().getTimeInMillis();
                // Ignore a repeated click on the same view within the configured interval
                if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, dialog, view, proceedingPoint);
                }
            }
        }

        /**
         * Join point description for this class's two-argument onClick, built once from the static
         * block.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("MeFragment.java", ProhibitedGotItClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.MeFragment$ProhibitedGotItClickListener", "com.dy.base.BaseDialog:android.view.View", "dialog:view", "", "void"), 183);
        }

        /**
         * Builds the join point from the dialog and the view, then hands off to onClickAdvice.
         */
        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {
            try {
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, dialog, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = ProhibitedGotItClickListener.class.getDeclaredMethod("onClick", BaseDialog.class, View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }

                onClickAdvice(this, dialog, view, point, aspect, proceedingPoint, (SingleClick)annotation);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles the withdrawal_prohibited_lxkf button, using the same filter-then-body structure as
     * the other dialog listeners.
     */
    static final class ProhibitedContactServiceClickListener implements BaseDialog.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        final WithdrawClickListener parent;

        static {
            ajc$preClinit();
        }

        ProhibitedContactServiceClickListener(WithdrawClickListener parent) {
            this.parent = parent;
        }

        /**
         * Walks from parent to fragment to activity to call CommonUtils.QQKeFu. Unlike the other
         * two dialog buttons it does not dismiss the dialog, so the dialog stays open behind
         * whatever that call opens.
         */
        private static final void onClickBody(ProhibitedContactServiceClickListener listener, BaseDialog dialog, View view, JoinPoint point) {
            CommonUtils.QQKeFu(listener.parent.fragment.getActivity());
        }

        /**
         * Identical filter; only a click that passes it reaches QQKeFu.
         */
        private static final void onClickAdvice(ProhibitedContactServiceClickListener listener, BaseDialog dialog, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            Object[] args = proceedingPoint.getArgs();
            View clickedView = null;
            int count = args.length;

            for(int index = 0; index < count; ++index) {
                Object arg = args[index];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long time = Calendar.getInstance().getTimeInMillis();
                // Ignore a repeated click on the same view within the configured interval
                if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, dialog, view, proceedingPoint);
                }
            }
        }

        /**
         * Join point description for this class's two-argument onClick, built once when the class
         * loads.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("MeFragment.java", ProhibitedContactServiceClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.MeFragment$ProhibitedContactServiceClickListener", "com.dy.base.BaseDialog:android.view.View", "dialog:view", "", "void"), 190);
        }

        /**
         * Builds the join point from the dialog and the view, caches the annotation on first use,
         * and hands off to onClickAdvice.
         */
        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {
            try {
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, dialog, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = ProhibitedContactServiceClickListener.class.getDeclaredMethod("onClick", BaseDialog.class, View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }

                onClickAdvice(this, dialog, view, point, aspect, proceedingPoint, (SingleClick)annotation);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Click listener for the feedback row, using the same filter-then-body structure as
     * WithdrawClickListener.
     */
    static final class FeedbackClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static Annotation clickAnnotation;
        final MeFragment fragment;

        static {
            ajc$preClinit();
        }

        FeedbackClickListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Opens the feedback web page in WebPageActivity from the fragment's activity.
         */
        private static final void onClickBody(FeedbackClickListener listener, View view, JoinPoint point) {
            WebPageActivity.start(listener.fragment.getActivity(), "http://app.host.example/web/#/my/suggest");
        }

        /**
         * Identical filter; a quick second tap on the feedback row is logged and dropped instead
         * of opening the page twice.
         */
        private static final void onClickAdvice(FeedbackClickListener listener, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            Object[] args = proceedingPoint.getArgs();
            View clickedView = null;
            int count = args.length;

            for(int index = 0; index < count; ++index) {
                Object arg = args[index];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                long time = Calendar.getInstance().getTimeInMillis();
                // Ignore a repeated click on the same view within the configured interval
                if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, view, proceedingPoint);
                }
            }
        }

        /**
         * Join point description for this class's one-argument onClick(View v), built once when
         * the class loads.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("MeFragment.java", FeedbackClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.MeFragment$FeedbackClickListener", "android.view.View", "v", "", "void"), 201);
        }

        /**
         * Builds the join point from the view, caches the annotation on first use, and hands off
         * to onClickAdvice.
         */
        @Override
        @SingleClick
        public void onClick(View view) {
            try {
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = clickAnnotation;
                if (annotation == null) {
                    annotation = FeedbackClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    clickAnnotation = annotation;
                }

                onClickAdvice(this, view, point, aspect, proceedingPoint, (SingleClick)annotation);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * “编辑资料”：和点击头像一样，打开个人资料页
     */
    static final class EditProfileClickListener implements View.OnClickListener {

        /**
         * Fragment used to start the settings activity.
         */
        final MeFragment fragment;

        EditProfileClickListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.startActivity(SetActivity.class);
        }
    }
}
