package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.View;

import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeiXinLungActivityClosure7 implements View.OnClickListener {
    private static Annotation clickAnnotation;
    private static JoinPoint.StaticPart onClickPoint = null;
    final WeiXinLungActivity activity;

    static {
        initJoinPoints();
    }

    WeiXinLungActivityClosure7(WeiXinLungActivity activity) {
        this.activity = activity;
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("WeiXinLungActivity.java", WeiXinLungActivityClosure7.class);
        onClickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.activity.WeiXinLungActivityClosure7", "android.view.View", "v", "", "void"), 177);
    }

    private static final void onClickBody(WeiXinLungActivityClosure7 weiXinLungActivityClosure7, View view, JoinPoint joinPoint) {
        WebPageActivity.start(weiXinLungActivityClosure7.activity.getActivity(), "http://app.example/#/protocol/privacy");
    }

    private static final void onClickAdvice(WeiXinLungActivityClosure7 holder, View view, JoinPoint joinPoint, SingleClickAspect clickAspect, ProceedingJoinPoint joinPoint2, SingleClick click) {
        View view2 = null;
        for (Object o : joinPoint2.getArgs()) {
            if (o instanceof View) {
                view2 = (View) o;
            }
        }
        if (view2 != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            if (currentTimeMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(clickAspect) < click.value() && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(clickAspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(clickAspect, currentTimeMillis);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(clickAspect, view2.getId());
            onClickBody(holder, view, joinPoint2);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) makeJP;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = WeiXinLungActivityClosure7.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            onClickAdvice(this, view, makeJP, aspectOf, linkClosureAndJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
