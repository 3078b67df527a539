package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.umeng.Platform;
import com.dy.laiwan.money.umeng.UmengClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//微信绑定
    class SetAppActivityClosure5 implements View.OnClickListener {
        private static Annotation cachedAnnotation;
        private static JoinPoint.StaticPart joinPointStaticPart = null;
        final SetAppActivity activity ;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("SetAppActivity.java", SetAppActivityClosure5.class);
            joinPointStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.SetAppActivity$5",
                    "android.view.View", "v", "", "void"), 236);
        }

        SetAppActivityClosure5(SetAppActivity activity) {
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
                    Method method = SetAppActivityClosure5.class.getDeclaredMethod("onClick", View.class);
                    annotation = method.getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                onClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick)annotation);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // ignores a repeated click on the same view within the configured interval
        private static final void onClickAdvice(SetAppActivityClosure5 listener, View v, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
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
                if (elapsed < (long)singleClick.   value() && clickedView.getId() ==  SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, now);
                 SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody( listener,  v,  joinPoint);
            }

        }

        private static final void onClickBody(SetAppActivityClosure5 listener, View v, JoinPoint joinPoint) {


            if (SPUtils.getInstance().getString("BIND_WX "  ).equals("1")){
                listener.activity.    startActivity(WeiXinBingActivity.class);
            }else {
                UmengClient.login(listener.activity, Platform.WECHAT, new SetAppActivityClosure5x1(listener.activity));
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
