package com.dy.laiwan.money.ui.fragment;

import android.util.Log;
import android.view.View;

import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.ui.activity.WebPageActivity;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeWithdrawClickListener implements View.OnClickListener {
    final /* synthetic */ HomeFragment fragment;
    private static /* synthetic */ JoinPoint.StaticPart staticPart;
    private static /* synthetic */ Annotation cachedAnnotation;

    static {
        preClinit();
    }

    private static /* synthetic */ void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeWithdrawClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.HomeWithdrawClickListener", "android.view.View", "v", "", "void"), 444);
    }

    HomeWithdrawClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = HomeWithdrawClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }

            onClickAdvice(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // rethrows checked exceptions unchecked
            throw rethrow(thrown);
        }
    }

    private static final void onClickAdvice(HomeWithdrawClickListener listener, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        Object[] array = args;
        int length = args.length;

        for (int i = 0; i < length; ++i) {
            Object arg = array[i];
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }

        if (clickedView != null) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                Log.i("SingleClick", "发生快速点击");
            } else {
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                onClickBody(listener, view, proceedingJoinPoint);
            }
        }
    }

    private static final void onClickBody(HomeWithdrawClickListener listener, View view, JoinPoint joinPoint) {
        WebPageActivity.start(listener.fragment.getActivity(), "http://h5.example/#/pay");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
