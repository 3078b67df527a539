/*
 * Lets the user bind a different mobile number. It shows the stored number with its middle four
 * digits masked, sends a verification code to the new number, then submits the number and code. On
 * success it stores the new number and closes. Each click listener runs its body only after an
 * inline single-click check. That check reads and writes the last click time and view id kept in
 * the one SingleClickAspect instance. Each HTTP listener holds its click listener, and through it
 * the activity, so it can read the input fields when the response arrives.
 */
package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.httpApi.Bind_MobileApi;
import com.dy.laiwan.money.bean.httpApi.SendCodeApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.InputTextHelper;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.widget.view.CountdownView;
import com.dy.widget.view.RegexEditText;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 完善手机号
 */
public final class ImproveAccountInformationActivity extends MyActivity {

    /**
     * These fields are package-private and are read by the nested listener classes through their
     * activity reference.
     */
    CountdownView improve_account_information_countdown;
    RegexEditText improve_account_information_phone_et;
    AppCompatEditText improve_account_information_code;
    private TextView improve_account_information_bt;

    private TextView improve_account_information_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.improve_account_information_activity;
    }

    @Override
    protected void initView() {
        improve_account_information_countdown = findViewById(R.id.improve_account_information_countdown);
        improve_account_information_phone_et = findViewById(R.id.improve_account_information_phone_et);
        improve_account_information_code = findViewById(R.id.improve_account_information_code);
        improve_account_information_bt = findViewById(R.id.improve_account_information_bt);

        improve_account_information_phone = findViewById(R.id.improve_account_information_phone);
        // 针对脱敏数据进行处理，隐藏手机号中间四位
        String phone_copy = SPUtils.getInstance().getString("UserMobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // phone_copy is already masked, e.g. a stored 13800001234 becomes 138****1234. The regex
        // needs 11 consecutive digits, so a shorter value is shown unchanged.
        improve_account_information_phone.setText("您已绑定手机" + phone_copy);
    }

    @Override
    protected void initData() {
        // This condition is for the countdown view. It holds only when the new-number field has
        // exactly 11 characters and getTotalTime() on the countdown returns 0.
        InputTextHelper.with(this)
                .addView(improve_account_information_phone_et)
                .setMain(improve_account_information_countdown)
                .setListener(helper -> improve_account_information_phone_et.getText().toString().length() == 11 && improve_account_information_countdown.getTotalTime() == 0)
                .build();
        // This condition is for the submit button. It holds only when the number field has 11
        // characters and the code field has 4. Only lengths are checked, not that the characters
        // are digits.
        InputTextHelper.with(this)
                .addView(improve_account_information_phone_et)
                .addView(improve_account_information_code)
                .setMain(improve_account_information_bt)
                .setListener(helper -> improve_account_information_phone_et.getText().toString().length() == 11 && improve_account_information_code.getText().toString().length() == 4)
                .build();


        // Both listeners get the activity itself, so their bodies and the HTTP callbacks read the
        // live field text at the time they run.
        improve_account_information_countdown.setOnClickListener(new SendCodeClickListener(this));

        improve_account_information_bt.setOnClickListener(new BindMobileClickListener(this));
    }

    /**
     * Handles taps on the countdown view. onClick builds a join point and hands it to
     * onClickAdvice, which enforces the single-click interval and then calls onClickBody.
     */
    static final class SendCodeClickListener implements View.OnClickListener {
        /**
         * This holds the SingleClick annotation of onClick. It is null until the first click looks
         * it up, and then it is reused by every later click.
         */
        private static Annotation ajc$anno$0;
        /**
         * This describes the execution of onClick. It is built once in the static initializer and
         * passed to every join point.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final ImproveAccountInformationActivity activity;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ImproveAccountInformationActivity.java", SendCodeClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.ImproveAccountInformationActivity$SendCodeClickListener", "android.view.View", "v", "", "void"), 70);
        }

        SendCodeClickListener(ImproveAccountInformationActivity activity) {
            this.activity = activity;
        }

        /**
         * The number must pass RegexUtils.isMobileExact. The countdown starts before the request
         * is sent, so it runs even if the request later fails. The constant 4 is passed to
         * SendCodeApi as given.
         */
        private static final void onClickBody(SendCodeClickListener listener, View view, JoinPoint point) {
            if (RegexUtils.isMobileExact(listener.activity.improve_account_information_phone_et.getText().toString())) {
                listener.activity.improve_account_information_countdown.start();
                EasyHttp.post(listener.activity).api(new SendCodeApi(listener.activity.improve_account_information_phone_et.getText().toString(), 4)).request(new SendCodeListener(listener));
            } else {
                // An invalid number only shows a toast. Neither the countdown nor the request is
                // started.
                ToastUtils.showLong("请填入正确的手机号");
            }

        }

        /**
         * This is the throttle. A click is dropped only when it is on the same view id as the last
         * accepted click and comes sooner than click.value() ms after it. For example, with
         * value() of 500, a repeat click 300 ms later is only logged, while the same click 600 ms
         * later runs.
         */
        private static final void onClickAdvice(SendCodeClickListener listener, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            View clickedView = null;

            // If several arguments are Views, the last one wins. onClick passes a single View.
            for(Object arg : proceedingPoint.getArgs()) {
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            // With a null view nothing happens at all: no time is recorded and the body is not
            // run.
            if (clickedView != null) {
                Calendar calendar = Calendar.getInstance();
                long now = calendar.getTimeInMillis();
                // 同一控件在间隔时间内重复点击则忽略
                if (now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    // The time and id are recorded before the body runs, so an accepted click
                    // counts toward the interval even if the body throws. The aspect is shared, so
                    // clicks on the other listener also move these values.
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, view, proceedingPoint);
                }
            }

        }

        /**
         * onClick does not call onClickBody directly. Every tap goes through onClickAdvice, so the
         * interval check cannot be bypassed.
         */
        @SingleClick
        public void onClick(View view) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // The reflective lookup runs only while the cache is null. A race between two
                    // threads at most repeats the lookup.
                    annotation = SendCodeClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }

                onClickAdvice(this, view, point, aspect, proceedingPoint, (SingleClick)annotation);
            } catch (Throwable thrown) {
                // Any Throwable from the advice or the body is rethrown as-is, without being
                // wrapped.
                throw rethrow(thrown);
            }

        }

        /**
         * Generic erasure makes the cast to T unchecked, so a checked exception escapes without a
         * throws clause. The RuntimeException return type only lets callers write throw
         * rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Receives the response of the send-code request and reports the outcome in a toast.
     */
    static final class SendCodeListener implements OnHttpListener<String> {
        final SendCodeClickListener listener;

        SendCodeListener(SendCodeClickListener clickListener) {
            this.listener = clickListener;
        }

        /**
         * Only a code of "200" shows the fixed sent message. Any other code shows the message from
         * the server.
         */
        public void onSucceed(String result) {
            if (JSONUtils.getCode(result).equals("200")) {
                ToastUtils.showLong("验证码已发送，请注意查收");
            } else {
                ToastUtils.showLong(JSONUtils.getMessage(result));
            }

        }

        /**
         * Network or parsing failures show the exception message. The countdown started by the
         * click is not stopped.
         */
        public void onFail(Exception e) {
            ToastUtils.showLong(e.getMessage());
        }
    }

    /**
     * Handles taps on the submit button. It follows the same join-point, throttle and body path as
     * SendCodeClickListener, and shares the same aspect state.
     */
    static final class BindMobileClickListener implements View.OnClickListener {
        private static Annotation ajc$anno$0;
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final ImproveAccountInformationActivity activity;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ImproveAccountInformationActivity.java", BindMobileClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.ImproveAccountInformationActivity$BindMobileClickListener", "android.view.View", "v", "", "void"), 100);
        }

        BindMobileClickListener(ImproveAccountInformationActivity activity) {
            this.activity = activity;
        }

        /**
         * Sends the number and code text exactly as typed. The only gate is the 11- and
         * 4-character condition set on the button in initData.
         */
        private static final void onClickBody(BindMobileClickListener listener, View view, JoinPoint point) {
            EasyHttp.post(listener.activity).api(new Bind_MobileApi(listener.activity.improve_account_information_phone_et.getText().toString(), listener.activity.improve_account_information_code.getText().toString())).request(new BindMobileListener(listener));
        }

        /**
         * Uses the same per-view-id interval rule as the send-code advice.
         */
        private static final void onClickAdvice(BindMobileClickListener listener, View view, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
            View clickedView = null;

            for(Object arg : proceedingPoint.getArgs()) {
                if (arg instanceof View) {
                    clickedView = (View)arg;
                }
            }

            if (clickedView != null) {
                Calendar calendar = Calendar.getInstance();
                long now = calendar.getTimeInMillis();
                // 同一控件在间隔时间内重复点击则忽略
                if (now - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < click.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, view, proceedingPoint);
                }
            }

        }

        /**
         * Every tap is routed through onClickAdvice, so a quick second submit on the same button
         * within click.value() ms is ignored.
         */
        @SingleClick
        public void onClick(View view) {
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint)point;
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    annotation = BindMobileClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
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
     * Receives the response of the bind request. On success it updates the stored number and
     * closes the activity.
     */
    static final class BindMobileListener implements OnHttpListener<String> {
        final BindMobileClickListener listener;

        BindMobileListener(BindMobileClickListener clickListener) {
            this.listener = clickListener;
        }

        public void onSucceed(String result) {
            // The new number is written under "UserMobile", the same key initView reads and masks.
            // The activity is closed only when the code is "200".
            if (JSONUtils.getCode(result).equals("200")) {
                SPUtils.getInstance().put("UserMobile", this.listener.activity.improve_account_information_phone_et.getText().toString());
                this.listener.activity.finish();
            }

            // The server message is shown for success and failure alike, after finish() in the
            // success case.
            ToastUtils.showLong(JSONUtils.getMessage(result));
        }

        /**
         * On failure the activity stays open and the fields keep their input, so the user can
         * submit again.
         */
        public void onFail(Exception e) {
            ToastUtils.showLong(e.getMessage());
        }
    }
}
