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

class HomeWithdrawDetailType2ClickListener implements android.view.View.OnClickListener {
    final /* synthetic */ HomeFragment fragment;
    private static /* synthetic */ JoinPoint.StaticPart staticPart;
    private static /* synthetic */ Annotation cachedAnnotation;

    static {
        preClinit();
    }

    private static /* synthetic */ void preClinit() {
        Factory factory = new Factory("HomeFragment.java",
                HomeWithdrawDetailType2ClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dy.laiwan.money.ui.fragment.HomeWithdrawDetailType2ClickListener",
                        "android.view.View", "v", "", "void"), 364);
    }

    HomeWithdrawDetailType2ClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            final JoinPoint makeJP = Factory.makeJP(staticPart,
                    this, this, v);
            final SingleClickAspect aspectOf = SingleClickAspect
                    .aspectOf();
            final ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
            Annotation annotation;
            if ((annotation = HomeWithdrawDetailType2ClickListener.cachedAnnotation) == null) {
                annotation = HomeWithdrawDetailType2ClickListener.class.getDeclaredMethod("onClick",
                        View.class).getAnnotation(SingleClick.class);
                HomeWithdrawDetailType2ClickListener.cachedAnnotation = annotation;
            }
            onClickAdvice(this, v, makeJP, aspectOf,
                    proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // rethrows checked exceptions unchecked
            throw rethrow(thrown);
        }
    }

    private static final/* synthetic */void onClickAdvice(
            final HomeWithdrawDetailType2ClickListener listener, final View view, final JoinPoint joinPoint,
            final SingleClickAspect singleClickAspect,
            final ProceedingJoinPoint proceedingJoinPoint,
            final SingleClick singleClick) {
        final Object[] args = proceedingJoinPoint.getArgs();
        View view2 = null;
        final Object[] array = args;
        for (int length = array.length, i = 0; i < length; ++i) {
            final Object o = array[i];
            if (o instanceof View) {
                view2 = (View) o;
            }
        }
        View obj = view2;
        if (view2 != null) {
            final long timeInMillis = Calendar.getInstance()
                    .getTimeInMillis();
            if (timeInMillis
                    - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect) < singleClick
                    .value()
                    && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(
                    singleClickAspect, timeInMillis);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(
                    singleClickAspect, obj.getId());
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final/* synthetic */void onClickBody(
            final HomeWithdrawDetailType2ClickListener listener, final View view, final JoinPoint joinPoint) {
        WebPageActivity.start(listener.fragment.getActivity(), "http://h5.example/#/pay/detail?type=2");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
